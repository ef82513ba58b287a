// Stand-in for GSYVideoPlayer's GSYVideoView (the library is served by no registry here): no
// decoder runs; the view keeps the url and options, moves through the player states (preparing,
// playing, paused, released), reports them to its callback and holds GSYVideoManager while it
// plays.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Plays nothing: prepareVideo only posts onPrepared to the view's own queue, so the state goes
 * from preparing to playing (or to paused when start-after-prepared is off) on a later main-thread
 * turn. Pause and resume change only the state, while the library's view drives a real decoder
 * through GSYVideoManager.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected Context mContext;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mLooping;
    protected boolean mCache;
    protected int mPlayPosition = -22;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHideKey = true;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    /** Sets the state and shows it on the controls. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** No wifi prompt here: playback never waits for a confirmation. */
    protected boolean isShowNetConfirm() {
        return false;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Takes the manager over and prepares; without a url the player goes to the error state. */
    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        getGSYVideoManager().setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(this::onPrepared);
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (getGSYVideoManager().isNeedMute()) {
            getGSYVideoManager().getPlayer().setVolume(0f, 0f);
        }
        setStateAndUi(mStartAfterPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored in this stub; the library's view seeks back to the saved position when it is
     * true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().setListener(this);
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void onSurfaceAvailable(Surface surface) {
    }

    protected void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    protected void onSurfaceUpdated(Surface surface) {
    }
}
