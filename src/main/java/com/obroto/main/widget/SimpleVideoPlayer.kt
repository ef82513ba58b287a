/*
 * Runs the GSY standard player with its own layout, with double-tap and tap-to-toggle-controls
 * handling switched off.
 */
package com.obroto.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.obroto.main.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class SimpleVideoPlayer(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.main_layout_simple_video_player
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * Both overrides are empty, so double taps and single taps leave the player and its controls
     * unchanged.
     */
    override fun touchDoubleUp(e: MotionEvent?) {

    }

    override fun onClickUiToggle(e: MotionEvent?) {}


}
