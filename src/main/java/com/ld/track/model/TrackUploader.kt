/*
 * Sends a batch of events to the track service in one blocking call, adding a timestamp header and
 * a signature header made from the first 8 characters of a lowercase MD5 hash. getType2 tells the
 * RemoteDataCache base which service interface to load. uploadEvents waits on execute, so the
 * calling thread is held until the response arrives or an exception is caught.
 */
package com.ld.track.model

import com.google.gson.JsonObject
import com.ld.track.network.RemoteDataCache
import com.ld.track.utils.Logger2
import com.ld.track.utils.Md5Utils

class TrackUploader : RemoteDataCache<LDTrackService>() {

    override fun getType2(): Class<LDTrackService> {
        return LDTrackService::class.java
    }

    fun uploadEvents(json: String): Boolean {
        // The JSON is parsed as a list of objects, and its size goes into the signed string.
        val requestBody = parseList<JsonObject>(json)
        val size = requestBody.size
        Logger2.logDebug("uploadCollectData ($size) json： $json")
        val timestamp = System.currentTimeMillis()
        // A fixed prefix, the timestamp and the size shifted left by 10 (size times 1024) are
        // joined, so 3 events append 3072 right after the timestamp digits.
        val sign = "your_sign_salt*timestamp=" + timestamp + (size.toLong() shl 10)
        val md5 = Md5Utils.md5(sign).lowercase()
        val signature = md5.take(8)
        val headers = hashMapOf(
            "timestamp" to timestamp.toString(),
            "signature" to signature
        )

        val result = try {
            val response = (this.getOrLoad() as LDTrackService)
                .uploadData(headers, requestBody)
                .execute().body()
            // A null body and an unsuccessful body both count as failure, and any exception is
            // logged and also gives false.
            response != null && response.isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.logException(e)
            false
        }
        return result
    }
}
