/*
 * Gathers device, app, SIM, time-zone and distribution-channel values as strings. Each value is
 * computed once, on first read, through a lazy property, and a lookup that throws becomes an empty
 * string, so callers never handle an exception. The channel value comes from an app metadata entry
 * that is mapped to a numeric code. A separate emulator check combines build fields, the network
 * operator name and the CPU ABI that getprop reports.
 */
package app.common

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.TimeZone

object DeviceInfo {
    /**
     * Gives back the same singleton as DeviceInfo itself.
     */
    val instance: DeviceInfo get() = this

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads run the loader once, and
     * later reads reuse the cached string even when it is empty.
     */
    val deviceId: String by lazy { loadDeviceId() }

    val deviceModel: String by lazy { loadDeviceModel() }

    val appVersion: String by lazy { loadAppVersion() }

    val sdkVersion: String by lazy { loadSdkVersion() }

    val simCountry: String by lazy { loadSimCountry() }

    val simOperator: String by lazy { loadSimOperator() }

    val timeZoneId: String by lazy { loadTimeZoneId() }

    val channel: String by lazy { loadChannel() }

    private fun loadDeviceId(): String {
        return runCatching { DeviceUtils.getUniqueDeviceId() }.getOrDefault("")
    }

    private fun loadDeviceModel(): String {
        // Joins manufacturer and model with an underscore, so maker A and model B give A_B.
        return runCatching { DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel() }.getOrDefault("")
    }

    private fun loadAppVersion(): String {
        return runCatching { AppUtils.getAppVersionName() }.getOrDefault("")
    }

    private fun loadSdkVersion(): String {
        return runCatching { DeviceUtils.getSDKVersionName() }.getOrDefault("")
    }

    private fun loadSimCountry(): String {
        return try {
            // If the telephony service is absent, the non-null cast throws and the catch returns
            // an empty string instead.
            val manager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return manager.simCountryIso
        } catch (e: Throwable) {
            LogUtils.e(e.message.toString())
            return ""
        }
    }

    private fun loadSimOperator(): String {
        return try {
            val manager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return manager.simOperator
        } catch (e: Throwable) {
            LogUtils.e(e.message.toString())
            return ""
        }
    }

    private fun loadTimeZoneId(): String {
        return try {
            TimeZone.getDefault().id
        } catch (e: Throwable) {
            LogUtils.e(e.message.toString())
            return ""
        }
    }

    private fun loadChannel(): String {
        return buildChannelId()
    }

    // 根据渠道元数据返回渠道编号
    fun buildChannelId(): String {
        val c = MetaDataUtils.getMetaDataInApp(/* name = */ "CHANNEL_ID_VALUE")
        // A blank or missing metadata value falls back to the share channel; for example, metadata
        // -GooglePlay yields 1002, blank or -Share yields 1003, and any other value yields 999,
        // returned as a decimal string.
        val channel = if (c.isNullOrBlank()) "ObroTo${"-Share"}" else "ObroTo${c}"
        val channelId = when (channel) {
            "ObroTo${"-GooglePlay"}" -> 1002
            "ObroTo${"-Share"}" -> 1003
            else -> 999
        }
        return channelId.toString()
    }

    /**
     * 判断当前Android系统是否在模拟器里
     * @return boolean
     */
    fun isEmulator(): Boolean {
        // Any Throwable that escapes the checks below makes the method report false.
        try {
            //基本特征判别
            if ((Build.FINGERPRINT.startsWith("generic")
                        || (Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox"))
                        || (Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys"))
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MODEL.equals("MuMu", ignoreCase = true)
                        || Build.MANUFACTURER.contains("Genymotion")
                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        || ("google_sdk" == Build.PRODUCT))
            ) {
                return true
            }

            var operator: String = ""
            // run is inline, so the return inside it exits isEmulator directly; an operator name
            // of android, in any letter case, counts as an emulator.
            run {
                val manager: TelephonyManager? =
                    Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                if (manager != null) {
                    manager.networkOperatorName?.let { operator = it }
                }
                val lowerOperator = operator.lowercase(Locale.getDefault())
                if (lowerOperator == "android") {
                    return true
                }
            }

            //CPU信息特征判别
            try {
                //cpu abi
                val ret = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
                // Only the first output line of getprop is read; if running or reading it fails,
                // the error is printed and detection goes on to return false.
                val cpuAbi = BufferedReader(InputStreamReader(ret.inputStream)).use { bufferedReader ->
                    bufferedReader.readLine()
                }
                if (cpuAbi!!.contains("x86")) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Throwable) {
            return false
        }

        return false
    }

}
