/*
 * Supplies the layout and container ids that CacheActivity uses, and puts the dashboard into the
 * container on a first start only.
 */
package teen.card.game;

import android.os.Bundle;

import app.dashboard.DashboardFragment;
import app.transition.activity.CacheActivity;

/**
 * The launcher: holds the fragment container and opens the dashboard in it.
 */
public class MainActivity extends CacheActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getContainerId() {
        return R.id.fl_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated and the fragment manager brings back
        // the screen that was showing; replacing it again would drop that screen and return to the
        // dashboard.
        if (savedInstanceState == null) {
            getCacheManager().replaceInContainer(new DashboardFragment());
        }
    }
}
