// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is served by no registry here):
// keeps the one player that plays and the shared mute setting.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private final IPlayerManager player = new IPlayerManager();
    private GSYVideoView listener;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Releases the player that holds the manager. */
    public static void releaseAllVideos() {
        GSYVideoView current = instance().listener;
        if (current != null) {
            current.release();
        }
    }

    public static void onPause() {
        GSYVideoView current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    public GSYVideoView listener() {
        return listener;
    }

    /** A player that starts takes the manager over; the one before it is released. */
    public void setListener(GSYVideoView view) {
        if (listener != null && listener != view) {
            GSYVideoView previous = listener;
            listener = null;
            previous.release();
        }
        listener = view;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        float volume = needMute ? 0f : 1f;
        player.setVolume(volume, volume);
    }

    public IPlayerManager getPlayer() {
        return player;
    }
}
