/*
 * Wraps one SharedPreferences file per name and reuses a single wrapper for each file name across
 * the process. Readers return fixed defaults (null, 0, 0.0 or false) for missing keys. Each write
 * changes one key through apply(), which updates memory at once and writes to disk in the
 * background.
 */
package com.ld.track.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharedPrefsUtils {
  /**
   * Keyed by the resolved file name; the concurrent map lets getInstance read without locking.
   */
  private static final Map<String, SharedPrefsUtils> instances = new ConcurrentHashMap<>();

  private SharedPreferences prefs;

  private SharedPrefsUtils(Context context, String name) {
    // The application context is held, not the caller's, so a passed-in activity is not retained.
    this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public final String getString(String key) {
    return this.prefs.getString(key, null);
  }

  /**
   * A stored 0 and a missing key both read as 0, so use contains to tell them apart.
   */
  public final int getInt(String key) {
    return this.prefs.getInt(key, 0);
  }

  public final long getLong(String key) {
    return this.prefs.getLong(key, 0L);
  }

  public final float getFloat(String key) {
    return this.prefs.getFloat(key, 0.0f);
  }

  public final boolean getBoolean(String key) {
    return this.prefs.getBoolean(key, false);
  }

  public final boolean contains(String key) {
    return this.prefs.contains(key);
  }

  public final void remove(String key) {
    this.prefs.edit().remove(key).apply();
  }

  public final void putInt(String key, int value) {
    this.prefs.edit().putInt(key, value).apply();
  }

  public final void putLong(String key, long value) {
    this.prefs.edit().putLong(key, value).apply();
  }

  public final void putFloat(String key, float value) {
    this.prefs.edit().putFloat(key, value).apply();
  }

  public final void putBoolean(String key, boolean value) {
    this.prefs.edit().putBoolean(key, value).apply();
  }

  public final void putString(String key, String value) {
    this.prefs.edit().putString(key, value).apply();
  }

  public static SharedPrefsUtils getInstance(Context context, String name) {
    // A null or whitespace-only name falls back to the default file
    boolean blank = true;
    if (name != null) {
      int length = name.length();
      for (int i = 0; i < length; i++) {
        if (!Character.isWhitespace(name.charAt(i))) {
          blank = false;
          break;
        }
      }
    }
    // Names are not trimmed: "  " maps to spUtils, but " a " opens a file whose name keeps its
    // spaces.
    String fileName = blank ? "spUtils" : name;
    // Double-checked creation: the lock is taken only on a miss, and the second get inside it
    // stops two threads from both creating a wrapper for the same name. The first caller's context
    // is used, and later contexts for that name are ignored.
    SharedPrefsUtils sharedPrefsUtils = instances.get(fileName);
    if (sharedPrefsUtils == null) {
      synchronized (SharedPrefsUtils.class) {
        sharedPrefsUtils = instances.get(fileName);
        if (sharedPrefsUtils == null) {
          sharedPrefsUtils = new SharedPrefsUtils(context, fileName);
          instances.put(fileName, sharedPrefsUtils);
        }
      }
      return sharedPrefsUtils;
    }
    return sharedPrefsUtils;
  }
}
