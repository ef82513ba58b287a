/*
 * Holds the OSS federation token that callers push in. getFederationToken throws
 * NullPointerException until updateOSSFederationToken has been called, and each update replaces
 * the previous token.
 */
package app.common

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

/**
 * Provides an in-memory federation token that can be updated with fresh credentials.
 */
class TokenCredentialProvider : OSSFederationCredentialProvider() {

    private var token: OSSFederationToken? = null

    override fun getFederationToken(): OSSFederationToken {
        return token!!
    }

    fun updateOSSFederationToken(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        expiration: String
    ) {
        token = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
    }
}
