/*
 * Debug logging under one tag, switched on and off by setEnabled and silent by default. Info and
 * debug messages go through printLong, which splits text longer than MAX_LOG_LENGTH bytes into
 * several info-level entries and prefers to break at newlines. Errors and exceptions are logged at
 * error level as one entry.
 */
package com.ld.track.utils;

import android.util.Log;

public final class Logger2 {

  private static boolean enabled = false;
  private static final String TAG = "LD_LOG";
  /**
   * The chunk size counts bytes of the default-charset encoding, not characters.
   */
  private static final int MAX_LOG_LENGTH = 4000;

  public static void logInfo(String message) {
    if (enabled) {
      printLong(TAG, message);
    }
  }

  public static void logDebug(String message) {
    if (enabled) {
      printLong(TAG, message);
    }
  }

  public static void logError(String message) {
    if (enabled) {
      Log.e(TAG, message, null);
    }
  }

  /**
   * 智能分割长日志，在合适的位置断行
   */
  private static void printLong(String tag, String message) {
    try {
      if (message == null) {
        Log.i(tag, null, null);
        return;
      }

      byte[] bytes = message.getBytes();
      int length = bytes.length;

      if (length <= MAX_LOG_LENGTH) {
        Log.i(tag, message, null);
        return;
      }

      int start = 0;
      // Inside the loop, start + MAX_LOG_LENGTH is below length, so the min in findLineBreak never
      // clamps. For example, 10000 ASCII bytes with no newline log bytes 0-3999 and 4000-7999;
      // then 8000 is not below 6000, and the last 2000 bytes print after the loop.
      while (start < length - MAX_LOG_LENGTH) {
        // 在理想断点处查找换行符
        int end = findLineBreak(bytes, start);
        String chunk = new String(bytes, start, end - start);
        Log.i(tag, chunk, null);

        // 如果没找到换行符，则在最大长度处断开
        if (bytes[end] != '\n') {
          start = end;
        } else {
          start = end + 1; // 跳过换行符
        }
      }

      // 输出剩余部分
      if (start < length) {
        String remaining = new String(bytes, start, length - start);
        Log.i(tag, remaining, null);
      }
    } catch (Exception e) {
      if (enabled) {
        Log.e(TAG, "", e);
      }
    }
  }

  /**
   * 查找合适的换行符位置（在MAX_LOG_LENGTH范围内的最后一个\n）
   */
  private static int findLineBreak(byte[] bytes, int start) {
    int end = Math.min(start + MAX_LOG_LENGTH, bytes.length - 1);

    // 向前查找最后一个换行符
    for (int i = end; i > end - MAX_LOG_LENGTH; i--) {
      if (bytes[i] == '\n') {
        return i;
      }
    }

    // 否则在MAX_LOG_LENGTH以内最近的字符边界处断开
    while (end > start && (bytes[end] & 0xC0) == 0x80) {
      end--;
    }
    return end;
  }

  public static void logException(Exception exception) {
    if (enabled) {
      if (exception != null) {
        Log.e(TAG, "", exception);
      }
    }
  }

  public static void setEnabled(boolean enabled) {
    Logger2.enabled = enabled;
  }
}
