/*
 * Wraps two Aliyun OSS clients that share one configuration and endpoint but differ in
 * credentials. One reads a token pushed in through updateToken, and the other asks the server for
 * STS credentials. uploadUserFile writes to the fixed bucket under an environment prefix via the
 * STS client and returns a CDN URL. uploadFile and uploadBytes write to a caller-named bucket via
 * the token client and return only the key. One instance is created lazily by getInstance.
 */
package app.common

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.Utils
import com.ld.common.net.NetWorkClient
import java.io.File

/**
 * Centralized helper for Aliyun OSS uploads. Holds one client authenticated with pushed
 * credentials and one authenticated with STS credentials fetched from the server.
 */
class OssClientManager {
    private val clientConfig = ClientConfiguration()

    private val tokenProvider: TokenCredentialProvider = TokenCredentialProvider()
    private val stsProvider: StsCredentialProvider = StsCredentialProvider()
    private val tokenClient: OSS
    private val stsClient: OSS

    // The storage's address: the start-up setting's server when it names one.
    private val endpoint = System.getProperty(NetWorkClient.SERVER_URL_SETTING) ?: ENDPOINT

    /**
     * Property initializers run in declaration order, so endpoint and both providers are set
     * before this block builds the clients. The configuration is filled in first, so both clients
     * get 20 second timeouts, at most 5 concurrent requests and 2 retries.
     */
    init {
        with(clientConfig) {
            setConnectionTimeout(20 * 1000)
            setSocketTimeout(20 * 1000)
            setMaxConcurrentRequest(5)
            setMaxErrorRetry(2)
        }

        tokenClient = OSSClient(Utils.getApp(), endpoint, tokenProvider, clientConfig)
        stsClient = OSSClient(Utils.getApp(), endpoint, stsProvider, clientConfig)
    }

    @Throws(ClientException::class, ServiceException::class)
    fun uploadUserFile(filePath: String, fileName: String, localFile: File): String {
        val prefix = if (NetWorkClient.isProductEnvironment) {
            PROD_PREFIX
        } else {
            TEST_PREFIX
        }
        // For example, in production a feedback image becomes
        // prod/user/<userId>/Android/FeedBack/IMG_<millis>.png, and the returned URL is CDN_HOST,
        // a slash and that key.
        val fileKey = prefix + filePath + fileName
        val putRequest = PutObjectRequest(BUCKET, fileKey, localFile.absolutePath)
        stsClient.putObject(putRequest)
        return "$CDN_HOST/$fileKey"
    }

    @Throws(ClientException::class, ServiceException::class)
    fun uploadFile(bucket: String, fileKey: String, localFile: File): String {
        val putRequest = PutObjectRequest(bucket, fileKey, localFile.absolutePath)
        tokenClient.putObject(putRequest)
        return fileKey
    }

    @Throws(ClientException::class, ServiceException::class)
    fun uploadBytes(bucket: String, fileKey: String, uploadData: ByteArray): String {
        val putRequest = PutObjectRequest(bucket, fileKey, uploadData)
        tokenClient.putObject(putRequest)
        return fileKey
    }


    fun updateToken(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        expiration: String
    ) {
        tokenProvider.updateOSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
    }

    companion object {
        const val ENDPOINT = "oss-ap-southeast-1.aliyuncs.com"
        const val ACCELERATE_ENDPOINT = "oss-accelerate.aliyuncs.com"
        const val CDN_HOST = "https://res.photos.example"
        const val BUCKET = "example-bucket"
        const val TEST_PREFIX = "test/user/"
        const val PROD_PREFIX = "prod/user/"

        private var instance: OssClientManager? = null

        fun getInstance(): OssClientManager {
            // Checks once without the lock and again inside it, so concurrent first calls build
            // just one instance.
            return instance ?: synchronized(this) {
                instance ?: OssClientManager().also { instance = it }
            }
        }
    }
}
