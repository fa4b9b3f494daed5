/*
 * Defers showing a dialog fragment: run() shows the held DialogFragment through the manager's
 * FragmentManager under the given tag.
 */
package app.transition;

import android.support.v4.app.DialogFragment;

class FragmentTagRunnable implements Runnable {

	final FragmentTransactionManager manager;
	final DialogFragment fragment;
	final String tag;

	FragmentTagRunnable(FragmentTransactionManager manager, DialogFragment fragment, String tag){
		this.manager = manager;
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public void run(){
		fragment.show(manager.fragmentManager, tag);
	}

}
