/*
 * Slides a list item up into place over 400 ms, slowing more gently than the horizontal slides.
 */
package app.animation

import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimator : BaseAnimation {

    override fun animators(view: View): Array<Animator> = arrayOf(
            ObjectAnimator.ofFloat(view, "translationY",
                    view.measuredHeight.toFloat(), 0f)
                    .setDuration(400).apply { interpolator = DecelerateInterpolator(1.3f) })

}
