// Stand-in for PlayerBase's PlayerStateGetter (com.kk.taurus.playerbase, not served): what a
// receiver may ask the video view it is bound to.
package com.kk.taurus.playerbase.player;

public interface PlayerStateGetter {
    /** One of the IPlayer.STATE_* values. */
    int getState();

    /** Position in ms; 0 while nothing plays. */
    int getCurrentPosition();

    /** Duration in ms; 0 while nothing is open. */
    int getDuration();
}
