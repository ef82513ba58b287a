/*
 * Slides a list item in from the left over 400 ms, slowing sharply as it nears its resting place.
 */
package app.animation

import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideLeftAnimator : BaseAnimation {

    override fun animators(view: View): Array<Animator> = arrayOf(
            ObjectAnimator.ofFloat(view, "translationX",
                    -view.rootView.width.toFloat(), 0f)
                    .setDuration(400).apply { interpolator = DecelerateInterpolator(1.8f) })

}
