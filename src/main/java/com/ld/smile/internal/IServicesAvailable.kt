package com.ld.smile.internal

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Tells whether Google Play services can be used on this device.
 */
interface IServicesAvailable {
    fun isGoogleAvailable(context: Context): Boolean
}

/**
 * Asks GoogleApiAvailability; a device without Play services answers false.
 */
class DefaultServiceAvailable : IServicesAvailable {
    override fun isGoogleAvailable(context: Context): Boolean = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
}
