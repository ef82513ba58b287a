/*
 * Plugs into PictureSelector as a crop engine whose crop start does nothing, so starting a crop
 * has no effect.
 */
package app.common

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * PictureSelector crop engine that performs no cropping.
 */
object NoOpCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // no-op
    }
}
