/*
 * Turns two face bitmaps into a similarity score from 0 to 1 with a TensorFlow Lite model read
 * from the app's assets, and exposes native face routines from the pic_me library. initialize must
 * run first: it loads the native model and memory-maps the model file into the interpreter, and a
 * flag makes later calls do nothing. compareFaces then puts both images into one normalised batch
 * and gets a 192-value embedding for each. It scales each embedding to unit length and maps their
 * squared distance to a score.
 */
package com.obroto.lib_face

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.util.Log
import org.tensorflow.lite.Interpreter
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class FaceDetection {
    //共用初始化状态
    private var initialModelLoaded: Boolean = false
    /**
     * Set once initialize finishes, so the models are never loaded twice.
     */
    protected var modelLoaded: Boolean = false

    private var interpreter: Interpreter? = null

    init {
        System.loadLibrary("pic_me")
    }

    private external fun loadModel(mgr: AssetManager?, modelid: Int): Boolean

    external fun checkFace(path: String): Float

    external fun getFaceBmp(srcObj: Bitmap, dstObj: Bitmap): Int

    fun compareFaces(bitmap1: Bitmap, bitmap2: Bitmap): Float {
        val bitmaps = arrayOf(bitmap1, bitmap2)
        // Input batch of shape [2][INPUT_SIZE][INPUT_SIZE][3]. Each bitmap must be at most
        // INPUT_SIZE pixels in each dimension, because pixels are stored at their own row and
        // column; any area a smaller bitmap does not cover stays 0.
        val imgDatas = Array(2) {
            Array(
                INPUT_SIZE
            ) {
                Array(
                    INPUT_SIZE
                ) { FloatArray(3) }
            }
        }

        for (i in 0..1) {
            val bitmap = bitmaps[i]
            val h = bitmap.height
            val w = bitmap.width
            val pixels = IntArray(h * w)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, w, h)

            for (rows in 0 until h) {
                for (cols in 0 until w) {
                    val pixelValue = pixels[rows * w + cols]
                    // Red, green and blue bytes are centred by IMAGE_MEAN and divided by
                    // IMAGE_STD, so 0 becomes about -0.996 and 255 about 0.996.
                    imgDatas[i][rows][cols][0] =
                        (pixelValue shr 16 and 0xFF).toFloat() - IMAGE_MEAN
                    imgDatas[i][rows][cols][1] =
                        (pixelValue shr 8 and 0xFF).toFloat() - IMAGE_MEAN
                    imgDatas[i][rows][cols][2] = (pixelValue and 0xFF).toFloat() - IMAGE_MEAN
                    imgDatas[i][rows][cols][0] /= IMAGE_STD
                    imgDatas[i][rows][cols][1] /= IMAGE_STD
                    imgDatas[i][rows][cols][2] /= IMAGE_STD
                }
            }
        }

        val result = Array(2) { FloatArray(192) }
        interpreter?.run(imgDatas, result) ?: throw RuntimeException("Interpreter 没有初始化")

        for (i in 0..1) {
            var sum = 0.0
            for (j in result[i]) {
                sum += j.toDouble().pow(2.0)
            }
            // The floor of 1e-10 keeps an all-zero embedding from dividing by zero.
            sum = max(sum, 1e-10)

            sum = sqrt(sum)
            for (j in result[i].indices) {
                result[i][j] /= sum.toFloat()
            }
        }

        // 比较
        val emb1 = result[0]
        val emb2 = result[1]
        var dist = 0f
        for (i in 0 until 192) {
            dist += (emb1[i] - emb2[i]).toDouble().pow(2.0).toFloat()
        }
        var same = 0f
        // Counts the thresholds 0.01 to 4.00 that exceed the distance, at 0.0025 each. A distance
        // of 0 scores 1.0; 0.505 passes i from 51 to 400, giving 350 × 0.0025 = 0.875; 4 or more
        // scores 0, and 4 is the largest squared distance between unit vectors.
        for (i in 1..400) {
            val threshold = 0.01f * i
            if (dist < threshold) {
                same += 0.0025f
            }
        }

        return same
    }

    private fun loadInterpreter(assetManager: AssetManager) {
        val options = Interpreter.Options()
        options.setNumThreads(4)
        val fileDescriptor = assetManager.openFd(MODEL_FILE)
        val startOffset = fileDescriptor.startOffset
        val length = fileDescriptor.declaredLength
        val fileChannel =
            FileInputStream(fileDescriptor.fileDescriptor).channel
        // The mapping stays valid after the channel and descriptor are closed below; openFd needs
        // the asset to be stored uncompressed.
        val byteBuffer =
            fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, length)
        fileChannel.close()
        fileDescriptor.close()

        interpreter = Interpreter(byteBuffer, options)
    }

    fun isInitialModelLoaded(): Boolean {
        return initialModelLoaded
    }

    fun initialize(assetManager: AssetManager) {
        if (modelLoaded) return

        // A failed native load is only logged; the interpreter is still loaded and both flags are
        // still set.
        if (!loadModel(assetManager, 0)) {
            Log.e(TAG, "faceDetection loadModel failed")
        }

        loadInterpreter(assetManager)

        modelLoaded = true
        initialModelLoaded = true
    }

    companion object {
        const val TAG: String = "FaceDetection"

        const val MODEL_FILE = "MobileFaceNet.tflite"
        const val INPUT_SIZE = 112

        private const val IMAGE_MEAN = 127.5f
        private const val IMAGE_STD = 128.0f
    }
}
