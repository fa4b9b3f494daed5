/*
 * Shows a full-screen, top-aligned dialog in which the human exchanges cards with the second
 * player and then the third, for a set number of picks each. Its arguments carry the human cards
 * and both players as JSON, plus the two pick counts and the trump suit. initViews decodes them,
 * deals a row of face-down backs and a row of face-up human cards, and fills the header and trump
 * icon. Per-pick steps, such as switching which row is clickable, gathering and shuffling the
 * backs and advancing the count, are exposed through the static accessors. When both counts reach
 * zero, the human cards and both players go to the RoundCallback and the dialog is dismissed.
 */
package teen.card.game.exchange;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.transition.fragment.CacheFragment;

import app.dashboard.CardGameActivity;
import app.util.DebugLog;

import app.util.ProviderHolder;

import kotlin.UninitializedPropertyAccessException;

import teen.card.game.R;

import teen.card.game.ViewIds;

import teen.card.game.callback.RoundCallback;

import teen.card.game.cards.Card;

import teen.card.game.cards.TeenPlayer;

import teen.card.game.cards.Suit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ExchangeCardsFragment extends CacheFragment {
    /**
     * Factory that builds the fragment together with its arguments bundle; initViews relies on
     * those arguments, so the fragment should be created through it.
     */
    public static final Companion companion = new Companion();
    private final String tag = "ExchangeCardsFragment";
    /**
     * Horizontal step between neighbouring cards, equal to cardWidth minus cardOverlap, set by
     * updateCardLayout.
     */
    private float cardSpacing;
    private float cardHeight;
    private ArrayList<Card> humanCards;
    private float cardWidth;
    /**
     * Picks still owed from each of the two players; advancePick counts them down and ends the
     * exchange once both are at or below zero.
     */
    private int secondPlayerHands, thirdPlayerHands;
    /**
     * Pixel overlap between neighbouring cards; it enters both the card width and the spacing in
     * updateCardLayout.
     */
    private float cardOverlap;
    private RoundCallback cardExchangeListener;
    /**
     * Face-up views of the human's cards, added in the same order as humanCards.
     */
    private ArrayList<ImageView> humanCardViews = new ArrayList();
    /**
     * Face-down views in the top row, one per human card, each wired to HumanCardClickListener.
     */
    private ArrayList<ImageView> secondPlayerCardsIvs = new ArrayList();
    /**
     * Cards of the player currently picked from: the second player's while secondPlayerHands is
     * positive, then the third player's.
     */
    private ArrayList<Card> cardsToExchange;
    /**
     * Pick counter for the package's listeners, read and written in this class only through
     * getSelectedCount and setSelectedCount.
     */
    private int pickedCount;
    private TeenPlayer secondPlayer;
    private TeenPlayer thirdPlayer;
    /**
     * Lazily created map from view id to view, filled by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Fallback card size in pixels, used until updateCardLayout sees a measured window.
     */
    public ExchangeCardsFragment(){
        cardHeight = 200f;
        cardWidth = 160f;
    }

    /**
     * Linear search by equals; when the view is absent the result equals list.size() (for example
     * 3 for a three-item list), so callers must range-check before indexing.
     */
    private int indexOfView(View view, ArrayList<ImageView> list){
        int returnVal = 0;
                for(ImageView imageView : list){
            if(imageView.equals(view))
                break;
            returnVal++;
        }
        return returnVal;
    }

    /**
     * Builds a freely positioned card face at (x, y) with a white backing, stretched to fit; the
     * caller must add it to a parent.
     */
    private ImageView createCardImage(int resId, int width, int height, float x, float y) {
        ImageView imageView = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setX(x);
        imageView.setY(y);
        imageView.setImageResource(resId);
        imageView.setBackgroundColor(getResources().getColor(R.color.white));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Below API 17 a random id from 0 to 9999 is used in place of a generated one.
        int id;
        // View.generateViewId() needs API 17
        if (Build.VERSION.SDK_INT >= 17)
            id = View.generateViewId();
        else id = (int) (Math.random() * 10000);
        imageView.setId(id);
        return imageView;
    }

    /**
     * Places one face-down back per entry in humanCards along the top of rl_cards. Placement
     * starts 1.05 card widths from the left and steps by cardSpacing.
     */
    private void dealCardBacks(List<Card> cards){
        float tempOrigin = cardWidth * 1.05f;
        ConstraintLayout clExchange = (ConstraintLayout) findCachedView(ViewIds.cl_exchange);
        ConstraintSet cSet = new ConstraintSet();
        cSet.clone(clExchange);
        RelativeLayout rl = (RelativeLayout) findCachedView(ViewIds.rl_cards);
        for(int i = 0; i < humanCards.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setX(tempOrigin);
            // The guideline's y is read once, when the back is created; later moves of the
            // guideline do not shift the card.
            iv.setY(findCachedView(ViewIds.horizontal_first_guideline).getY());
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams((int) cardWidth, (int) cardHeight);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            iv.setLayoutParams(rlParams);
            iv.setImageResource(R.drawable.card_back_rounded_with_shadow);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.requestLayout();
            int id;
            if (Build.VERSION.SDK_INT >= 17)
                id = View.generateViewId();
            else id = (int) (Math.random() * 10000);
            iv.setId(id);
            rl.addView(iv);
            iv.setOnClickListener(new HumanCardClickListener(this));
            secondPlayerCardsIvs.add(iv);
            iv.animate().x(tempOrigin).start();
            tempOrigin += cardSpacing;
        }
    }

    /**
     * Lays the human's face-up cards along the bottom of rl_cards with the same start and step as
     * the backs, so column i of both rows lines up. Each card gets a PickCardClickListener.
     */
    private void dealHumanCardViews(List<Card> cards) {
        float x = cardWidth * 1.05f;
        ImageView iv;
        for (int i = 0; i < humanCards.size(); i++) {
            iv = new ImageView(getContext());
            iv.setX(x);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams((int) cardWidth, (int) cardHeight);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            iv.setLayoutParams(rlParams);
            iv.setImageResource(humanCards.get(i).getDrawableId());
            iv.setBackgroundColor(getResources().getColor(R.color.white));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            int id;
            if (Build.VERSION.SDK_INT >= 17)
                id = View.generateViewId();
            else id = (int) (Math.random() * 10000);
            iv.setId(id);
            iv.setOnClickListener(new PickCardClickListener(this));
            RelativeLayout rl = (RelativeLayout) findCachedView(ViewIds.rl_cards);
            rl.addView(iv);
            iv.animate().x(x).start();
            humanCardViews.add(iv);
            x += cardSpacing;
        }
    }

    /**
     * Chooses the first player to pick from: the second player when secondPlayerHands is positive,
     * otherwise the third. Fills the header and total with that player's count and name, and
     * resets the picked label to 0.
     */
    private void showTrumpSuit(String trumpSuit) {
        if(secondPlayerHands > 0){
            cardsToExchange = secondPlayer.getCards();
            TextView tvTotalHands = (TextView) findCachedView(ViewIds.tv_total_hands);
            tvTotalHands.setText(String.valueOf(secondPlayerHands));
            final TextView tvHeader = (TextView) findCachedView(ViewIds.tv_header);
            tvHeader.setText(getString(R.string.pick_cards_from, secondPlayerHands, CardGameActivity.FirstNames.instance.getNames().get(secondPlayer.getPlayerId())));
        }else {
            cardsToExchange = thirdPlayer.getCards();
            TextView tvTotalHands = (TextView) findCachedView(ViewIds.tv_total_hands);
            tvTotalHands.setText(String.valueOf(thirdPlayerHands));
            final TextView tvHeader = (TextView) findCachedView(ViewIds.tv_header);
            tvHeader.setText(getString(R.string.pick_cards_from, thirdPlayerHands, CardGameActivity.FirstNames.instance.getNames().get(thirdPlayer.getPlayerId())));
        }
        TextView tvPickedHands = (TextView) findCachedView(ViewIds.tv_hands_picked);
        tvPickedHands.setText(getString(R.string.hands_picked, 0));
        // Diamond is the fallback image for any suit not matching hearts, club or spade.
        int drawableId = R.drawable.daimond_suit;
        if(trumpSuit.equals(Suit.INSTANCE.getHearts())){
            drawableId =  R.drawable.hearts;
        }else if(trumpSuit.equals(Suit.INSTANCE.getClub())){
            drawableId =  R.drawable.club;
        }else if(trumpSuit.equals(Suit.INSTANCE.getSpade())){
            drawableId =  R.drawable.spade_new;
        }
        ImageView trumpIv = (ImageView) findCachedView(ViewIds.iv_trump);
        trumpIv.setImageResource(drawableId);
    }

    /**
     * Records one finished pick. Example with counts 2 and 1: the first call leaves 1 and 1 and
     * bumps the picked label. The second call reaches 0, switches cardsToExchange to the third
     * player and resets the labels. The third call drops the third count to 0, and with both at
     * zero the round is reported and the dialog dismissed.
     */
    private void advancePick() {
       if(secondPlayerHands > 0){
           secondPlayerHands--;
           if(secondPlayerHands == 0){
               // second player is done, switch to the third player
               cardsToExchange = thirdPlayer.getCards();
               TextView tv = (TextView) findCachedView(ViewIds.tv_hands_picked);
               tv.setText(getString(R.string.hands_picked, 0));
               tv = (TextView) findCachedView(ViewIds.tv_total_hands);
               tv.setText(thirdPlayerHands + "");
               tv = (TextView) findCachedView(ViewIds.tv_header);
               tv.setText(getString(R.string.pick_cards_from, thirdPlayerHands, CardGameActivity.FirstNames.instance.getNames().get(thirdPlayer.getPlayerId())));
           }else {
               TextView tv = (TextView) findCachedView(ViewIds.tv_hands_picked);
               // The new count is read back from the label's text and incremented, so the label
               // must hold only a number once trimmed.
               tv.setText(getString(R.string.hands_picked, Integer.parseInt(String.valueOf(tv.getText()).trim()) + 1));
               tv = (TextView) findCachedView(ViewIds.tv_header);
               tv.setText(getString(R.string.pick_cards_from, secondPlayerHands, CardGameActivity.FirstNames.instance.getNames().get(secondPlayer.getPlayerId())));
           }
       }else {
           if(thirdPlayerHands > 0){
               thirdPlayerHands--;
               // After the last third-player pick no label is updated, because the exchange ends
               // just below.
               if(thirdPlayerHands > 0) {
                   TextView tv = (TextView) findCachedView(ViewIds.tv_hands_picked);
                   tv.setText(getString(R.string.hands_picked, Integer.parseInt(String.valueOf(tv.getText()).trim()) + 1));
                   tv = (TextView) findCachedView(ViewIds.tv_header);
                   tv.setText(getString(R.string.pick_cards_from, thirdPlayerHands, CardGameActivity.FirstNames.instance.getNames().get(thirdPlayer.getPlayerId())));
               }
           }
       }
       // The <= test lets the exchange finish even when a count started at zero or below.
       if(secondPlayerHands <= 0 && thirdPlayerHands <= 0){
           // An UninitializedPropertyAccessException from the callback is only logged; the dialog
           // is dismissed either way.
           try {
               cardExchangeListener.onRound(humanCards, secondPlayer, thirdPlayer);
           }catch (UninitializedPropertyAccessException exception){
               DebugLog.logError(tag, exception.getLocalizedMessage());
           }
           dismiss();
       }
    }

    /**
     * Makes every face-down back unclickable; exposed to the package as disableSecondPlayerCards.
     */
    private void clearViewsOfSecondPlayer() {
        for(ImageView imageView : secondPlayerCardsIvs){
            imageView.setClickable(false);
        }
    }

    private void disableHumanCards() {
        for(ImageView imageView : humanCardViews){
            imageView.setClickable(false);
        }
    }

    /**
     * Turns the face-down row on for picking and shows the pick prompt; enableHumanCards is the
     * counterpart for sending a card from the bottom row.
     */
    private void enableSecondPlayerCards() {
        ((TextView) findCachedView(ViewIds.tv_pick_info)).setText(getString(R.string.pick_a_card));
        for(ImageView imageView : secondPlayerCardsIvs){
            imageView.setClickable(true);
        }
    }

    private void enableHumanCards() {
        ((TextView) findCachedView(ViewIds.tv_pick_info)).setText(getString(R.string.send_a_card));
        for(ImageView imageView : humanCardViews) {
            imageView.setClickable(true);
        }
    }

    /**
     * Sizes cards from the dialog's decor view: height/4.5 tall, and wide enough that 13 cards
     * overlapping by cardOverlap span the width. Example: width 1300 and overlap 20 give (1300 +
     * 240) / 13 ≈ 118.5 wide and 98.5 spacing, and 12 steps plus one card reach 1300. Before the
     * window is measured, the previous sizes are kept but spacing is still recomputed.
     */
    private void updateCardLayout() {
        int height = getDialog().getWindow().getDecorView().getHeight();
        int width = getDialog().getWindow().getDecorView().getWidth();
        if (height != 0 && width != 0) {
            cardHeight = (float) (height / 4.5);
            cardWidth = (width + (12 * cardOverlap)) / 13;
        }
        cardSpacing = cardWidth - cardOverlap;
    }

    /**
     * Animates the face-up cards into a packed row starting at 1.05 card widths, following the
     * current order of humanCardViews and the current spacing.
     */
    private void repositionHumanCards() {
        float x = cardWidth * 1.05f;
                for(ImageView imageView : humanCardViews){
            imageView.animate().x(x).start();
            x += cardSpacing;
        }
    }

    /**
     * Needs at least six backs, since the sixth (index 5) is the gathering point. Every back
     * slides to that x with a CardsFanRunnable carrying its index as the end action.
     * cardsToExchange is shuffled in place while the backs move.
     */
    private final void animateAndShuffle() {
        ImageView boundryImageView = secondPlayerCardsIvs.get(5);
        float toX = boundryImageView.getX();
        ImageView iv;

        for (int i = 0; i < secondPlayerCardsIvs.size(); i++) {
            iv = secondPlayerCardsIvs.get(i);
            iv.animate().x(toX)
                    .withEndAction(new CardsFanRunnable(this, i));
        }

        Collections.shuffle(cardsToExchange);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCardLayout();
    }

    public final void setCardExchangeListener(RoundCallback cardExchangeListener) {
        this.cardExchangeListener = cardExchangeListener;
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        dialog.getWindow().setGravity(Gravity.TOP);
        getDialog().getWindow().getDecorView().getHeight();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Dialog dialog2 = getDialog();
        Window window = dialog2.getWindow();
        window.setAttributes(params);
        updateCardLayout();

        // Club is the trump when there are no arguments; without arguments secondPlayer stays null
        // and dealing fails, so arguments from newInstance are required.
        String trumpSuit = Suit.INSTANCE.getClub();

        if (getArguments() != null) {
            // The type token gives the JSON provider the generic list type for decoding the human
            // cards.
            humanCards = ProviderHolder.getProvider().fromJson(getArguments().getString(CONSTANTS.Companion.getHumanCardsKey()), (new CardListTypeToken()).getType());
            secondPlayer = ProviderHolder.getProvider().fromJson(getArguments().getString(CONSTANTS.Companion.getSecondPlayerKey()), TeenPlayer.class);
            thirdPlayer = ProviderHolder.getProvider().fromJson(getArguments().getString(CONSTANTS.Companion.getThirdPlayerKey()), TeenPlayer.class);
            secondPlayerHands = getArguments().getInt(CONSTANTS.Companion.getSecondPlayerExchangeKey());
            thirdPlayerHands = getArguments().getInt(CONSTANTS.Companion.getThirdPlayerExchangeKey());
            trumpSuit = getArguments().getString(CONSTANTS.Companion.getSUIT());
        }

        dealCardBacks(secondPlayer.getCards());
        dealHumanCardViews(humanCards);
        disableHumanCards();
        showTrumpSuit(trumpSuit);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns the view with this id from the fragment's root and caches it. While getView() is
     * null, it returns null and caches nothing.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_cards;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Bundle keys shared by newInstance and initViews; a value round-trips only when both sides
     * use the same getter.
     */
    public static final class CONSTANTS {
        private static String HUMAN_CARDS = "HUMAN_CARDS";
        private static String SECOND_PLAYER = "SECOND_PLAYER";
        private static String THIRD_PLAYER = "THIRD_PLAYER";
        private static String SECOND_PLAYER_EXCHNAGE = "SECOND_PLAYER_EXCHNAGE";
        private static String THIRD_PLAYER_EXCHNAGE = "THIRD_PLAYER_EXCHNAGE";
        private static String SUIT = "SUIT";

        public static final CONSTANTS Companion = new CONSTANTS();

        private CONSTANTS() {
        }

        public final String getHumanCardsKey() {
            return HUMAN_CARDS;
        }


        public final String getSecondPlayerKey() {
            return SECOND_PLAYER;
        }

        public final String getSecondPlayerExchangeKey() {
            return SECOND_PLAYER_EXCHNAGE;
        }

        public final String getSUIT() {
            return SUIT;
        }

        public final String getThirdPlayerKey() {
            return THIRD_PLAYER;
        }

        public final String getThirdPlayerExchangeKey() {
            return THIRD_PLAYER_EXCHNAGE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Cards and players are stored as JSON strings, so the fragment and its callback work on
         * decoded copies rather than the caller's objects.
         */
        public final ExchangeCardsFragment newInstance(List<Card> humanCards, TeenPlayer secondPlayer, TeenPlayer thirdPlayer, int secondPlayerHands, int thirdPlayerHands, String trumpSuit) {
            ExchangeCardsFragment exchangeCardsFragment = new ExchangeCardsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CONSTANTS.Companion.getHumanCardsKey(), ProviderHolder.getProvider().toJson(humanCards));
            bundle.putString(CONSTANTS.Companion.getSecondPlayerKey(), ProviderHolder.getProvider().toJson(secondPlayer));
            bundle.putString(CONSTANTS.Companion.getThirdPlayerKey(), ProviderHolder.getProvider().toJson(thirdPlayer));
            bundle.putInt(CONSTANTS.Companion.getSecondPlayerExchangeKey(), secondPlayerHands);
            bundle.putInt(CONSTANTS.Companion.getThirdPlayerExchangeKey(), thirdPlayerHands);
            bundle.putString(CONSTANTS.Companion.getSUIT(), trumpSuit);
            exchangeCardsFragment.setArguments(bundle);
            return exchangeCardsFragment;
        }
    }

    /**
     * Static accessors: the listeners and runnables of this package reach the private state and
     * steps of the fragment passed as their first argument.
     */
    static final ArrayList<ImageView> getSecondPlayerCardViews(ExchangeCardsFragment fragment) {
        return fragment.secondPlayerCardsIvs;
    }

    static final ArrayList<ImageView> getHumanCardViews(ExchangeCardsFragment fragment) {
        return fragment.humanCardViews;
    }

    static final ArrayList<Card> getHumanCards(ExchangeCardsFragment fragment) {
        return fragment.humanCards;
    }

    static final ArrayList<Card> getCardsToExchange(ExchangeCardsFragment fragment) {
        return fragment.cardsToExchange;
    }

    static final float getCardWidth(ExchangeCardsFragment fragment) {
        return fragment.cardWidth;
    }

    static final float getCardSpacing(ExchangeCardsFragment fragment) {
        return fragment.cardSpacing;
    }

    /**
     * pickedCount is not used inside the fragment itself; it serves only as shared state for
     * callers of these accessors.
     */
    static final int getSelectedCount(ExchangeCardsFragment fragment) {
        return fragment.pickedCount;
    }

    static final void setSelectedCount(ExchangeCardsFragment fragment, int pickedCount) {
        fragment.pickedCount = pickedCount;
    }

    static final int indexOfView(ExchangeCardsFragment fragment, View view, ArrayList<ImageView> list) {
        return fragment.indexOfView(view, list);
    }

    static final ImageView createCardImage(ExchangeCardsFragment fragment, int resId, int width, int height, float x, float y) {
        return fragment.createCardImage(resId, width, height, x, y);
    }

    static final void enableHumanCards(ExchangeCardsFragment fragment) {
        fragment.enableHumanCards();
    }

    static final void disableHumanCards(ExchangeCardsFragment fragment) {
        fragment.disableHumanCards();
    }

    static final void enableSecondPlayerCards(ExchangeCardsFragment fragment) {
        fragment.enableSecondPlayerCards();
    }

    /**
     * Only clears clickability; the backs stay on screen.
     */
    static final void disableSecondPlayerCards(ExchangeCardsFragment fragment) {
        fragment.clearViewsOfSecondPlayer();
    }

    static final void repositionHumanCards(ExchangeCardsFragment fragment) {
        fragment.repositionHumanCards();
    }

    static final void animateAndShuffle(ExchangeCardsFragment fragment) {
        fragment.animateAndShuffle();
    }

    static final void advancePick(ExchangeCardsFragment fragment) {
        fragment.advancePick();
    }
}
