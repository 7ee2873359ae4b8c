// Stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): the interface
// every SupportFragment implements, with the visibility callbacks the app uses.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * Called each time the fragment becomes visible to the user: resumed, not hidden, its page
     * selected, and its parent fragment (if any) visible too.
     */
    void onSupportVisible();

    /**
     * Called each time the fragment stops being visible to the user after onSupportVisible.
     */
    void onSupportInvisible();

    /**
     * Whether the last callback delivered was onSupportVisible.
     */
    boolean isSupportVisible();
}
