/*
 * Builds and commits one fragment transaction for FragmentTransactionManager: optional custom
 * animations, optional shared elements, then an add that either goes on the back stack or replaces
 * the container's current fragment.
 */
package app.transition;

import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.transition.fragment.CacheFragment;

class SharedElementRunnable implements Runnable {

	final FragmentTransactionManager manager;
	final int containerId;
	final CacheFragment fragment;
	final int transitStyle;
	final int enterAnim;
	final int exitAnim;
	final int popEnterAnim;
	final View[] sharedViews;
	final boolean isPop;

	SharedElementRunnable(FragmentTransactionManager manager, int containerId, int transitStyle, int enterAnim, int exitAnim, int popEnterAnim, View[] sharedViews, CacheFragment fragment, boolean isPop){
		this.manager = manager;
		this.containerId = containerId;
		this.transitStyle = transitStyle;
		this.enterAnim = enterAnim;
		this.exitAnim = exitAnim;
		this.popEnterAnim = popEnterAnim;
		this.sharedViews = sharedViews;
		this.fragment = fragment;
		this.isPop = isPop;
	}

	@Override
	public void run(){
		final CacheFragment removedFragment = (CacheFragment)manager.fragmentManager.findFragmentById(containerId);
		FragmentTransaction fragmentTransaction = manager.fragmentManager.beginTransaction();
		fragmentTransaction.setTransition(0);

		// -1 in all four values means no custom animation; if any one is set, all four are passed,
		// so the unset ones go through as -1.
		if(transitStyle != -1 ||  enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1){
			fragmentTransaction.setCustomAnimations(transitStyle, enterAnim, exitAnim, popEnterAnim);
		}

		// Shared elements need transition names, which exist from Lollipop on; on older versions
		// the views are ignored.
		if(sharedViews != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			for(View v : sharedViews){
				fragmentTransaction.addSharedElement(v, v.getTransitionName());
			}
		}
		// Put the fragment in the container and commit
		try{
			fragmentTransaction.add(containerId, fragment, fragment.getClass().getName());
			// With isPop the old fragment stays under the new one and Back pops back to it;
			// otherwise the old one, if any, is removed.
			if(isPop)
				fragmentTransaction.addToBackStack(fragment.getClass().getName());
			else if(removedFragment != null)
				fragmentTransaction.remove(removedFragment);

			// Any exception from building or committing is printed and reaches the caller, so a
			// failed transition is not taken for a shown fragment.
			fragmentTransaction.commit();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}

	}

}
