// Stand-in for GSYVideoPlayer's ijkplayer engine (com.shuyu.gsyvideoplayer, not served); it
// decodes nothing, see BasePlayerManager.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {
}
