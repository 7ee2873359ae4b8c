// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): does the
// fragment transactions of a SupportActivity on its support FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivityDelegate {
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(FragmentActivity activity) {
        this.mActivity = activity;
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Adds the fragment to the container and runs the transaction at once, so it can be found by
     * class straight after.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    /**
     * Adds all the fragments to the container in one transaction; only the one at showPosition
     * stays shown, the others are added hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Shows showFragment and hides every other SupportFragment in the manager.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment != showFragment && fragment instanceof ISupportFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows showFragment and hides hideFragment. When both are the same fragment it is only shown
     * (a show followed by a hide in one transaction would leave it hidden).
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        // Only the shown/hidden state changes, which is harmless to lose if state was saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The most recently added fragment of exactly this class in the activity's manager, or null.
     */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    /**
     * Pops the top entry of the activity's back stack.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }
}
