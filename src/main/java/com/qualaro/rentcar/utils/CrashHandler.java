package com.qualaro.rentcar.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获: logs an uncaught crash, then hands it on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly; init installs it as the default handler.
     */
    private static CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The handler is installed only here, so context is always set by the time
        // uncaughtException runs.
        this.context = context;
        // init may run again (a new Application); never hand a crash on to ourselves.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "crash in thread " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        // Handing the crash on lets the replaced handler end the process as it would have without
        // this one.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
