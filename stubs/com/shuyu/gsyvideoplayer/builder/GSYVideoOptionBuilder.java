// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (the library is served by no registry
// here): collects the options and sets them on a player. Sound touch, auto fullscreen and
// orientation options have no effect on the stand-in player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private boolean looping;
    private boolean cacheWithPlay;
    private boolean isTouchWiget = true;
    private boolean startAfterPrepared = true;
    private boolean soundTouch;
    private boolean autoFullWithSize;
    private boolean needOrientationUtils = true;
    private int playPosition = -22;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setSoundTouch(boolean soundTouch) {
        this.soundTouch = soundTouch;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        if (player == null) return;
        player.setLooping(looping);
        player.setPlayPosition(playPosition);
        player.setIsTouchWiget(isTouchWiget);
        player.setStartAfterPrepared(startAfterPrepared);
        // The title is always empty in this stub. In the library the builder also has
        // setVideoTitle and passes that value here.
        player.setUp(url, cacheWithPlay, "");
    }
}
