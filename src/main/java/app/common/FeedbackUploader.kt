/*
 * Names user files and uploads them to OSS through the shared OssClientManager. Feedback images
 * and logs get a timestamped name under the user's folder and go through the STS-authenticated
 * path, which returns a CDN URL. Training images go as bytes through the pushed-token client,
 * which needs updateToken first, and return the object key.
 */
package app.common

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.blankj.utilcode.util.TimeUtils
import java.io.File

/**
 * Helper for uploading feedback images, user logs and training images to OSS.
 */
object FeedbackUploader {
    private val ossHelper = OssClientManager.getInstance()

    fun updateToken(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        expiration: String
    ) {
        ossHelper.updateToken(accessKeyId, accessKeySecret, securityToken, expiration)
    }

    fun uploadFeedbackImage(userId: String, file: File): String {
        val pathPrefix = "$userId/Android/FeedBack/"
        val originalFileName = file.name
        // The suffix keeps the dot and comes from the last one, so photo.v2.png keeps .png; a name
        // with no dot makes substring throw.
        val suffix = originalFileName.substring(originalFileName.lastIndexOf("."))
        val fileName = "IMG_${TimeUtils.getNowMills()}$suffix"
        return ossHelper.uploadUserFile(pathPrefix, fileName, file)
    }

    fun uploadUserLog(userId: String, file: File): String {
        val pathPrefix = "$userId/Android/UserLog/"
        val originalFileName = file.name
        val suffix = originalFileName.substring(originalFileName.lastIndexOf("."))
        val fileName = "LOG_${TimeUtils.getNowMills()}$suffix"
        return ossHelper.uploadUserFile(pathPrefix, fileName, file)
    }
    @Throws(ClientException::class, ServiceException::class)
    fun uploadTrainImage(bucket: String, parentPath: String, uploadData: ByteArray): String {
        val fileName = "TRAIN_${TimeUtils.getNowMills()}.jpg"
        val path = parentPath + fileName
        return ossHelper.uploadBytes(bucket, path, uploadData)

    }
}
