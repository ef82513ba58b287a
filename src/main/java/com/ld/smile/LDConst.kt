package com.ld.smile

/**
 * Values marked const are inlined where they are used. DEFAULT_CONNECT_TIME_OUT and TAG are plain
 * vars, so they can be reassigned at runtime and every later read sees the new value.
 */
object LDConst {
    // 默认缓存目录名称
    const val DEFAULT_CACHE_DIR_NAME = "ldsdk"

    // SP名称
    const val SP_NAME = "ld_pref"

    // 成功码
    const val DEFAULT_SUCCESS_CODE = 200

    // 中台基础地址（https）
    const val DEFAULT_BASE_HOST = "https://usersdk.vendor.example/"

    // 中台测试基础地址（https）
    const val DEFAULT_BASE_TEST_HOST = "https://test-overseas-usercenter.vendor.example/"
    /**
     * Pay service hosts, production then test. Like the user-center hosts, they end with a slash.
     */
    const val DEFAULT_PAY_BASE_URL = "https://paysdk.vendor.example/"
    const val DEFAULT_PAY_BASE_TEST_URL = "https://test-overseas-paycenter.vendor.example/"

    // The setting that points the SDK's hosts at a server on this machine
    const val SERVER_URL_PROPERTY = "app.server.url"

    // 中台数据地址
    const val DEFAULT_MIDDLE_DATA_URL = "https://middledata.analytics.example"

    // 默认读超时
    const val DEFAULT_READ_TIME_OUT = 30

    // 默认写超时
    const val DEFAULT_WRITE_TIME_OUT = 30

    // 默认手机系统类型
    const val DEFAULT_SDK_PLATFORM = "Android"

    /**
     * 鸿蒙系统标识
     */
    const val DEFAULT_HARMONY_SYSTEM = "Harmony"

    // 连接超时配置
    var DEFAULT_CONNECT_TIME_OUT = 30

    // Log TAG
    var TAG = "LD_LOG"

    //用户信息key
    const val KEY_USER_INFO = "KEY_LD_USER_INFO"

    //cpi列表key
    const val KEY_CPI_LIST = "KEY_LD_CPI_LIST"

    //唯一标识符guid
    const val KEY_GUID = "KEY_LD_GUID"

    //广告标识符
    const val KEY_ADVERT_ID = "KEY_LD_ADVERT_ID"

    //sid key
    const val KEY_SID = "KEY_LD_SID"

    // 中台协议版本
    const val DEFAULT_PROTOCOL_VERSION = "1"

    // sdk版本号请求头key
    const val HEADER_SDK_VERSION = "sdk_version"
}
