/*
 * Runs the screen of a three-seat card game: it deals animated face-down cards, lays out the
 * human's tappable row and plays the two computer seats' cards in timed steps. Layout sizes come
 * from the display in onCreate, while players, gameInfo and the shared trick playedCards hold the
 * model, which the transfer and turn steps change before the matching animation starts. Control
 * moves through chains of animation end actions and runnables posted to one main-thread handler,
 * and the runnables of this package call back in through the companion accessors. The handler
 * records each posted step with its due time, so onPause can take the steps off and onResume can
 * post them again. After a round, the stored scores for the group decide how many cards move
 * between seats or whether the exchange screen opens.
 */
package app.dashboard

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.support.constraint.ConstraintLayout
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.transition.fragment.CacheFragment
import app.util.DebugLog
import app.util.ResourceHelper
import cards.minus.database.GameDatabase
import game.settings.GamePrefs
import java.util.Random
import teen.card.game.R
import teen.card.game.ViewIds
import teen.card.game.callback.RoundCallback
import teen.card.game.cards.Card
import teen.card.game.cards.GameInfo
import teen.card.game.cards.GameSetup
import teen.card.game.cards.Hand
import teen.card.game.cards.Suit
import teen.card.game.cards.TeenPlayer
import teen.card.game.exchange.ExchangeCardsFragment
import teen.card.game.sound.CardSlidePlayer
import teen.card.game.sound.CardValueMapper

/**
 * Card taps arrive through onClick, because only the human row views register this fragment as
 * their listener. onRound is the entry point used after the exchange screen, which receives this
 * fragment through setCardExchangeListener.
 */
class MinusGameFragment : CacheFragment(), View.OnClickListener, RoundCallback {
    /**
     * This is set in initializeRound during onCreate and played on every card tap, so it exists
     * before any card view can be tapped.
     */
    private lateinit var singleCardSound: CardSlidePlayer
    /**
     * All geometry below is in pixels, computed once in initializeRound from the display metrics
     * and never recomputed on later layout changes.
     */
    private var screenHeight = 0f
    private var screenWidth = 0f
    private var cardHeight = 0f
    private var cardWidth = 0f
    private var cardSpacing = 0f
    /**
     * This is the left edge of the human row. resetRound sets it again and onCardClicked shifts it
     * right as cards leave.
     */
    private var humanCardX = 0f
    private var centerY = 0f
    private var centerX = 0f
    /**
     * The second seat sits near the top right and the third near the top left, both at a tenth of
     * the height. With a 1080 x 1920 display and cardWidth 120 they are x 852 and x 108, both at y
     * 192.
     */
    private var secondPlayerX = 0f
    private var secondPlayerY = 0f
    private var thirdPlayerX = 0f
    private var thirdPlayerY = 0f
    /**
     * This tag is passed to cacheManager.showFragment when handleTurnResult opens the exchange
     * screen.
     */
    private val exchangeCardTag = "EXCHANGE_CARD"
    /**
     * These hold the face-down backs dealt to each seat. dealFaceDownCard fills them, removes only
     * the human's from the layout at the end of the deal, and the runnables read the other two
     * through the companion getters.
     */
    private var humanDownSide = DownSideCards(ArrayList())
    private var secondDownSide = DownSideCards(ArrayList())
    private var thirdDownSide = DownSideCards(ArrayList())
    /**
     * This starts as the left edge of the five-card row and is then replaced by the x that
     * animateCardRow returns after that row.
     */
    private var humanScoreX = 0f
    /**
     * This is the overlap between neighbouring cards in the human row. cardWidth and cardSpacing
     * are derived from it, so changing it resizes every card.
     */
    private var cardGap = 40f
    /**
     * This shifts the table slots away from the exact screen centre so the three played cards do
     * not fully cover each other.
     */
    private var cardOffset = 40f
    /** The steps posted to handler and not yet run, each with the uptime it is due. */
    private val pendingSteps = LinkedHashMap<Runnable, Long>()
    /** The steps that onPause took off the handler, each with the delay it still had. */
    private var pausedSteps: List<Pair<Runnable, Long>> = emptyList()
    /**
     * Both post and postDelayed reach sendMessageAtTime, so every runnable is recorded together
     * with its absolute uptime due time.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
            pendingSteps[msg.callback] = uptimeMillis
            return super.sendMessageAtTime(msg, uptimeMillis)
        }

        // The entry is removed before the step runs, so any step it posts while running keeps its
        // own new entry.
        override fun dispatchMessage(msg: Message) {
            pendingSteps.remove(msg.callback)
            super.dispatchMessage(msg)
        }
    }
    /**
     * This is the trick on the table, filled slot by slot (first, second, third). Its trump is
     * kept equal to gameInfo.trump by selectSuit.
     */
    private val playedCards = Hand()
    /**
     * This is the base step delay d in milliseconds. It is replaced by the handSpeed preference in
     * initializeRound, and all turn steps are multiples of it.
     */
    private var animationDelay = 500L

    private val logTag = "MinusGameFragment"
    /**
     * Seat 0 is the human, seat 1 the second player and seat 2 the third. The list comes from
     * GameSetup in onCreate, and onRound may swap in new objects for seats 1 and 2.
     */
    lateinit var players: ArrayList<TeenPlayer>
    /**
     * This list is index-aligned with players[0].cards. highlightPlayableCards, onCardClicked and
     * passCardToPlayer all rely on that alignment.
     */
    val humanCardViews: MutableList<ImageView> = ArrayList()
    /**
     * These are the four suit choice views, and their order is what onSuitSelected reads by index.
     */
    private val suitButtons: MutableList<ImageView> = ArrayList()
    lateinit var gameInfo: GameInfo
    /**
     * This holds the last tapped card view for the runnables, read through getClickedCard. Reading
     * it before any tap throws, because it is lateinit.
     */
    private lateinit var clickedCard: ImageView

    override fun onPause() {
        // Every delayed turn step is posted to this handler, so one call takes them all off, and
        // onResume posts them again with the delay each still had. Running view animations and
        // their end actions are not affected.
        handler.removeCallbacksAndMessages(null)
        // A step due at uptime 10500 that is paused at 10200 is stored with 300 ms left. An
        // overdue step gets zero or less, and postDelayed treats that as no delay.
        val now = SystemClock.uptimeMillis()
        pausedSteps = pendingSteps.map { (step, due) -> Pair(step, due - now) }
        // The removal above does not pass through dispatchMessage, so the map has to be emptied
        // here or the old entries would linger.
        pendingSteps.clear()
        super.onPause()
    }

    /**
     * This wraps the mutable list that dealFaceDownCard appends each seat's face-down views to.
     */
    data class DownSideCards(var imageViewList: ArrayList<ImageView>)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Posting again goes through sendMessageAtTime, so the resumed steps are tracked once more. On
     * the first resume pausedSteps is empty.
     */
    override fun onResume() {
        super.onResume()
        for ((step, delay) in pausedSteps) {
            handler.postDelayed(step, delay)
        }
        // This is cleared so that a later resume cannot post the same steps a second time.
        pausedSteps = emptyList()
        // Once the human holds no cards, the screen is left by popping the back stack immediately.
        // players is always set here, because onCreate builds it.
        if (players[0].cards.size == 0) {
            cacheManager.popBackStackImmediate()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRound(humanCards: ArrayList<Card>, secondPlayer: TeenPlayer, thirdPlayer: TeenPlayer) {
        // Seats 1 and 2 are replaced with the passed objects. Later playerId checks read these new
        // objects.
        players[0].cards = humanCards
        players[1] = secondPlayer
        players[2] = thirdPlayer

        // Every hand is sorted before resetRound, so the rebuilt views follow sorted order and the
        // computer seats choose from sorted hands.
        for (player in players) {
            player.sortCards()
        }
        resetRound(true)
    }


    /**
     * Each seat's bidRank is shown in its label, and the score image gets the listener that starts
     * the game. The deal chain then starts from the screen centre: pass 0, card 0, human seat, no
     * rotation.
     */
    override fun initViews(view: View?) {
        requireView().findViewById<TextView>(ViewIds.tv_human_player_target).text = "" + players[0].bidRank
        requireView().findViewById<TextView>(ViewIds.tv_second_player_target).text = "" + players[1].bidRank

        requireView().findViewById<TextView>(ViewIds.tv_third_player_target).text = "" + players[2].bidRank
        requireView().findViewById<ImageView>(ViewIds.iv_score).setOnClickListener(StartGameClickListener(this))
        if (GamePrefs.companion.sound == 1) {
            val shuffle = MediaPlayer.create(context, R.raw.card_shuffle_short)
            // Each player frees itself when its playback completes, so no reference needs to be
            // kept here.
            shuffle.setOnCompletionListener(MediaPlayer::release)
            // Below API 16, only the short shuffle plays.
            if (Build.VERSION.SDK_INT >= 16) {
                val next = MediaPlayer.create(context, R.raw.card_shuffle)
                next.setOnCompletionListener(MediaPlayer::release)
                // The long shuffle is chained to start when the short one completes, without a
                // separate start call.
                shuffle.setNextMediaPlayer(next)
            }
            shuffle.start()
        }
        // The start point is the top-left corner that centres one card. With 1080 x 1920 and a 120
        // x 426.7 card that is x 480, y about 746.7.
        dealFaceDownCard(0, 0, 0, (screenWidth - cardWidth) / 2, (screenHeight - cardHeight) / 2, 0F)
    }

    /**
     * The geometry and the players are built before any view exists, so initViews and every later
     * step can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeRound()
    }

    /**
     * This is the layout inflated for the fragment. Its rl_main_view frame hosts every card view
     * created in code.
     */
    override fun getLayoutId() = R.layout.fragment_game

    override fun onClick(view: View?) {
        // All cards are disabled first, so a second tap cannot start another move mid-animation.
        for (cardView in humanCardViews) {
            cardView.isClickable = false
        }
        singleCardSound.play()
        // The cast holds because this listener is set only on the ImageViews of the human row.
        clickedCard = view as ImageView
        moveCardToCenter(view)
    }

    /**
     * The card moves to the human's table slot. With width 1080 and height 1920 that is x 480, y
     * 920. The second seat's slot is x 540, y 860, turned by -90 degrees, and the third seat's is
     * x 520, y about 573.
     */
    private fun moveCardToCenter(view: View) {
        view.animate().x(centerX - cardWidth / 2).y(centerY - cardOffset)
                .withEndAction(RemoveViewRunnable(this, view))
        // The card is raised in drawing order so it passes over the row and the table while it
        // moves.
        view.bringToFront()
    }

    private fun initializeRound() {
        val metrics = DisplayMetrics()
        // This requires an attached activity, as onCreate has.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels.toFloat()
        screenWidth = metrics.widthPixels.toFloat()
        centerY = (screenHeight / 2.0).toFloat()
        centerX = (screenWidth / 2.0).toFloat()

        // With a height of 1920 this is about 426.7 px, so four and a half cards fit the screen
        // height.
        cardHeight = (screenHeight / 4.5).toFloat()
        // Thirteen cards overlapping by cardGap exactly fill the width, because 13 * cardWidth -
        // 12 * cardGap = screenWidth. With a width of 1080 and a gap of 40, cardWidth is 120 and
        // cardSpacing is 80.
        cardWidth = (screenWidth + 12 * cardGap) / 13
        cardSpacing = cardWidth - cardGap
        // This is only a starting value, because resetRound sets humanCardX to 1.05 times
        // cardWidth before any row is played.
        humanCardX = cardWidth * 1.5f
        secondPlayerX = screenWidth - cardWidth - screenWidth / 10
        secondPlayerY = screenHeight / 10
        thirdPlayerX = screenWidth / 10
        thirdPlayerY = secondPlayerY
        // This is the left edge that centres a five-card row. The row spans 4 * cardSpacing +
        // cardWidth. With a width of 1080 that is 540 - 300 + 80 = 320, and the row spans 440.
        humanScoreX = screenWidth / 2.0f - cardWidth * 2.5f + cardGap * 2

        // Three seats are expected, because every step indexes players 0, 1 and 2.
        players = GameSetup().players
        players[0].bidRank = GamePrefs.companion.humanBidRank
        // The order matters here: players[2] derives its rank from players[1].
        players[1].bidRank = CardValueMapper.mapValue(players[0].bidRank)
        players[2].bidRank = CardValueMapper.mapValue(players[1].bidRank)
        // Play starts with spade as trump and an empty list of hands. The human can change the
        // trump through the suit buttons.
        gameInfo = GameInfo(players, ArrayList<Hand>(), Suit.spade)
        singleCardSound = CardSlidePlayer(requireContext(), R.raw.card_slide)
        // The same handSpeed preference also sets the duration of card transfers in
        // initBiddingPlayer and passCardToPlayer.
        animationDelay = GamePrefs.companion.handSpeed
    }

    /**
     * This creates a view for cards startIndex..endIndex inclusive. Each view slides from the
     * screen centre to its slot, and slots are cardSpacing apart. It returns the x after the last
     * slot and requires players[0].cards to hold endIndex + 1 cards.
     */
    private fun animateCardRow(initialX: Float, startIndex: Int, endIndex: Int): Float {
        var currentX = initialX
        val baseY = screenHeight - cardHeight

        for (index in startIndex..endIndex) {
            val cardImageView = ImageView(requireContext())
            cardImageView.setOnClickListener(this)
            // Every card starts at the horizontal middle on the bottom baseline and then slides
            // sideways to its slot.
            cardImageView.x = screenWidth / 2
            cardImageView.y = baseY
            cardImageView.layoutParams = ViewGroup.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
            val cardImage = players[0].cards[index].drawableId
            cardImageView.setImageResource(cardImage)
            cardImageView.setBackgroundColor(cardImageView.resources.getColor(R.color.white))
            cardImageView.scaleType = ImageView.ScaleType.FIT_XY
            // onCardClicked and onSuitSelected match views by id, so ids in one row must differ.
            cardImageView.id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                View.generateViewId()
            } else {
                (Math.random() * 10000).toInt()
            }
            // This must come after setOnClickListener, because setting a listener turns clickable
            // back on. The card stays untappable until highlightPlayableCards enables it.
            cardImageView.isClickable = false

            val mainFragmentView: FrameLayout = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
            mainFragmentView.addView(cardImageView)

            val cardPlacementDistance = currentX
            cardImageView.animate().x(cardPlacementDistance)
            // The views are appended in card index order, and this is what keeps humanCardViews
            // index-aligned with players[0].cards.
            humanCardViews.add(cardImageView)
            currentX += cardSpacing
        }

        // Move the score panel into the main frame so it stays above the dealt cards
        val distance1 = requireView().findViewById<LinearLayout>(ViewIds.ll_human_score)
        distance1.x = centerX
        val distance = requireView().findViewById<LinearLayout>(ViewIds.ll_human_score)
        distance.y = screenHeight - requireView().findViewById<LinearLayout>(ViewIds.ll_human_score).height - 10
        // The panel is removed from both frames it may currently be in, and removing a view that
        // is not a child changes nothing. This lets the addView below work whichever frame held
        // it.
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_minus).removeView(requireView().findViewById<LinearLayout>(ViewIds.ll_human_score))
        requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(requireView().findViewById<LinearLayout>(ViewIds.ll_human_score))


        // Added last, the panel is drawn above every card added before it.
        requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).addView(distance)
        requireView().findViewById<LinearLayout>(ViewIds.ll_human_score).animate().y(requireView().findViewById<LinearLayout>(ViewIds.ll_human_score).y).x(centerX)

        // The result is initialX plus one cardSpacing for each card. For five cards from 320 that
        // is 320 + 5 * 80 = 720.
        return currentX
    }

    /**
     * The defaults give a fixed 120 px square near the lower left, used for the suit buttons.
     * Moving cards pass the card size and a seat position instead.
     */
    private fun createCardImage(drawableId: Int, x: Float = screenWidth / 10, y: Float = screenHeight / 1.5f, width: Int = 120, height: Int = 120): ImageView {
        val cardImageView = ImageView(requireContext())
        cardImageView.x = x
        cardImageView.y = y
        cardImageView.layoutParams = ViewGroup.LayoutParams(width, height)
        cardImageView.setPadding(15, 10, 10, 10)
        cardImageView.setImageResource(drawableId)

        cardImageView.scaleType = ImageView.ScaleType.FIT_XY
        cardImageView.id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            View.generateViewId()
        } else {
            (Math.random() * 10000).toInt()
        }
        // The view stays untappable until a click listener is set, as createSuitButtons does.
        cardImageView.isClickable = false

        return cardImageView
    }

    /**
     * The second seat's played card is created at that seat and slides to its table slot, turned
     * by -90 degrees so it lies sideways. The caller gets the view to keep.
     */
    private fun createSecondPlayerCard(card: Card): ImageView {
        val imageView = ImageView(requireContext())
        imageView.x = secondPlayerX
        imageView.y = secondPlayerY
        imageView.layoutParams = ViewGroup.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
        imageView.setImageResource(card.drawableId)
        // This seat's cards use the hands_bg drawable as background, while the other seats use
        // plain white.
        imageView.background = ResourceHelper.getInstance().getDrawable2(R.drawable.hands_bg)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            View.generateViewId()
        } else {
            (Math.random() * 10000).toInt()
        }
        imageView.isClickable = false

        val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
        fragmentContainer.addView(imageView)
        imageView.animate().x(centerX).y(centerY - cardWidth / 2 - cardOffset).rotation(-90f)
        return imageView
    }

    /**
     * The third seat's played card is created at that seat and slides to the slot above the table
     * centre.
     */
    private fun createThirdPlayerCard(card: Card): ImageView {
        val imageView = ImageView(requireContext())
        imageView.x = thirdPlayerX
        imageView.y = thirdPlayerY
        imageView.layoutParams = ViewGroup.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
        imageView.setImageResource(card.drawableId)
        imageView.setBackgroundColor(imageView.resources.getColor(R.color.white))
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            View.generateViewId()
        } else {
            (Math.random() * 100000).toInt()
        }
        imageView.isClickable = false

        val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
        fragmentContainer.addView(imageView)
        imageView.animate().x(centerX - cardWidth / 2 + cardOffset).y(centerY - cardHeight + cardOffset)
        return imageView
    }

    // Deals face-down cards one at a time; check selects the seat (0 human, 1 second, 2 third)
    private fun dealFaceDownCard(j: Int, i: Int, check: Int, x: Float, y: Float, angle: Float) {
        // j counts passes 0..2 and i counts cards 0..4 within a pass. i == 5 rolls over to the
        // next pass, and j == 3 ends the deal. Each next step is started by the animation's
        // end-action runnable, not by a loop.
        DebugLog.logInfo(logTag, "i =  $i j = $j check = $check")
        // Animation end actions are not cancelled in onPause, so one can fire after the fragment
        // has lost its context. Returning here ends the chain.
        if (context == null) {
            return
        }
        if (j < 3) {
            val jMessage = j + 1
            if (i < 5) {
                // Each card starts at the given point, which is the screen centre in every call
                // shown, and moves for 100 ms.
                val cardImageView = ImageView(requireContext())
                cardImageView.x = x
                cardImageView.y = y
                cardImageView.layoutParams = ViewGroup.LayoutParams(cardWidth.toInt(), cardHeight.toInt())
                cardImageView.setImageResource(R.drawable.card_back_rounded_with_shadow)
                cardImageView.scaleType = ImageView.ScaleType.FIT_XY
                cardImageView.id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    View.generateViewId()
                } else {
                    (Math.random() * 100000).toInt()
                }

                val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
                fragmentContainer.addView(cardImageView)
                // Only checks 0, 1 and 2 start an animation. Any other value adds the view but
                // sets no end action, so the chain stops there.
                if (check == 0) {
                    humanDownSide.imageViewList.add(cardImageView)
                    // The human's back moves only down to the row baseline, keeping its x. The end
                    // action carries j, i and the start values on, so the runnable can call back
                    // into dealFaceDownCard.
                    cardImageView.animate().y(screenHeight - cardHeight).setDuration(100).rotation(angle).withEndAction(PlayerOneTurnRunnable(this, j, i, x, y, angle))
                } else if (check == 1) {
                    secondDownSide.imageViewList.add(cardImageView)
                    cardImageView.animate().x(secondPlayerX).y(secondPlayerY).setDuration(100).rotation(angle).withEndAction(PlayerTwoTurnRunnable(this, j, i, x, y, angle))
                } else if (check == 2) {
                    thirdDownSide.imageViewList.add(cardImageView)
                    cardImageView.animate().x(thirdPlayerX).y(thirdPlayerY).setDuration(100).rotation(angle).withEndAction(PlayerZeroTurnRunnable(this, j, i, x, y, angle))
                }
            } else {
                // This rollover starts the next pass at card 0 with the same seat and start
                // values.
                dealFaceDownCard(jMessage, 0, check, x, y, angle)
            }
        } else {
            // Only the human's face-down backs are removed. The second and third seats keep theirs
            // on screen.
            for (cardView in humanDownSide.imageViewList) {
                requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(cardView)
            }
            // The face-up row is laid out only after the last pass, when no more backs are being
            // dealt.
            finishDealing()
        }
    }

    private fun finishDealing() {
        // This lays out cards 0..4, so the human must hold at least five cards.
        humanScoreX = animateCardRow(humanScoreX, 0, 4)
        requireView().findViewById<LinearLayout>(ViewIds.ll_human_score).bringToFront()
        // When the human's bidRank is 5, suit buttons replace the timed steps at 1, 3 and 4
        // seconds.
        if (players[0].bidRank == 5) {
            // The suit buttons wait for a tap, and onSuitSelected continues from there.
            createSuitButtons()
        } else {
            // These three steps go through the tracked handler, so a pause holds them back with
            // the delay they still had.
            handler.postDelayed(RefreshPlayerRunnable(this), 1000)
            handler.postDelayed(ResetBoardRunnable(this), 3000)
            handler.postDelayed(ClearTableRunnable(this), 4000)
        }
    }

    /**
     * msg counts the legs still to run. dealCardToPlayer passes twice its count, so a count of 2
     * starts at 4 and a count of 0 removes the card at once.
     */
    private fun animateCardToTarget(msg: Int, targetView: ImageView, targetX: Float, targetY: Float, showF: Boolean, index: Int, message: Int, check: Int) {
        if (msg > 0) {
            val currentX = targetView.x
            val currentY = targetView.y
            targetView.visibility = View.VISIBLE
            // The starting position and every argument are handed to HideCardAnimation, which
            // receives the next value of the chain.
            targetView.animate().x(targetX).y(targetY).setDuration(1000).withEndAction(HideCardAnimation(this, targetView, msg, currentX, currentY, showF, index, message, check))

        } else {
            // This branch is reached from an end action that can run after the fragment is
            // detached, so it stops once there is no context.
            if (context == null) {
                return
            }
            val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
            fragmentContainer.removeView(targetView)

            // With showF true the shifts are balanced, and the next turn starts instead of a card
            // pass.
            if (showF) {
                advanceTurn()
            } else {
                // The arguments change order here. handleTurnResult receives (check, index,
                // message), so from resolveScores it gets delta1, secondShift and thirdShift in
                // that order.
                handleTurnResult(check, index, message)
            }
        }
    }


    /**
     * The model transfer happens before the animation starts.
     */
    private fun initBiddingPlayer(player: TeenPlayer, count: Int, targetX: Float, targetY: Float) {
        // The chosen player's lowest card goes to the human's model. No view is added to
        // humanCardViews here.
        val sourceCard = player.lowestCard()
        player.removeCard(sourceCard)
        players[0].addCard(sourceCard)
        var currentX = secondPlayerX
        var currentY = secondPlayerY
        // The card starts at the second seat unless the player is seat 2, matched by playerId.
        if (player.playerId == players[2].playerId) {
            currentX = thirdPlayerX
            currentY = thirdPlayerY
        }
        val cardImageView = createCardImage(sourceCard.drawableId, currentX, currentY, cardWidth.toInt(), cardHeight.toInt())
        cardImageView.setBackgroundColor(ResourceHelper.getInstance().getColor2(R.color.white))
        requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).addView(cardImageView)
        // The DealCardStartRunnable end action receives the moving view, the count and the player.
        cardImageView.animate().x(targetX).y(targetY).setDuration(GamePrefs.companion.handSpeed).withEndAction(DealCardStartRunnable(this, cardImageView, count, player))
    }

    /**
     * The face-down card travels from the opposite seat to the given player's seat.
     */
    private fun dealCardToPlayer(i: Int, player: TeenPlayer, currentGain: Boolean, g3: Int, g2: Int, g1: Int) {
        // When the player is seat 1, the card moves from the third seat to the second. For any
        // other player it moves from the second seat to the third, which is the path resolveScores
        // uses with players[2].
        var currentX = secondPlayerX
        var currentY = secondPlayerY
        var nextTargetX = thirdPlayerX
        var nextTargetY = thirdPlayerY
        if (player.playerId == players[1].playerId) {
            currentX = thirdPlayerX
            currentY = thirdPlayerY
            nextTargetX = secondPlayerX
            nextTargetY = secondPlayerY
        }
        val cardImageView = createCardImage(R.drawable.card_back_rounded_with_shadow, currentX, currentY, cardWidth.toInt(), cardHeight.toInt())
        requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).addView(cardImageView)
        // Here the last three values arrive as index, message and check of animateCardToTarget.
        animateCardToTarget(i * 2, cardImageView, nextTargetX, nextTargetY, currentGain, g3, g2, g1)
    }

    /**
     * The cards go to the winner's seat. Index 0 sends them off the bottom edge. Other values are
     * matched against playerId, and an index matching none starts no animation, so no end action
     * runs.
     */
    private fun moveThreeCardToCenter(firstCard: ImageView, secondCard: ImageView, lastCard: ImageView, index: Int) {
        // Only the last card gets an end action. All three animations use the same default
        // duration, so they finish together.
        if (index == 0) {
            firstCard.animate().y(screenHeight)
            secondCard.animate().y(screenHeight).rotation(90f)
            lastCard.animate().y(screenHeight).withEndAction(ShowHandCards(this, firstCard, secondCard, lastCard))
        } else if (index == players[1].playerId) {
            firstCard.animate().x(secondPlayerX).y(secondPlayerY).rotation(90f)
            secondCard.animate().x(secondPlayerX).y(secondPlayerY)
            lastCard.animate().x(secondPlayerX).y(secondPlayerY).rotation(90f).withEndAction(ShowTableCards(this, firstCard, secondCard, lastCard))
        } else if (index == players[2].playerId) {
            firstCard.animate().y(thirdPlayerY).x(thirdPlayerX)
            secondCard.animate().y(thirdPlayerY).x(thirdPlayerX).rotation(90f)
            lastCard.animate().y(thirdPlayerY).x(thirdPlayerX).withEndAction(ShowDeckCards(this, firstCard, secondCard, lastCard))
        }
    }

    /**
     * Callers may pass null views, and each view is removed on its own.
     */
    private fun removeThreeViews(first: ImageView?, second: ImageView?, third: ImageView?) {
        // After the view is destroyed there is nothing to remove from.
        if (view?.findViewById<FrameLayout>(ViewIds.rl_main_view) != null) {
            requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(first)
            requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(second)
            requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(third)
        }
    }

    private fun showSuitIcon(suit: String, x: Float, y: Float) {
        // Spade is the default icon, so any suit string that matches none of the branches below
        // shows the spade.
        var suitImage = createCardImage(R.drawable.spade_new, x, y)
        if (suit == Suit.diamond) {
            suitImage = createCardImage(R.drawable.daimond_suit, x, y)
        } else if (suit == Suit.club) {
            suitImage = createCardImage(R.drawable.club, x, y)
        } else if (suit == Suit.hearts) {
            suitImage = createCardImage(R.drawable.hearts, x, y)
        }
        val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
        fragmentContainer.addView(suitImage)
        // The icon slides to the top centre over 500 ms and stays there.
        suitImage.animate().x(screenWidth / 2).y(screenHeight / 10).setDuration(500)
    }

    private fun passCardToPlayer(count: Int, to: TeenPlayer) {
        // The random index 0..9 is clamped to the last card. With 6 cards, rolls 5..9 all pick
        // index 5, so the last card is taken half the time. An empty hand gives index -1 and
        // throws.
        var rand = Random().nextInt(10)
        // With a hand of 10 or more cards this clamp never applies, and every index is equally
        // likely.
        if (rand > players[0].cards.size - 1) {
            rand = players[0].cards.size - 1
        }
        val removableCard = players[0].cards[rand]
        val removableView: ImageView = humanCardViews[rand]
        // The card and its view are removed at the same index so that humanCardViews stays aligned
        // with players[0].cards.
        players[0].cards.removeAt(rand)
        humanCardViews.removeAt(rand)


        val startX = removableView.x
        val startY = removableView.y
        var initialX = secondPlayerX
        var initialY = secondPlayerY
        // Any receiver that is not seat 2 gives the card to players[1]'s model, even though `to`
        // is the one sorted below.
        if (to.playerId == players[2].playerId) {
            initialX = thirdPlayerX
            initialY = thirdPlayerY
            // The receiving player's model gets the card at once, while its view is still
            // animating.
            players[2].addCard(removableCard)
        } else {
            players[1].addCard(removableCard)
        }
        // The receiver's hand is sorted again, as its card choice expects a sorted hand.
        to.sortCards()
        // The end action gets the card's old row position and the remaining count, so the runnable
        // can carry on the passing.
        removableView.animate().x(initialX).y(initialY).setDuration(GamePrefs.companion.handSpeed).withEndAction( RemoveCardViewRunnable(this, removableView, to, count, startX, startY))

    }

    /**
     * A positive check opens the exchange screen with absolute counts. Otherwise each positive
     * count or index passes that many random human cards, one at a time.
     * With neither, play starts as it does with no stored round.
     */
    private fun handleTurnResult(check: Int, count: Int, index: Int) {
        if (check > 0) {
            // Both counts are made positive because resolveScores can pass negative shifts on this
            // path.
            val fragment = ExchangeCardsFragment.companion.newInstance(players[0].cards, players[1], players[2], Math.abs(count), Math.abs(index), gameInfo.trump)
            fragment.setCardExchangeListener(this)
            cacheManager.showFragment(fragment, exchangeCardTag)
        } else {
            if (count > 0) {
                // When both counts are positive, both passes start at once and their animations
                // run side by side. For example (0, 2, -1) passes only to players[1], with count
                // 2.
                passCardToPlayer(count, players[1])
            }
            if (index > 0) {
                passCardToPlayer(index, players[2])
            }
            if (count <= 0 && index <= 0) {
                advanceTurn()
            }
        }
    }

    // Applies the stored score differences by moving cards between the players
    private fun resolveScores() {
        // This throws if no database instance exists. If there are no stats, the code skips
        // straight to the next turn.
        val db = GameDatabase.getDbInstance()!!
        // Only the latest stored score for the current groupId is read, and each difference below
        // is that seat's score minus its target.
        val stats = db.scoreDao.getLatestScore(GamePrefs.companion.groupId)
        if (stats != null) {
            val delta1 = stats.firstPlayerScore - stats.firstPlayerTargetScore
            val delta2 = stats.secondPlayerScore - stats.secondPlayerTargetScore
            val total2 = stats.thirdPlayerScore - stats.thirdPlayerTargetScore
            // The shift is split only when the two differences have opposite signs, and a zero
            // never counts as either sign. For example, delta2 = 2 and total2 = -5 give count 2,
            // thirdShift -3 and secondShift 0. Equal sizes, such as -4 and 4, give both shifts 0
            // and balanced true, so advanceTurn runs after the animation.
            if ((delta2 > 0 && total2 < 0) || (delta2 < 0 && total2 > 0)) {
                val balanced = Math.abs(delta2) == Math.abs(total2)
                val count: Int
                val thirdShift: Int
                val secondShift: Int
                if (Math.abs(total2) > Math.abs(delta2)) {
                    count = Math.abs(delta2)
                    thirdShift = total2 + delta2
                    secondShift = 0
                } else {
                    // When the second seat's difference is larger, for example delta2 -5 and
                    // total2 2, the result is count 5, secondShift -3 and thirdShift 0.
                    count = Math.abs(delta2)
                    secondShift = delta2 + total2
                    thirdShift = 0
                }
                // The values travel to handleTurnResult as (delta1, secondShift, thirdShift). With
                // delta2 2 and total2 -5 the card makes 4 legs, then handleTurnResult(delta1, 0,
                // -3) runs, which with delta1 <= 0 goes on to advanceTurn.
                dealCardToPlayer(count, players[2], balanced, secondShift, thirdShift, delta1)
            } else {
                // When the signs match or a difference is zero, the raw differences are used. For
                // example (0, 3, 1) passes 3 cards to the second seat and 1 card to the third.
                handleTurnResult(delta1, delta2, total2)
            }
        } else {
            advanceTurn()
        }
    }

    /**
     * The button order must match onSuitSelected, which maps indices 0..3 to diamond, club, hearts
     * and spade. Setting the listener makes each button clickable.
     */
    private fun createSuitButtons() {
        // With width 1080 and cardWidth 120 the buttons sit at x 108, 360, 660 and 960, all at y
        // 1280 for a height of 1920.
        suitButtons.add(createCardImage(R.drawable.daimond_suit))
        suitButtons.add(createCardImage(R.drawable.club, screenWidth / 3))
        suitButtons.add(createCardImage(R.drawable.hearts, screenWidth / 2 + cardWidth))
        suitButtons.add(createCardImage(R.drawable.spade, screenWidth - cardWidth))
        for (button in suitButtons) {
            val fragmentContainer = requireView().findViewById<FrameLayout>(ViewIds.rl_main_view)
            fragmentContainer.addView(button)
            // Each button gets its own ViewClickHandler, which holds this fragment.
            button.setOnClickListener(ViewClickHandler(this))
        }
    }

    private fun selectSuit(suit: String, view: View?) {
        // The trump is kept the same in gameInfo and playedCards.
        gameInfo.trump = suit
        playedCards.trump = suit
        // When the view is null only the trump changes, and no icon is shown.
        if (view != null) {
            showSuitIcon(suit, view.x, view.y)
        }
    }

    /**
     * An id that matches no button still clears the buttons and resets the round, leaving the
     * trump unchanged.
     */
    private fun onSuitSelected(view: View?) {
        if (view != null) {
            val id = view.id
            when {
                id == suitButtons[0].id -> selectSuit(Suit.diamond, view)
                id == suitButtons[1].id -> selectSuit(Suit.club, view)
                id == suitButtons[2].id -> selectSuit(Suit.hearts, view)
                id == suitButtons[3].id -> selectSuit(Suit.spade, view)
            }
        }

        // Only the views leave the layout, and suitButtons keeps its four entries.
        for (button in suitButtons) {
            requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(button)
        }

        // The row is rebuilt without starting a turn, and the ShowTableRunnable posted one second
        // later continues the game.
        resetRound(false)
        handler.postDelayed(ShowTableRunnable(this), 1000)
    }

    private fun highlightPlayableCards(cards: List<Card>) {
        // The loop walks the views and reads the card at the same index, so the two lists must
        // have equal length. contains matches cards by equality.
        for (index in humanCardViews.indices) {
            if (cards.contains(players[0].cards[index])) {
                humanCardViews[index].isClickable = true
                // The lift is relative to the current y. With cardHeight 426 it is about 85 px,
                // and resetCardHeights restores the baseline.
                humanCardViews[index].animate().y(humanCardViews[index].y - cardHeight / 5)
            } else {
                humanCardViews[index].isClickable = false
            }
        }
    }

    private fun resetCardHeights() {
        for (cardView in humanCardViews) {
            // The baseline is screenHeight - cardHeight, about 1493.3 for a height of 1920. Cards
            // already there start no animation.
            if (cardView.y != screenHeight - cardHeight) {
                cardView.animate().y(screenHeight - cardHeight)
            }
        }
    }

    private fun resetRound(startTurn: Boolean) {
        players[0].sortCards()
        // Sorting before rebuilding keeps the new views in the same order as the sorted cards. The
        // row is cards 0..9, so the hand must hold at least ten cards.
        for (cardView in humanCardViews) {
            requireView().findViewById<FrameLayout>(ViewIds.rl_main_view).removeView(cardView)
        }
        humanCardViews.clear()
        // onCardClicked moves the rest of the row from humanCardX, so it starts where the row does.
        humanCardX = cardWidth * 1.05f
        // The row starts at 1.05 times cardWidth, which is 126 at width 120. The x this returns is
        // not kept.
        animateCardRow(humanCardX, 0, 9)
        if (startTurn) {
            advanceTurn()
        }
    }

    /**
     * If the human's bidRank is 5, every human card is made tappable. If the second player's is 5,
     * the second player, then the third, then the deal step run. Otherwise only the third player
     * and the deal step run.
     */
    private fun advanceTurn() {
        // The human's check comes first, so if both the human and the second player have bidRank 5
        // the human leads.
        if (players[0].bidRank == 5) {
            highlightPlayableCards(players[0].cards)
        } else if (players[1].bidRank == 5) {
            scheduleThreeStepReveal()
        } else {
            scheduleTwoStepReveal()
        }
    }

    private fun postPlayerOneTurn(handler: Handler, hand: Hand, delay: Long) {
        val card: Card
        // Leading with an empty hand of cards falls through to players[1].chooseCard with an empty
        // trick.
        if (hand.first == null && !players[1].cards.isEmpty()) {
            // A lead comes from gameInfo.chooseCard, while a follow comes from the seat's own
            // chooseCard given the trick so far.
            card = gameInfo.chooseCard(players[1])
        } else {
            card = players[1].chooseCard(hand)
        }

        // The model changes when the step is scheduled. Hand and table are ahead of the screen
        // until the delayed runnable fires.
        players[1].removeCard(card)
        hand.addCard(card)
        // The ClearHandRunnable receives the card chosen here, and the handler tracks it so a
        // pause delays it.
        handler.postDelayed(ClearHandRunnable(this, card), delay)
    }

    private fun postPlayerTwoTurn(handler: Handler, hand: Hand, delay: Long) {
        val card: Card
        // Whenever the trick is empty, the lead comes from gameInfo.chooseCard, whatever
        // players[2] holds.
        if (hand.first == null) {
            card = gameInfo.chooseCard(players[2])
        } else {
            card = players[2].chooseCard(hand)
        }

        players[2].removeCard(card)
        hand.addCard(card)
        handler.postDelayed(ThirdPlayerTrickRunnable(this, card), delay)
    }

    private fun scheduleThreeStepReveal() {
        // Steps are ordered purely by delay on the main-thread handler. With a delay of 500 they
        // run at 500, 1000 and 1500 ms.
        postPlayerOneTurn(handler, playedCards, animationDelay)
        postPlayerTwoTurn(handler, playedCards, animationDelay * 2)
        postDealStep(handler, playedCards, animationDelay * 3)
    }

    private fun scheduleTwoStepReveal() {
        // Only the third seat plays before the deal step, at d and 2d, which is 500 and 1000 ms
        // with a delay of 500.
        postPlayerTwoTurn(handler, playedCards, animationDelay)
        postDealStep(handler, playedCards, animationDelay * 2)
    }

    /**
     * One card is already on the table, so the human plays second. The second player follows at 2d
     * and the trick is collected at 3d.
     */
    private fun scheduleCardReveal(card: Card) {
        playedCards.addCard(card)
        // With a delay of 500 the second player plays at 1000 ms and the trick is collected at
        // 1500 ms.
        postPlayerOneTurn(handler, playedCards, animationDelay * 2)
        postCollectStep(handler, playedCards, animationDelay * 3)
    }

    /**
     * The human's card fills the third slot, so only the collection remains, due at 2d, which is
     * 1000 ms with a delay of 500.
     */
    private fun scheduleCollectCard(card: Card) {
        playedCards.addCard(card)
        postCollectStep(handler, playedCards, animationDelay * 2)
    }

    private fun scheduleFullRound(card: Card) {
        playedCards.addCard(card)
        postPlayerOneTurn(handler, playedCards, animationDelay)
        postPlayerTwoTurn(handler, playedCards, animationDelay * 2)
        // The human led, so the two other players follow at d and 2d, and the trick is collected
        // at 4d. With a delay of 500 that is 500, 1000 and 2000 ms.
        postCollectStep(handler, playedCards, animationDelay * 4)
    }

    private fun postDealStep(handler: Handler, hand: Hand, delay: Long) {
        // The PlayCardRunnable gets the shared trick itself, so it sees every card added before it
        // runs.
        handler.postDelayed(PlayCardRunnable(this, hand), delay)
    }

    private fun postCollectStep(handler: Handler, hand: Hand, delay: Long) {
        // The RoundEndRunnable receives the same shared trick object.
        handler.postDelayed(RoundEndRunnable(this, hand), delay)
    }

    private fun onCardClicked(id: Int) {
        var chosen: Card? = null
        var lastPosition = humanCardViews.lastIndex
        if (lastPosition >= 0) {
            for (index in 0..lastPosition) {
                // Views are matched by their generated id, and the card is taken from the same
                // index because the lists are aligned.
                if (humanCardViews[index].id == id) {
                    if (humanCardViews.size > 2) {
                        // The row start shifts right to stay centred. It moves by cardWidth/2 (60
                        // at width 120) for an end card and by cardSpacing/2 (40) for an inner
                        // card. This happens only when more than two views remain before removal.
                        humanCardX += (if (index == 0 || index == humanCardViews.size - 1) {
                            cardWidth
                        } else {
                            cardSpacing
                        }) / 2
                    }
                    chosen = players[0].cards[index]
                    // The view is dropped from the list only and stays in the layout, where
                    // onClick has already started moving it.
                    humanCardViews.removeAt(index)
                    break
                }
            }
        }
        // The remaining cards slide to evenly spaced slots from the new start. With ten cards
        // starting at 126, tapping index 0 moves humanCardX to 186, and the nine left sit at 186,
        // 266 and so on.
        var loopX = humanCardX
        for (cardView in humanCardViews) {
            cardView.animate().x(loopX)
            loopX += cardSpacing
        }

        if (chosen != null) {
            players[0].removeCard(chosen)
            // The branch is chosen by how many cards are on the table. If all three slots are
            // already filled, the card leaves the hand but no step is scheduled.
            if (playedCards.first == null) {
                scheduleFullRound(chosen)
            } else if (playedCards.second == null) {
                scheduleCardReveal(chosen)
            } else if (playedCards.third == null) {
                scheduleCollectCard(chosen)
            }
        } else {
            // No card leaves the hand here, the row is still re-laid above, and every card stays
            // untappable because onClick disabled them all.
            DebugLog.logError(logTag, "could not found card with view id  = $id")
        }
    }

    /**
     * The view under the fragment's root, or null once that is gone.
     */
    fun findView(id: Int): View? = view?.findViewById(id)

    /**
     * The static accessors below let the Java runnables of this package reach the private state
     * and steps of the fragment passed as their first argument.
     */
    companion object {
        // These live in the companion, so they are shared by every instance of the fragment, and
        // reading one before it is assigned throws.
        lateinit var secondPlayerCard: ImageView
        lateinit var thirdPlayerCard: ImageView

        // Each getter returns the field's current object, so a list read this way is the same one
        // that the fragment goes on filling.
        @JvmStatic fun getSingleCardSound(owner: MinusGameFragment) = owner.singleCardSound
        @JvmStatic fun getSecondDownSide(owner: MinusGameFragment) = owner.secondDownSide
        @JvmStatic fun getThirdDownSide(owner: MinusGameFragment) = owner.thirdDownSide
        @JvmStatic fun getHandler(owner: MinusGameFragment) = owner.handler
        @JvmStatic fun getPlayedCards(owner: MinusGameFragment) = owner.playedCards
        @JvmStatic fun getSecondPlayerX(owner: MinusGameFragment) = owner.secondPlayerX
        @JvmStatic fun getSecondPlayerY(owner: MinusGameFragment) = owner.secondPlayerY
        @JvmStatic fun getThirdPlayerX(owner: MinusGameFragment) = owner.thirdPlayerX
        @JvmStatic fun getThirdPlayerY(owner: MinusGameFragment) = owner.thirdPlayerY
        @JvmStatic fun getClickedCard(owner: MinusGameFragment) = owner.clickedCard
        @JvmStatic fun getLogTag(owner: MinusGameFragment) = owner.logTag

        @JvmStatic fun createSecondPlayerCard(owner: MinusGameFragment, card: Card) = owner.createSecondPlayerCard(card)
        @JvmStatic fun createThirdPlayerCard(owner: MinusGameFragment, card: Card) = owner.createThirdPlayerCard(card)
        // Java callers use the name clearTable, and it runs resolveScores.
        @JvmStatic fun clearTable(owner: MinusGameFragment) = owner.resolveScores()
        @JvmStatic fun passCardToPlayer(owner: MinusGameFragment, count: Int, to: TeenPlayer) = owner.passCardToPlayer(count, to)
        @JvmStatic fun resetRound(owner: MinusGameFragment, startTurn: Boolean) = owner.resetRound(startTurn)
        @JvmStatic fun animateCardToTarget(owner: MinusGameFragment, msg: Int, targetView: ImageView, targetX: Float, targetY: Float, showF: Boolean, index: Int, message: Int, check: Int) =
                owner.animateCardToTarget(msg, targetView, targetX, targetY, showF, index, message, check)
        // The name playCardToTable runs initBiddingPlayer, which moves the given player's lowest
        // card to the human.
        @JvmStatic fun playCardToTable(owner: MinusGameFragment, player: TeenPlayer, count: Int, targetX: Float, targetY: Float) =
                owner.initBiddingPlayer(player, count, targetX, targetY)
        @JvmStatic fun highlightPlayableCards(owner: MinusGameFragment, cards: List<Card>) = owner.highlightPlayableCards(cards)
        @JvmStatic fun dealFaceDownCard(owner: MinusGameFragment, j: Int, i: Int, check: Int, x: Float, y: Float, angle: Float) =
                owner.dealFaceDownCard(j, i, check, x, y, angle)
        @JvmStatic fun selectSuit(owner: MinusGameFragment, suit: String, view: View?) = owner.selectSuit(suit, view)
        @JvmStatic fun showSuitIcon(owner: MinusGameFragment, suit: String, x: Float, y: Float) = owner.showSuitIcon(suit, x, y)
        @JvmStatic fun onCardClicked(owner: MinusGameFragment, id: Int) = owner.onCardClicked(id)
        // The name alignHumanCardsRow runs resetCardHeights, which returns lifted cards to the
        // baseline.
        @JvmStatic fun alignHumanCardsRow(owner: MinusGameFragment) = owner.resetCardHeights()
        // The name collectTrick runs moveThreeCardToCenter, which sends the three played cards to
        // the winning seat.
        @JvmStatic fun collectTrick(owner: MinusGameFragment, firstCard: ImageView, secondCard: ImageView, lastCard: ImageView, index: Int) =
                owner.moveThreeCardToCenter(firstCard, secondCard, lastCard, index)
        @JvmStatic fun scheduleThreeStepReveal(owner: MinusGameFragment) = owner.scheduleThreeStepReveal()
        @JvmStatic fun scheduleTwoStepReveal(owner: MinusGameFragment) = owner.scheduleTwoStepReveal()
        @JvmStatic fun removeThreeViews(owner: MinusGameFragment, first: ImageView?, second: ImageView?, third: ImageView?) =
                owner.removeThreeViews(first, second, third)
        @JvmStatic fun onSuitSelected(owner: MinusGameFragment, view: View?) = owner.onSuitSelected(view)
    }
}
