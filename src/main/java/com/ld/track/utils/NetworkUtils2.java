/*
 * Reports whether the device has a usable active network, returning false whenever the
 * network-state permission check fails, a lookup yields null, or an exception is thrown.
 */
package com.ld.track.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkUtils2 {

  @SuppressLint({"WrongConstant"})
  public static boolean isNetworkAvailable(Context context) {
    if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
      return false;
    }
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager == null) {
        return false;
      }
      Network activeNetwork = connectivityManager.getActiveNetwork();
      if (activeNetwork == null) {
        return false;
      }
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
      if (networkCapabilities == null) {
        return false;
      }
      // True if the active network has any of five transport types or one capability. These are
      // passed as raw integer constants from NetworkCapabilities, which is why the WrongConstant
      // lint warning is suppressed on this method.
      return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(7) || networkCapabilities.hasTransport(4) || networkCapabilities.hasCapability(16);
    } catch (Exception e) {
      Logger2.logException(e);
      return false;
    }
  }
}
