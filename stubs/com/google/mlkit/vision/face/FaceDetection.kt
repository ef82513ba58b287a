/*
 * Stand-in for ML Kit face detection (served by no registry here; a detection engine is not
 * rebuilt). It only lets the app's face check run: every readable image counts as one face.
 */
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) {
    fun process(image: InputImage): Task<List<Face>> = Tasks.forResult(listOf(Face()))

    // No engine is held, so closing releases nothing.
    fun close() {}
}

class Face

class FaceDetectorOptions private constructor(val performanceMode: Int) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }
        fun build() = FaceDetectorOptions(performanceMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
    }
}
