/*
 * Fades a list item in by running its alpha linearly from the start value to fully opaque over 300
 * ms.
 */
package app.animation

import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.jvm.JvmOverloads

class AlphaAnimator @JvmOverloads constructor(val fromAlpha: Float = DEFAULT_FROM_ALPHA) : BaseAnimation {

    override fun animators(view: View): Array<Animator> = arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
                    .setDuration(300).apply { interpolator = LinearInterpolator() })

    companion object {
        const val DEFAULT_FROM_ALPHA = 0f
    }

}
