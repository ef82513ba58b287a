package image

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * The transformation applied to the result page's error preview (a plain or .webp image):
 * centre-cropped into its view.
 */
class ImageTransformOptions : CenterCrop()
