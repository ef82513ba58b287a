/*
 * Drives a simulated progress percentage and a time-left label for the generating screen. The
 * receiver float holds the percentage and the LongRef holds the seconds left, and both are mutated
 * in place, so the caller sees where the loop stopped. UI writes switch to the Main dispatcher on
 * each tick.
 */
package com.obroto.main.ui.home

import app.ext.formatDurationText
import com.ld.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Advances the progress once per second until it reaches 99 or the remaining time runs out.
internal suspend fun Ref.FloatRef.countdownLoop(
    remaining: Ref.LongRef,
    slowStep: Float,
    midStep: Float,
    fastStep: Float,
    fragment: AvatarGeneratingFragment,
) {
    if (element >= 99f || remaining.element <= 0L) return

    delay(1000L)

    while (true) {
        // The step grows as progress rises: at 48 slowStep is added, at 72 fastStep is added.
        element = when {
            element < 50f -> element + slowStep
            element < 70f -> element + midStep
            else -> element + fastStep
        }

        // Caps progress at 99, and jumps straight to 99 on the final second, when remaining is 1.
        if (element > 99f || remaining.element == 1L) {
            element = 99f
        }

        withContext(Dispatchers.Main) {
            with(fragment) {
                updateProgress(element.toInt())
                val timeText = (if (remaining.element < 1L) 1L else remaining.element)
                    .formatDurationText(ResourceStringResolver(fragment))
                binding.tvFinishTime.text = String.format(getString(R.string.str_time_left), timeText)
            }
        }

        remaining.element--

        if (element >= 99f || remaining.element <= 0L) return

        delay(1000L)
    }
}
