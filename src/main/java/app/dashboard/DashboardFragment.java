/*
 * Dashboard screen: initViews makes this fragment the click listener of the play, multiplayer and
 * settings rows and the instructions icon, and onClick opens the matching fragment through the
 * cache manager's addToContainer. View lookups go through findCachedView, which keeps found views
 * in a map keyed by id. onDestroyView empties that map so that views from a destroyed layout are
 * not returned later.
 */
package app.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.transition.FragmentTransactionManager;
import app.transition.fragment.CacheFragment;
import app.util.DebugLog;
import teen.card.game.R;
import teen.card.game.ViewIds;
import teen.card.game.exchange.RulesInfoFragment;

public final class DashboardFragment extends CacheFragment implements View.OnClickListener {
    private final String TAG = "DashboardFragment";
    /**
     * Maps boxed view ids to views found under the root view; findCachedView creates the map on
     * first use.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews(View view) {
        DebugLog.logInfo(this.TAG, "view managed called");
        ((LinearLayout) findCachedView(ViewIds.ll_play_game)).setOnClickListener(this);
        ((LinearLayout) findCachedView(ViewIds.ll_multiplayer)).setOnClickListener(this);
        ((LinearLayout) findCachedView(ViewIds.ll_settings)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.iv_instructions)).setOnClickListener(this);
    }

    /**
     * Returns the cached view for the id, or else looks it up under getView() and caches the
     * result. When there is no root view it returns null and caches nothing. A lookup that finds
     * no view stores null, so the next call for that id searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onClick(View view) {
        FragmentTransactionManager cacheManager;
        CacheFragment fragment;
        // A null view gives a null id, which fails every check below, so the method returns
        // without opening anything. The play and multiplayer ids both open a MinusGameFragment.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.ll_play_game) {
            if (viewId == null || viewId.intValue() != R.id.ll_multiplayer) {
                if (viewId == null || viewId.intValue() != R.id.ll_settings) {
                    if (viewId == null || viewId.intValue() != R.id.iv_instructions) {
                        return;
                    }
                    cacheManager = getCacheManager();
                    fragment = new RulesInfoFragment();
                } else {
                    cacheManager = getCacheManager();
                    fragment = new SettingsFragment();
                }
            } else {
                cacheManager = getCacheManager();
                fragment = new MinusGameFragment();
            }
        } else {
            cacheManager = getCacheManager();
            fragment = new MinusGameFragment();
        }
        // Reached only when one of the four ids matched.
        cacheManager.addToContainer(fragment);
    }
}
