/*
 * Installs a process-wide uncaught-exception handler that, once enabled, records the crash's stack
 * trace text as an app-crashed event, then runs registered callbacks and passes the crash on to
 * the handler that was set before it. Nothing is handled until install() runs, and enable() gates
 * only the event tracking. Callbacks and the handoff run whether or not tracking is enabled.
 * Callbacks live in one static list shared by all callers.
 */
package com.ld.track.crash;

import android.os.Process;

import com.ld.track.event.EventBuilder;
import com.ld.track.event.TrackEvent;
import com.ld.track.task.CoreHelper;
import com.ld.track.utils.Logger2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {


    /**
     * Static, so callbacks added before or after install() are all seen by the single handler;
     * addCallback skips null and entries already present by equals.
     */
    private static final ArrayList<CrashCallback> callbacks = new ArrayList<>();
    private static boolean enabled = false;
    /**
     * Field initializers run before the constructor body replaces the default, so this holds the
     * previous handler rather than this instance.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private static CrashReporter instance;

    private CrashReporter() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized so concurrent first calls create one instance and set the default handler once;
     * later calls do nothing.
     */
    public synchronized static void install() {
        if (null == instance) {
            instance = new CrashReporter();
        }

    }

    public static void enable() {
        enabled = true;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            JSONObject properties;
            Writer writer;
            PrintWriter printer;
            Throwable cause;
            if (enabled) {
                try {
                    properties = new JSONObject();
                    try {
                        writer = new StringWriter();
                        printer = new PrintWriter(writer);
                        throwable.printStackTrace(printer);
                        cause = throwable.getCause();
                        // Walks the cause chain, writing each cause's trace into the same writer
                        // after the top-level trace.
                        while (cause != null) {
                            cause.printStackTrace(printer);
                            cause = cause.getCause();
                        }
                        // Closing flushes the PrintWriter, so writer.toString() sees the full
                        // text.
                        printer.close();
                        properties.put("app_crashed_reason", writer.toString());

                    } catch (Exception e) {
                        Logger2.logException(e);
                    }

                    // Still tracked if building the trace failed, in which case the properties
                    // object carries no reason.
                    CoreHelper.getInstance().trackEvent(new EventBuilder().setEventName(TrackEvent.APP_CRASHED.getValue()).setProperties(properties));

                    try {
                        // Delays the callbacks and the handoff below by 400 ms after trackEvent
                        // returns.
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        Logger2.logException(e);
                    }

                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }

            Iterator iter = callbacks.iterator();
            while (iter.hasNext()) {
                CrashCallback callback = (CrashCallback) iter.next();
                // Each callback has its own try, so one that throws does not stop the others or
                // the handoff.
                try {
                    callback.onCrash();
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
            // With no earlier handler, the process kills itself and exits with status 10.
            if (defaultHandler != null)
                defaultHandler.uncaughtException(thread, throwable);
            else {
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        } catch (Exception ignore) {
        }
    }


    public static void addCallback(CrashCallback callback) {
        if (null != callback && !callbacks.contains(callback))
            callbacks.add(callback);
    }

    public interface CrashCallback {
        void onCrash();
    }
}
