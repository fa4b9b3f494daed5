/*
 * Puts CacheFragments into an activity's container through a FragmentManager. replaceFragment
 * empties the back stack, then adds the new fragment and removes the old one in one commit.
 * scheduleTransition and showFragment hand runnables to execute(), which runs them at once, and
 * the short helpers supply the default container id or -1 for the animations.
 */
package app.transition;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.view.View;

import app.transition.fragment.CacheFragment;

import java.util.ArrayList;

public class FragmentTransactionManager {
    private final int containerId;
    private final ArrayList<Runnable> pendingRunnables= new ArrayList<>();
    FragmentManager fragmentManager;
    private boolean disabled= false;

    public FragmentTransactionManager(final FragmentManager fragmentManager, final int containerId){
        this.fragmentManager= fragmentManager;
        this.containerId= containerId;
    }

    /**
     * Runs the runnable synchronously on the calling thread; every scheduled transition and dialog
     * show passes through here.
     */
    private void execute(final Runnable run){
        run.run();
    }

    public void executePendingTransactions(){
        fragmentManager.executePendingTransactions();
    }

    /*
     * Transition functions
     */
    public void replaceFragment(final int container, final CacheFragment fragment){
        // Clear the back stack first
        final int backStackCount= fragmentManager.getBackStackEntryCount();
        // Popping once per entry, counted beforehand, clears the whole stack; with zero entries
        // the loop does nothing.
        for(int i= 0; i < backStackCount; i++){
            fragmentManager.popBackStackImmediate();
        }
        // Looked up after the pops, so it is whatever the container holds once the back stack is
        // gone; the cast throws if that fragment is not a CacheFragment.
        final CacheFragment removedFragment= (CacheFragment)fragmentManager.findFragmentById(container);
        final FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(0);

        fragmentTransaction.add(container, fragment, fragment.getClass().getName());
        if(removedFragment != null)
            fragmentTransaction.remove(removedFragment);
        fragmentTransaction.commit();
    }

    public void scheduleTransition(final int container, final CacheFragment fragment, final int transitStyle, final int enterAnim, final int exitAnim, final int popEnterAnim, final View[] sharedViews, final boolean isPop){
        execute(new SharedElementRunnable(this, container, transitStyle, enterAnim, exitAnim, popEnterAnim, sharedViews, fragment, isPop));
    }

    /*
     * Miscellaneous functions
     */

    public void showFragment(final DialogFragment frag, final String fragTag){
        execute(new FragmentTagRunnable(this, frag, fragTag));
    }

    /*
     * Simple functions using basic functions from above
     */
    public void replaceInContainer(final CacheFragment fragment){
        replaceFragment(containerId, fragment);
    }

    public void addFragment(final int container, final CacheFragment fragment){
        // -1 for all four animation values skips setCustomAnimations, null skips shared elements,
        // and true puts the add on the back stack instead of removing the current fragment.
        scheduleTransition(container, fragment, -1, -1, -1, -1, null, true);
    }


    public void addToContainer(final CacheFragment fragment){
        addFragment(containerId, fragment);
    }

    public boolean popBackStackImmediate(){
        return fragmentManager.popBackStackImmediate();
    }


}
