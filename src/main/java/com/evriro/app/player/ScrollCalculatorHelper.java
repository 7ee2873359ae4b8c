/*
 * The owner forwards its list's scroll callbacks here: onScrollStateChanged searches for a player
 * only once scrolling goes idle, and onScroll records the visible range and drops the current
 * player when its row leaves that range. currentVideoView and runnable are the shared state:
 * startPlayLogic sets both, and releaseCurrent cancels the pending start and clears both. The
 * actual start is posted to the main looper and checks the band once more when it runs.
 */
package com.evriro.app.player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Autoplay for a list of players: when scrolling stops, the first player whose top edge lies in
 * the band rangeTop..rangeBottom (screen pixels) starts, 400 ms later if it is still in the band.
 * A playing player is released once its row scrolls out of the visible rows.
 */
public class ScrollCalculatorHelper {
    /**
     * Delay in ms between picking a player and starting it; PlayRunnable checks the band again
     * when it runs, so a player scrolled away in the meantime is not started.
     */
    private static final long PLAY_DELAY = 400;

    /**
     * View id looked up inside each visible row to find that row's player.
     */
    private final int playId;
    /**
     * Inclusive screen-y bounds for a player's top edge; e.g. with 200 and 800, a player whose top
     * is at y 500 qualifies and one at y 900 does not.
     */
    private final int rangeTop;
    private final int rangeBottom;
    private final Handler playHandler = new Handler(Looper.getMainLooper());

    /**
     * Last range seen by onScroll; -1 before the first call.
     */
    private int firstVisible = -1;
    private int lastVisible = -1;
    /**
     * Player picked by playVideo. It is set before the delayed start runs, so it may not be
     * playing yet.
     */
    private GSYBaseVideoPlayer currentVideoView;
    /**
     * Pending delayed start for currentVideoView, or null; kept so it can be cancelled.
     */
    private PlayRunnable runnable;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        // Only an idle list is searched, so nothing starts during a drag or fling.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    /**
     * firstVisibleItem and lastVisibleItem are adapter positions; the player's row is found by
     * its view, since the positions count the list's header too.
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        // Same range as last time, so there is nothing new to check.
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        if (currentVideoView == null) {
            return;
        }
        // NO_POSITION here covers a player that is no longer held in any row of the list.
        int row = rowPosition(view, currentVideoView);
        if (row == RecyclerView.NO_POSITION || row < firstVisible || row > lastVisible) {
            releaseCurrent();
        }
    }

    private static int rowPosition(RecyclerView view, View player) {
        // Null when the player is not a descendant of any child of this list.
        View row = view.findContainingItemView(player);
        return row == null ? RecyclerView.NO_POSITION : view.getChildAdapterPosition(row);
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Children are visited in layout-manager order. The first one whose player is in the band
        // decides, and the loop then returns, so at most one player is handled per idle.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            View found = child == null ? null : child.findViewById(playId);
            if (!(found instanceof GSYBaseVideoPlayer)) {
                continue;
            }
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) found;
            if (!isInRange(player)) {
                continue;
            }
            // Already the current player and in a state other than normal or error, so it is left
            // as it is.
            if (player == currentVideoView && isActive(player)) {
                return;
            }
            // A different player takes over: the old one is released and its pending start is
            // cancelled.
            if (currentVideoView != null && currentVideoView != player) {
                releaseCurrent();
            }
            // Only an idle or failed player is started. A player in the band that is in any other
            // state is left alone and does not become currentVideoView.
            int state = player.getCurrentPlayer().getCurrentState();
            if (state == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL || state == GSYBaseVideoPlayer.CURRENT_STATE_ERROR) {
                startPlayLogic(player);
            }
            return;
        }
    }

    private boolean isInRange(View player) {
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // Both ends are inclusive, and location[1] is the top edge of the view on screen.
        return location[1] >= rangeTop && location[1] <= rangeBottom;
    }

    private static boolean isActive(GSYBaseVideoPlayer player) {
        int state = player.getCurrentPlayer().getCurrentState();
        // Every state except normal and error counts as active, including preparing and paused.
        return state != GSYBaseVideoPlayer.CURRENT_STATE_NORMAL && state != GSYBaseVideoPlayer.CURRENT_STATE_ERROR;
    }

    private void startPlayLogic(GSYBaseVideoPlayer player) {
        // Cancels an older pending start so that only one fires.
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
        }
        // Set before the delay, so onScroll can release this player and cancel its start while it
        // waits.
        currentVideoView = player;
        runnable = new PlayRunnable(player);
        playHandler.postDelayed(runnable, PLAY_DELAY);
    }

    private void releaseCurrent() {
        if (runnable != null) {
            playHandler.removeCallbacks(runnable);
            runnable = null;
        }
        // Both callers check that currentVideoView is non-null before calling.
        currentVideoView.release();
        currentVideoView = null;
    }

    /** The player autoplay last started, or null. */
    public GSYBaseVideoPlayer getCurrentVideoView() {
        return currentVideoView;
    }

    private class PlayRunnable implements Runnable {
        private final GSYBaseVideoPlayer player;

        PlayRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // If the row has left the band by now, nothing starts, but currentVideoView still
            // names this player.
            if (isInRange(player)) {
                player.startPlayLogic();
            }
        }
    }
}
