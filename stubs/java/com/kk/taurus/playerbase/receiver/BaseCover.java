// Stand-in for PlayerBase's BaseCover (com.kk.taurus.playerbase, not served): a receiver with a
// view, which the video view stacks over the video by cover level (higher on top).
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver {
    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 32;
    public static final int COVER_LEVEL_HIGH = 64;

    private final View mCoverView;

    public BaseCover(Context context) {
        super(context);
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    public abstract View onCreateCoverView(Context context);

    public final View getView() {
        return mCoverView;
    }

    public final void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    /** priority 0 to 31 within each level. */
    protected final int levelLow(int priority) {
        return COVER_LEVEL_LOW + priority;
    }

    protected final int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + priority;
    }

    protected final int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + priority;
    }

    /** Hook: the cover view was attached to a window. */
    protected void onCoverAttachedToWindow() {
    }

    /** Hook: the cover view was detached from its window. */
    protected void onCoverDetachedToWindow() {
    }
}
