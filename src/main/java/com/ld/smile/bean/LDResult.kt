package com.ld.smile.bean

/**
 * The user and pay centres' answer: code 200 is success, msg explains a failure.
 */
data class LDResult<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/** sdk/initSdk's answer: the session id of this device. */
data class InitBean(val sid: String? = null)

/** sdk/refreshCaptcha's answer. */
data class CaptchaBean(val captchaId: String? = null, val captchaUrl: String? = null)

/** Handed to the cooling-off action when the account is waiting to be deleted. */
data class CoolingOffBean(val userId: String? = null, val cancelTime: Long? = null)
