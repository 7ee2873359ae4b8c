// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): the soft-input
// helper, plus the by-class fragment lookup shared by the activity and fragment bases.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {
    /**
     * The edit texts this is used on usually sit in a dialog that was shown a moment before; its
     * window only takes input focus after the show has been processed, and a request made before
     * that is ignored by the input method.
     */
    private static final long SHOW_SOFT_INPUT_DELAY = 200L;

    private SupportHelper() {
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public static void showSoftInput(final View view) {
        final InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, SHOW_SOFT_INPUT_DELAY);
    }

    /**
     * The most recently added fragment of exactly this class in the manager, or null.
     */
    static <T extends Fragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }
}
