/*
 * Shows the rules layout with no view setup, and empties its view lookup cache when the view is
 * destroyed.
 */
package teen.card.game.exchange;

import android.view.View;

import java.util.HashMap;

import app.transition.fragment.CacheFragment;
import teen.card.game.R;

public final class RulesInfoFragment extends CacheFragment {
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        // The map may never have been created, so clearing is skipped when it is null.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rules_info;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
