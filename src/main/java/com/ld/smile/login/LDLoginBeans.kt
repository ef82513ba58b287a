package com.ld.smile.login

import android.app.Activity

/** What a sign-in service answers: its token, the user's id and name there, and a picture. */
data class LDLoginResult(
    val token: String? = null,
    val id: String? = null,
    val name: String? = null,
    val fbIconUrl: String? = null
)

/** A third-party account bound to a user. */
data class LDThirdUserInfo(
    val loginMode: String? = null,
    val thirdUserId: String? = null,
    val nickname: String? = null,
    val headPortraitUrl: String? = null
)

/** user/checkEmailAccount's answer: whether the address has an account, and how it signs in. */
data class LDCheckEmailInfo(
    val exist: Boolean? = null,
    val hasPassword: Boolean? = null
)

/** An upload ticket for the object storage: where to put the file and the short-lived keys. */
data class LDUploadAuth(
    val endpoint: String? = null,
    val bucketName: String? = null,
    val objectKey: String? = null,
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
    val expiration: String? = null,
    val url: String? = null
)

/** The H5 login page: its address, title, request code and the JS object it gets. */
class LDH5Config(
    private val url: String,
    private val title: String,
    private val requestCode: Int,
    private val interfaceName: String,
    private val interfaceObject: (Activity) -> Any?,
    private val themeStyle: ThemeStyle? = null
) {
    fun url() = url
    fun title() = title
    fun requestCode() = requestCode
    fun interfaceName(): String? = interfaceName
    fun interfaceObject() = interfaceObject
    fun themeStyle() = themeStyle

    /** Page colours and icons; 0 keeps the layout's own. */
    class ThemeStyle(
        val mainLayoutBackgroundColor: Int = 0,
        val topBarTitleColor: Int = 0,
        val topBarTitleSize: Int = 0,
        val topBarIvLeftResId: Int = 0
    )
}
