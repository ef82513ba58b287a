/*
 * A Parcelable holder of credential, token, expiry, bucket, path and domain strings, so it can
 * travel in Intents or Bundles.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AliYunStsBo(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String,
    val parentPath: String,
    val bucket: String,
    val requestId: String,
    val ossDomain: String?,
) : Parcelable
