package com.ld.smile.login

/**
 * How a user signed in; value is what the user centre's loginMode field carries and what the
 * cached user keeps as its loginType.
 */
enum class LoginMode(val value: String) {
    NONE("NONE"),
    FACEBOOK("FACEBOOK"),
    GOOGLE("GOOGLE"),
    LINE("LINE"),
    H5("H5"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    USERNAME("USERNAME"),
    SID("SID"),
    SVR_TMP_TOKEN("SVR_TMP_TOKEN"),
    AUTO("AUTO");

    companion object {
        /** The mode whose value is [value]; NONE for any other text. */
        @JvmStatic
        fun parse(value: String?): LoginMode = entries.firstOrNull { it.value == value } ?: NONE
    }
}

/** Why a verification code is sent; value is the sendType field. */
enum class SendType(val value: String) {
    LOGIN("1"),
    REGISTER("2"),
    RESET_PASSWORD("3"),
    BIND("4"),
    CHANGE_EMAIL("5"),
    CANCEL_ACCOUNT("6")
}
