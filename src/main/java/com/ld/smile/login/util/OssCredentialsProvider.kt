/*
 * Holds a federation token for the OSS client: the caller stores a token with
 * updateOSSFederationToken, and getFederationToken returns the last one stored.
 */
package com.ld.smile.login.util

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

class OssCredentialsProvider : OSSFederationCredentialProvider() {

    private var ossToken: OSSFederationToken? = null

    override fun getFederationToken(): OSSFederationToken {
        // Throws NullPointerException if called before any token has been stored.
        return ossToken!!
    }

    fun updateOSSFederationToken(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        expiration: String
    ) {
        ossToken = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
    }

}
