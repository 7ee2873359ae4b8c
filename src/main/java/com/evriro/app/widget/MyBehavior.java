/*
 * Ties a LinearLayout child of a CoordinatorLayout to an AppBarLayout, so that its videoPlayer
 * view shrinks as the app bar collapses. Whenever the dependency changes, the behavior swaps in a
 * fresh offset listener. That listener sets the player's height to the app bar's measured height
 * plus the current vertical offset. The new height is applied only while it stays at or above the
 * player's minimum height.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;

public class MyBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private AppBarLayout.OnOffsetChangedListener offsetListener;


    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // Every AppBarLayout sibling counts as a dependency, and no other view type does.
        return dependency instanceof AppBarLayout;
    }


    //利用OnOffsetChangedListener方法
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull LinearLayout child,
                                          @NonNull View dependency) {
        // The child must contain a view with this id; otherwise movingLayout is null and the lines
        // below fail.
        View movingLayout = child.findViewById(R.id.videoPlayer);
        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        // 获取充当 HeaderView (原始头部)的大小
        int originViewHeight = appBarLayout.getMeasuredHeight();
        // 最小高度，即当AppBarLayout关闭时所能保留的内容的高度
        int minHeight = movingLayout.getMinimumHeight();
        // The previous listener is replaced on every call of this method.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        // verticalOffset is 0 or negative. For example, height 600 and offset -200 give 400. With
        // a minimum of 150, an offset of -500 gives 100, which is skipped, so the last height that
        // passed stays in place.
        offsetListener = (AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            int totalScrollRange = originViewHeight + verticalOffset;
            if (totalScrollRange >= minHeight) {

                // A new LayoutParams object replaces any margins or weight the player had and
                // fixes its width to MATCH_PARENT.
                movingLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        totalScrollRange));
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        // Reports that the child changed.
        return true;
    }


}
