/*
 * Base DialogFragment for screens put into a CacheActivity: onCreateView inflates the layout the
 * subclass names, onViewCreated marks the instance retained and hands the view to initViews, and
 * getCacheManager reaches the activity's FragmentTransactionManager. A progress dialog, if set and
 * showing, is dismissed when the fragment pauses.
 */
package app.transition.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.BaseDialog;
import app.transition.FragmentTransactionManager;
import app.transition.activity.CacheActivity;

public abstract class CacheFragment extends DialogFragment {
    private BaseDialog progressDialog;

    /**
     * Returns the layout to be inflated for this fragment.
     */
    public abstract int getLayoutId();

    /**
     * Called once the view of this fragment has been created.
     *
     * @param view
     */
    public abstract void initViews(View view);

    public void onCacheReady(){

    }

    @Override
    public void onPause(){
        super.onPause();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog= null;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState){
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        setRetainInstance(true);
        initViews(view);
    }

    /**
     * The fragment's root view; throws IllegalStateException while there is none.
     */
    public View requireView(){
        final View view= getView();
        if(view == null)
            throw new IllegalStateException("Fragment " + this + " has no view");
        return view;
    }

    /**
     * Null when the fragment is not attached to an activity, or when the activity has passed
     * onDestroy.
     */
    public FragmentTransactionManager getCacheManager(){
        if(getCacheActivity() != null)
            return getCacheActivity().getCacheManager();
        else
            return null;
    }


    /**
     * Throws ClassCastException if the host activity is not a CacheActivity; null when detached.
     */
    public CacheActivity getCacheActivity(){
        return (CacheActivity)getActivity();
    }

}
