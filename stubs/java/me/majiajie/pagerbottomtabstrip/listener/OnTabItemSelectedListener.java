// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip, not served): the
// callback of a NavigationController when a tab becomes selected or is selected again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * The selection moved from tab {@code old} to tab {@code index}. The new tab is already
     * checked when this runs.
     */
    void onSelected(int index, int old);

    /**
     * The tab that is already selected was selected again.
     */
    void onRepeat(int index);
}
