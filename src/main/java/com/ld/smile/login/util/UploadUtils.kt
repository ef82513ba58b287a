/*
 * Singleton that runs an object-storage upload off the main thread. Each call builds a credentials
 * provider from the ticket's temporary keys, creates a fresh client and puts the file, then works
 * out its URL. Any exception in those steps yields a null URL with an LDException; success yields
 * the URL with a null error.
 */
package com.ld.smile.login.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDUploadAuth
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain
import java.io.File

/**
 * Puts a file into the object storage with the ticket the user centre gave, on the SDK executor;
 * answers the file's URL on the main thread.
 */
class UploadUtils private constructor() {

    fun upLoadFile(auth: LDUploadAuth, file: File, callback: LDCallback<String?>) {
        LDSdk.getExecutor().execute {
            val result = runCatching {
                val provider = OssCredentialsProvider().apply {
                    // Missing ticket fields are passed as empty strings rather than nulls.
                    updateOSSFederationToken(
                        auth.accessKeyId ?: "", auth.accessKeySecret ?: "",
                        auth.securityToken ?: "", auth.expiration ?: ""
                    )
                }
                val client = OSSClient(LDSdk.getApp(), auth.endpoint, provider, ClientConfiguration())
                // Without an objectKey, the file's own name becomes the storage key.
                val key = auth.objectKey ?: file.name
                // putObject blocks until the upload ends, which is why this runs on the executor.
                client.putObject(PutObjectRequest(auth.bucketName, key, file.absolutePath))
                // The ticket's url wins when present. Otherwise, endpoint "e/", bucket "b" and key
                // "k" give "e/b/k".
                auth.url ?: "${auth.endpoint?.trimEnd('/')}/${auth.bucketName}/$key"
            }
            result.exceptionOrNull()?.let { LDLog.e("UploadUtils -> upload failed", it) }
            runMain {
                // The error uses the exception's message, or "upload failed" when there is none,
                // with code -1.
                callback.done(result.getOrNull(), result.exceptionOrNull()?.let { LDException(it.message ?: "upload failed") })
            }
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one instance.
         */
        private val instance = UploadUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
