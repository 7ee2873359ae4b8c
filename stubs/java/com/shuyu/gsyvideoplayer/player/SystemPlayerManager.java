// Stand-in for GSYVideoPlayer's system MediaPlayer engine (com.shuyu.gsyvideoplayer, not
// served); it decodes nothing, see BasePlayerManager.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager extends BasePlayerManager {
}
