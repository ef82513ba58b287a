// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the library is served by no registry here):
// inflates the player's layout and binds its start button, thumbnail (the cover shown while not
// playing), loading view and surface container to the player states.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.R;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements View.OnClickListener {
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected View mLockScreen;
    protected ViewGroup mTextureViewContainer;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mSurfaceErrorPlay = true;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mTouchingProgressBar;
    protected boolean mChangePosition;
    protected boolean mShowVKey;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    @Override
    protected void init(Context context) {
        super.init(context);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findViewById(R.id.start);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTextureViewContainer = findViewById(R.id.surface_container);
        for (View view : new View[]{mStartButton, mThumbImageViewLayout, mTextureViewContainer}) {
            if (view != null) view.setOnClickListener(this);
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                setViewShowState(mStartButton, INVISIBLE);
                setViewShowState(mLoadingProgressBar, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            default:
                setViewShowState(mStartButton, VISIBLE);
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                if (state != CURRENT_STATE_PAUSE) {
                    setViewShowState(mThumbImageViewLayout, VISIBLE);
                }
                updateStartImage();
        }
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The start button is selected while the video plays. */
    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    /** Start, pause or resume, after the state. */
    protected void clickStartIcon() {
        // The library logs the no_url message through Debuger before it returns. This stub returns
        // silently.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    protected void showWifiDialog() {
        // The library first shows a dialog asking whether to play without Wi-Fi. This stub starts
        // playback at once.
        startPlayLogic();
    }

    /** Shows or hides the start button while playing. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mStartButton != null && mCurrentState == CURRENT_STATE_PLAYING) {
            setViewShowState(mStartButton, mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /** Hides the start button 2.5 s after playback starts. */
    protected void startDismissControlViewTimer() {
        postDelayed(() -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setViewShowState(mStartButton, INVISIBLE);
            }
        }, 2500);
    }

    /** No separate window here: the player stays in place and is marked fullscreen. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            clickStartIcon();
        } else if (id == R.id.thumb) {
            // The library starts playback from the thumbnail only after setThumbPlay(true). This
            // stub ignores mThumbPlay and starts whenever the player is in its normal state.
            if (mCurrentState == CURRENT_STATE_NORMAL) startPlayLogic();
        } else if (id == R.id.surface_container) {
            onClickUiToggle(null);
        }
    }
}
