/*
 * Extends the GSY standard player with a cover image, a watermark overlay sized to the video
 * surface, a mute option applied when the player is prepared, and its own click routing. The
 * thumbnail layout is guarded by setViewShowState, which refuses to hide it. Hiding the thumbnail
 * therefore happens only through direct visibility writes in the surface callbacks. The cover URL
 * is kept in coverUrl so startWindowFullscreen can load it again into the fullscreen player. init
 * must bind the lateinit views before showWaterMark is assigned or the surface callbacks run,
 * because both touch them.
 */
package com.obroto.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obroto.main.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import moe.codeest.enviews.ENDownloadView

class CustomVideoPlayer(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {
    lateinit var coverImageView: ImageView
    lateinit var videoWaterMarkView: FrameLayout

    lateinit var closeWaterMarkView: View

    /**
     * Read only in onPrepared, so changing it after preparation has no effect until the next
     * prepare.
     */
    var mute = false

    /**
     * Holds the last URL given to loadCover, with null stored as an empty string; reused when
     * switching to fullscreen.
     */
    var coverUrl = ""

    override fun changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow")
        // With the screen locked in fullscreen, only the lock button is shown and the rest of the
        // playing UI is left as it is.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE)
            return
        }
        setViewShowState(mStartButton, INVISIBLE)
        // This request is dropped by the setViewShowState override; the thumbnail is hidden later
        // by the surface callbacks instead.
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).start()
        }
        updateStartImage()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_layout_video_player
    }

    override fun init(context: Context?) {
        super.init(context)
        coverImageView = findViewById(R.id.iv_video_cover)
        videoWaterMarkView = findViewById(R.id.fl_video_water_mark)
        closeWaterMarkView = findViewById(R.id.water_mark)
        // Syncs the overlay with the current flag here, since the setter only acts on later
        // assignments.
        videoWaterMarkView.visibility = if (showWaterMark) View.VISIBLE else View.GONE
        mThumbImageViewLayout?.let {
            // The thumbnail is forced visible only in states -1, 0 and 7; other states keep
            // whatever the layout set.
            if (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7) {
                mThumbImageViewLayout.visibility = View.VISIBLE
            }
        }
    }

    fun loadCover(url: String?) {
        coverUrl = url ?: ""
        // Glide receives the raw url, so a null is passed on even though coverUrl keeps an empty
        // string.
        Glide.with(coverImageView)
            .load(url).into(coverImageView)
    }

    /**
     * When false, surface taps outside state 7 are ignored entirely: no callback and no start
     * toggle.
     */
    var blankClickEnabled = true
    var showWaterMark = false
        set(value) {
            field = value
            videoWaterMarkView.visibility = if (field) View.VISIBLE else View.GONE
        }

    fun hideThumb(player: CustomVideoPlayer) {
        // Acts on the given player's thumbnail, and the direct visibility write bypasses the
        // setViewShowState guard.
        player.mThumbImageViewLayout.visibility = INVISIBLE
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        // Matches the watermark overlay to the surface size in pixels, e.g. 1080x607 gives the
        // overlay exactly 1080x607; the cast requires the overlay's parent to be a FrameLayout.
        videoWaterMarkView.layoutParams = (videoWaterMarkView.layoutParams as FrameLayout.LayoutParams).apply {
            this.height = height
            this.width = width
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            // Waits 100 ms after a surface update before hiding the thumbnail through hideThumb.
            postDelayed({
                hideThumb(this)
            }, 100)
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For render types other than 0, the thumbnail is hidden as soon as the surface exists;
        // with type 0 it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
                mThumbImageViewLayout.visibility = INVISIBLE
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        if (mute) {
            // Zero on both channels silences only this prepared session; the next prepare checks
            // mute again.
            getGSYVideoManager().player.setVolume(0f, 0f)
        }
    }

    override fun onClick(v: View?) {
        // v must be non-null; a null view throws NullPointerException through the !! operator.
        val i = v!!.id

        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext)
        }

        // The state 7 surface branch must come before the general surface branch, or taps in that
        // state would reach the blank-click handling.
        if (i == R.id.start) {
            clickStartIcon()
        } else if (i == R.id.surface_container && mCurrentState == 7) {
            // When error replay is off, a tap in state 7 only toggles the controls.
            if (!mSurfaceErrorPlay) {
                onClickUiToggle(null)
                return
            }
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError")
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this)
            }
            prepareVideo()
        } else if (i == R.id.thumb) {
            if (!mThumbPlay) {
                return
            }
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError("********" + resources.getString(com.shuyu.gsyvideoplayer.R.string.no_url))
                return
            }
            // In state 0, a thumbnail tap starts playback, showing the network confirm dialog
            // first if it applies. In state 6 the tap toggles the controls, and in other states it
            // does nothing.
            if (mCurrentState == 0) {
                if (isShowNetConfirm()) {
                    showWifiDialog()
                    return
                }
                startPlayLogic()
            } else if (mCurrentState == 6) {
                onClickUiToggle(null)
            }
        } else if (i == R.id.surface_container) {
            if (!blankClickEnabled) return

            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen")
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickBlank")
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this)
                }
            }
            // After any blank-click callback, the tap is handled the same way as the start button.
            clickStartIcon()
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Any non-visible request for the thumbnail is dropped, so neither changeUiToPlayingShow
        // nor parent code can hide it here; only showing it passes through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            // the thumbnail is never hidden through this path
        } else {
            super.setViewShowState(view, visibility)
        }
    }

    /**
     * Empty, so a double tap on the player does nothing.
     */
    override fun touchDoubleUp(e: MotionEvent?) {}


    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)

        // Loads the stored coverUrl into the fullscreen player's cover view after the switch.
        (gsyBaseVideoPlayer as? CustomVideoPlayer)?.loadCover(this.coverUrl)
        return gsyBaseVideoPlayer
    }

    /**
     * Runs the fullscreen move logic, then clears all gesture flags it may have set.
     */
    override fun touchSurfaceMoveFullLogic(deltaX: Float, deltaY: Float) {
        super.touchSurfaceMoveFullLogic(deltaX, deltaY)
        mTouchingProgressBar = false
        mChangePosition = false
        mShowVKey = false
        mChangeVolume = false
        mBrightness = false
    }

    /**
     * Empty, so the parent's dismiss timer never starts from this call and the controls are not
     * auto-hidden by it.
     */
    override fun startDismissControlViewTimer() {}
}
