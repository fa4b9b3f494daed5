/*
 * Base activity that builds a FragmentTransactionManager over its support FragmentManager in
 * onCreate, for its fragments to reach through getCacheManager(); subclasses give the layout and
 * the container id.
 */
package app.transition.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.transition.FragmentTransactionManager;

public abstract class CacheActivity extends AppCompatActivity {
    private FragmentTransactionManager cacheManager;

    abstract public int getLayoutId();

    abstract public int getContainerId();

    public FragmentTransactionManager getCacheManager(){
        return cacheManager;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getContainerId() becomes the manager's container id. The manager exists before
        // setContentView.
        cacheManager= new FragmentTransactionManager(getSupportFragmentManager(), getContainerId());
        setContentView(getLayoutId());
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // From here on getCacheManager() returns null, as CacheFragment.getCacheManager() does
        // with no activity.
        cacheManager= null;
    }
}
