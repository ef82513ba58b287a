/*
 * Runs submitted tasks one at a time, in order, on a single dedicated HandlerThread, which is
 * created and started when the shared instance is first requested.
 */
package com.ld.track.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {


  private static final String THREAD_NAME = "zzc";

  private final Handler handler;

  public static final class ExecutorHolder {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static BackgroundExecutor getInstance() {
      return INSTANCE;
    }
  }

  public static BackgroundExecutor getInstance() {
    return ExecutorHolder.getInstance();
  }

  private BackgroundExecutor() {
    final HandlerThread thread = new HandlerThread(THREAD_NAME);
    thread.start();
    this.handler = new Handler(thread.getLooper());
  }

  /**
   * Queued copies of the same Runnable object are removed first, so posting it twice before it
   * runs gives one run, not two.
   */
  public final void post(Runnable runnable) {
    handler.removeCallbacks(runnable);
    handler.postDelayed(runnable, 0L);
  }
}
