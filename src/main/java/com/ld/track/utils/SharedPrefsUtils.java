package com.ld.track.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One wrapper per preferences file name, kept in a static map for the life of the process.
 */
public final class SharedPrefsUtils {
  private static final Map<String, SharedPrefsUtils> instances = new ConcurrentHashMap<>();

  private SharedPreferences prefs;

  private SharedPrefsUtils(Context context, String str) {
    // The application context is held, not the caller's, so a passed-in activity is not retained.
    this.prefs = context.getApplicationContext().getSharedPreferences(str, Context.MODE_PRIVATE);
  }

  public final String getString(String str) {
    // Missing keys read as null, 0, 0.0f or false, so a stored zero or false looks like absence;
    // use contains to tell them apart.
    return this.prefs.getString(str, null);
  }

  public final int getInt(String str) {
    return this.prefs.getInt(str, 0);
  }

  public final long getLong(String str) {
    return this.prefs.getLong(str, 0L);
  }

  public final float getFloat(String str) {
    return this.prefs.getFloat(str, 0.0f);
  }

  public final boolean getBoolean(String str) {
    return this.prefs.getBoolean(str, false);
  }

  public final boolean contains(String str) {
    return this.prefs.contains(str);
  }

  public final void remove2(String str) {
    // This and the put methods use apply(): memory updates at once, the disk write is asynchronous
    // and reports no result.
    this.prefs.edit().remove(str).apply();
  }

  public final void putInt2(String str, int i) {
    this.prefs.edit().putInt(str, i).apply();
  }

  public final void putLong2(String str, long j) {
    this.prefs.edit().putLong(str, j).apply();
  }

  public final void putFloat2(String str, float f) {
    this.prefs.edit().putFloat(str, f).apply();
  }

  public final void putBoolean2(String str, boolean z) {
    this.prefs.edit().putBoolean(str, z).apply();
  }

  public final void putString2(String str, String str2) {
    this.prefs.edit().putString(str, str2).apply();
  }

  public static SharedPrefsUtils getInstance(Context context, String str) {
    // A null or whitespace-only name falls back to the default file
    boolean blank = true;
    if (str != null) {
      int length = str.length();
      for (int i = 0; i < length; i++) {
        if (!Character.isWhitespace(str.charAt(i))) {
          blank = false;
          break;
        }
      }
    }
    String str2 = blank ? "spUtils" : str;
    SharedPrefsUtils sharedPrefsUtils = instances.get(str2);
    if (sharedPrefsUtils == null) {
      // Rechecked under the class lock so concurrent first calls for one name create only one
      // instance.
      synchronized (SharedPrefsUtils.class) {
        sharedPrefsUtils = instances.get(str2);
        if (sharedPrefsUtils == null) {
          sharedPrefsUtils = new SharedPrefsUtils(context, str2);
          instances.put(str2, sharedPrefsUtils);
        }
      }
      return sharedPrefsUtils;
    }
    return sharedPrefsUtils;
  }
}
