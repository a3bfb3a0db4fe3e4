// Small replacement for CrashManager's (com.nanchen.crashmanager) CrashApplication, written for
// this project: an Application whose onCreate installs an uncaught-exception handler that logs
// the crash (tag "CrashApplication") and then hands it on to the handler that was there before.
package com.nanchen.crashmanager;

import android.app.Application;
import android.util.Log;

public class CrashApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof CrashLogger)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(previous));
        }
    }

    private static class CrashLogger implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashLogger(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e("CrashApplication", "Uncaught exception in thread " + thread.getName(), ex);
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
