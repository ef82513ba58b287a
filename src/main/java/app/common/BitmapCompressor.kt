/*
 * Re-encodes photo bytes as a smaller JPEG. compress takes a sample size from
 * calculateInSampleSize, using dimensions the caller supplies, and decodes with it. When the bytes
 * start with the JPEG signature, it rotates the bitmap by the degrees getExifOrientation reads
 * from the EXIF APP1 segment. getExifOrientation walks the JPEG markers and then the TIFF IFD0,
 * reading both byte orders through readBytesAsInt. The decoded bitmap is recycled after encoding,
 * and the object keeps no state besides the signature constant.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.LogUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

object BitmapCompressor {
    /**
     * First three bytes of a JPEG: the start-of-image marker FF D8, then the FF that begins the
     * next marker; isJpeg compares the input against these.
     */
    private val JPEG_SIGNATURE = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())

    /**
     * 智能压缩 Bitmap 并修复方向
     * @param data 原始照片数据
     * @param targetOptions 需要压缩至该分辨率
     * @param quality 压缩质量（0-100）
     * @return 压缩后的图片数据
     */
    @Throws(IOException::class)
    fun compress(
        data: ByteArray,
        targetOptions: BitmapFactory.Options,
        quality: Int = 80
    ): ByteArray {
        // 读取宽高，计算缩放比例
        val option = BitmapFactory.Options()
        // The sample size comes only from targetOptions' outWidth and outHeight, so those should
        // describe data; data itself is not measured here.
        option.inSampleSize = calculateInSampleSize(targetOptions.outWidth, targetOptions.outHeight)
        var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, option)
        // 修复方向
        if (isJpeg(data)) {
            val orientation = getExifOrientation(data)
            // Rotation uses the EXIF angle in degrees (0, 90, 180 or 270); non-JPEG input is
            // encoded unrotated.
            bitmap = rotateBitmap(bitmap, getExifOrientation(data))
            LogUtils.d("photo is JPG, orientation=:$orientation")
        }
        // 压缩至指定质量
        val outputStream = ByteArrayOutputStream()
        // If decoding failed and bitmap is null, nothing is written and an empty array is
        // returned; the output is JPEG whatever the input format was.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        bitmap?.recycle()
        val compressedData = outputStream.toByteArray()
        outputStream.close()
        return compressedData
    }

    /**
     * 计算采样率
     */
    private fun calculateInSampleSize(imgWidth: Int, imgHeight: Int): Int {
        // 长宽强行对齐（对奇数的处理）
        var width = imgWidth
        var height = imgHeight
        // Odd sides are rounded up to even before comparing, e.g. 4031x3023 becomes 4032x3024.
        if (width % 2 == 1) {
            width += 1
        }
        if (height % 2 == 1) {
            height += 1
        }
        // 长的一边为宽
        val longSide: Int = max(width, height);
        val shortSide: Int = min(width, height);
        // Short side over long side, so at most 1; 0.5625 is the 9:16 ratio.
        val scale = shortSide.toFloat() / longSide
        val standard = 1280f
        var compress: Int;
        // Near-square photos: 4000x3000 has scale 0.75 and a long side of 4000, which is under
        // 4990, so the result is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                compress = 1;
            } else if (longSide < 4990) {
                compress = 2;
            } else if (longSide in 4991 until 10240) {
                compress = 4;
            } else {
                //如果长边超过上限了，放到标准1280p附近
                compress = longSide / standard.toInt();
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Roughly 9:16 photos: 1920x1080 has scale exactly 0.5625, lands here, and 1920/1280
            // truncates to 1.
            if (longSide / standard < 1) {
                compress = 1;
            } else {
                //如果长边超过上限了，按照比例丢弃处理
                compress =
                    longSide / standard.toInt();
            }
        } else {
            //如果拍摄的照片宽高比过大，缩小到我们的标准即可（其实就是边长固定为1280p）
            compress = ceil(longSide / (standard.toDouble() / scale)).toInt();
        }
        // In the elongated branch, longSide/(1280/scale) reduces to shortSide/1280 rounded up,
        // e.g. 6000x2000 gives ceil(2000/1280) = 2.
        return compress;
    }

    /**
     * 读取照片的 Orientation 字段以获取方向
     */
    private fun getExifOrientation(data: ByteArray?): Int {
        // Any absent or malformed EXIF yields 0 degrees, which leaves the image unrotated.
        if (data == null) {
            return 0
        }

        var exifOffset = 0
        var exifLength = 0

        // 查找 APP1 标记以找到 EXIF 数据
        var i = 0
        // Walks JPEG segments from the start and stops at end of image (D9) or start of scan (DA),
        // since metadata comes before the scan.
        while (i < data.size - 3) {
            if (data[i].toInt() and 0xFF == 0xFF) {
                val nextByte = data[i + 1].toInt() and 0xFF
                // Repeated FF bytes are fill, so advance one byte and retry.
                if (nextByte == 0xFF) {
                    i++
                } else if (nextByte == 0x01 || nextByte == 0xD8) {
                    // Standalone markers 01 and D8 have no length field, so only the two marker
                    // bytes are skipped.
                    i += 2
                } else if (nextByte == 0xD9 || nextByte == 0xDA) {
                    break
                } else {
                    // Segment length is big-endian and counts its own two bytes but not the
                    // marker; a length under 2 or one running past the array returns 0.
                    val sectionLength = readBytesAsInt(data, i + 2, 2, false)
                    if (sectionLength < 2 || i + 2 + sectionLength > data.size) return 0
                    if (nextByte == 0xE1) {
                        if (sectionLength >= 8 && readBytesAsInt(data, i + 4, 4, false) == 0x45786966 // "Exif"
                            && readBytesAsInt(data, i + 8, 2, false) == 0
                        ) {
                            // The TIFF block starts after the marker (2), the length (2) and the
                            // six-byte identifier "Exif" plus two zeros, hence i+10; its length
                            // drops those 8 bytes.
                            exifOffset = i + 10
                            exifLength = sectionLength - 8
                            break
                        }
                    }
                    // Jump over the marker and the whole segment to the next marker.
                    i += 2 + sectionLength
                }
            } else {
                // 不是标记开头，停止查找
                break
            }
        }

        // 如果未找到 EXIF 数据
        if (exifLength <= 8) return 0

        // 确定字节序
        val tiffHeader = readBytesAsInt(data, exifOffset, 4, false)
        // The TIFF byte-order mark decides how every later multi-byte field is read.
        val isLittleEndian: Boolean = when (tiffHeader) {
            0x49492A00 -> true  // "II*\0"
            0x4D4D002A -> false // "MM\0*"
            else -> return 0
        }

        // 读取 IFD0 偏移（相对 EXIF 数据起点）
        val ifdOffset = readBytesAsInt(data, exifOffset + 4, 4, isLittleEndian) + 2
        // ifdOffset is the IFD0 offset plus 2, so it points past the two-byte entry count; a raw
        // offset below 8 would overlap the TIFF header.
        if (ifdOffset < 10 || ifdOffset > exifLength) return 0

        // IFD0 中的标签数量
        val tagCount = readBytesAsInt(data, exifOffset + ifdOffset - 2, 2, isLittleEndian)

        // 遍历标签查找 Orientation（0x0112）
        var count = tagCount
        var ifdOffsetTemp = exifOffset + ifdOffset
        var size = exifLength - ifdOffset
        // Each IFD entry is 12 bytes: tag (2), type (2), count (4), value (4); size stops the walk
        // before it leaves the EXIF block.
        while (count-- > 0 && size >= 12) {
            val tag = readBytesAsInt(data, ifdOffsetTemp, 2, isLittleEndian)
            if (tag == 0x0112) { // Orientation Tag
                // Orientation is a SHORT in the first two bytes of the value field; only 3, 6 and
                // 8 map to rotations, and all other values give 0.
                val orientationValue = readBytesAsInt(data, ifdOffsetTemp + 8, 2, isLittleEndian)
                return when (orientationValue) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
            }
            ifdOffsetTemp += 12
            size -= 12
        }

        return 0
    }

    /**
     * 判断数据是否为 JPG 格式
     */
    private fun isJpeg(data: ByteArray?): Boolean {
        if (data == null || data.size < 3) return false
        val startBytes = byteArrayOf(data[0], data[1], data[2])
        return JPEG_SIGNATURE.contentEquals(startBytes)
    }

    /**
     * 字节转换为整数
     */
    private fun readBytesAsInt(data: ByteArray, start: Int, length: Int, littleEndian: Boolean): Int {
        var value = 0
        var pos = start
        val step = if (littleEndian) -1 else 1
        var len = length
        // Little-endian reads start at the last byte and walk backward, so bytes 2A 00 give
        // 0x002A, while big-endian gives 0x2A00. length must be 1 to 4 to fit an Int, and callers
        // must keep start+length inside data.
        if (littleEndian) pos += length - 1
        while (len-- > 0) {
            value = (value shl 8) or (data[pos].toInt() and 0xFF)
            pos += step
        }
        return value
    }

    /**
     * 旋转 Bitmap
     */
    private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        // With filter true the rotation matrix is applied; at 90 or 270 degrees the result has
        // width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
