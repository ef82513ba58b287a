/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters. On any exception it logs a warning and returns an empty string.
 */
package com.ld.track.utils

import android.util.Log
import okhttp3.internal.and
import java.security.MessageDigest

internal object Md5Utils {

    @JvmStatic
    fun md5(string: String): String {
        return md5Hex(string.toByteArray())
    }

    @JvmStatic
    private fun md5Hex(data: ByteArray): String {
        var resultString: String = ""
        try {
            // Create Hash using Android's built-in implementation
            val digest = MessageDigest.getInstance("MD5")

            // add string bytes
            digest.update(data)

            // get hash bytes
            val hash = digest.digest()

            // create hex
            val DIGITS =
                charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
            val hex = StringBuilder(hash.size * 2)
            for (b in hash) {
                // The byte is masked as an int, so negative bytes index correctly; for example,
                // 0xAB gives 0xA0, shifted down to 10 for 'A', then 0x0B for 'B'.
                hex.append(DIGITS[b.and(0xf0).ushr(4)])
                hex.append(DIGITS[b.and(0x0f)])
            }
            resultString = hex.toString()
        } catch (e: Exception) {
            Log.w("Algorithms.java getMD5", Log.getStackTraceString(e))
        }
        return resultString
    }
}
