// Stand-in for GSYVideoPlayer's player manager (the library is served by no registry here): no
// decoder runs; it keeps the volume the players set.
package com.shuyu.gsyvideoplayer.player;

public class IPlayerManager {
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public float getRightVolume() {
        return rightVolume;
    }
}
