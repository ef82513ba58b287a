package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimator : ViewAnimator {

    /**
     * Starts one measured height below rest. An unmeasured view, with height 0, does not move.
     */
    override fun createAnimators(view: View): Array<Animator> = arrayOf(
            ObjectAnimator.ofFloat(view, "translationY",
                    view.measuredHeight.toFloat(), 0f)
                    .setDuration(400).apply { interpolator = DecelerateInterpolator(1.3f) })

}
