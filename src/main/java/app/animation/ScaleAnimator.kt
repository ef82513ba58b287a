/*
 * Grows a list item into place by scaling X and Y together from the start scale to full size over
 * 300 ms, slowing as each finishes.
 */
package app.animation

import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.JvmOverloads

class ScaleAnimator @JvmOverloads constructor(val fromScale: Float = DEFAULT_FROM_SCALE) : BaseAnimation {

    /**
     * Two animators share one duration and interpolator, so the growth stays uniform. With the
     * default of 0.5 the item starts at half size.
     */
    override fun animators(view: View): Array<Animator> = arrayOf(
            ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
                    .setDuration(300).apply { interpolator = DecelerateInterpolator() },
            ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
                    .setDuration(300).apply { interpolator = DecelerateInterpolator() })

    companion object {
        const val DEFAULT_FROM_SCALE = 0.5f
    }

}
