/*
 * Fetches STS credentials from the server's StsApi every time the OSS SDK asks this provider for a
 * federation token, blocking on a synchronous call. The API proxy is created from NetWorkClient on
 * first use, with no locking around that creation.
 */
package app.common

import app.api.StsApi
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.AliYunStsResult
import com.ld.common.net.NetWorkClient
import com.ld.lib_base.net.ApiResponse

/**
 * Requests STS credentials from the server each time a federation token is needed.
 */
class StsCredentialProvider : OSSFederationCredentialProvider() {
    private val apiLazy = lazy(LazyThreadSafetyMode.NONE) { createStsApi() }
    private fun createStsApi(): StsApi {
        return NetWorkClient.instance.create(StsApi::class.java)
    }

    private fun getStsApi(): StsApi {
        return apiLazy.value
    }

    @Throws(ClientException::class)
    override fun getFederationToken(): OSSFederationToken {
        val response: ApiResponse<AliYunStsResult>? = getStsApi().getStsToken().execute().body()

        // Success needs a non-null body flagged isSuccess with aliyunStsBo present. Anything else
        // raises ClientException carrying the response code and message; a missing body shows the
        // code as null and the message as empty.
        if (response != null && response.isSuccess && response.data != null && response.data?.aliyunStsBo != null) {
            val info: AliYunStsBo = response.data!!.aliyunStsBo!!

            val accessKeyId = info.accessKeyId
            val accessKeySecret = info.accessKeySecret
            val securityToken = info.securityToken
            val expiration = info.expiration

            return OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
        } else {
            val code = response?.code
            val msg = response?.msg ?:  ""
            throw ClientException("ErrorCode: ${code}| ErrorMessage: ${msg}")
        }
    }

}
