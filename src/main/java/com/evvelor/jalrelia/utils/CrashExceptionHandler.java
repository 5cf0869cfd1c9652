/*
 * Records a crash to a text file before the process dies, then lets the earlier default handler
 * run. The earlier handler is read when the object is built, so construct it just before passing
 * it to Thread.setDefaultUncaughtExceptionHandler.
 */
package com.evvelor.jalrelia.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default uncaught-exception handler of the app: writes the stack trace of a crash to
 * files/&lt;dirName&gt;/&lt;filePrefix&gt;_yyyyMMdd_HHmmss.txt, then hands the exception on to the handler
 * that was installed before it (so the process still ends as usual).
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashExceptionHandler";

    private final Context context;
    private final String dirName;
    private final String filePrefix;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashExceptionHandler(Context context, String dirName, String filePrefix) {
        this.context = context;
        this.dirName = dirName;
        this.filePrefix = filePrefix;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrash(thread, ex);
        // Without an earlier handler, nothing runs after the file is written.
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, ex);
        }
    }

    private void saveCrash(Thread thread, Throwable ex) {
        try {
            File dir = new File(context.getFilesDir(), dirName);
            // If the directory cannot be created, no file is written, but the exception is still
            // passed on.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "create dir failed: " + dir);
                return;
            }
            // Names go down to the second, so two crashes in the same second share one file, and
            // FileWriter, which does not append, overwrites the first.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File file = new File(dir, filePrefix + "_" + time + ".txt");
            try (PrintWriter pw = new PrintWriter(new FileWriter(file))) {
                pw.println("thread: " + thread.getName());
                ex.printStackTrace(pw);
            }
        } catch (Exception e) {
            // Any Exception while writing is logged and swallowed, so the hand-off to the earlier
            // handler still happens.
            Log.e(TAG, "save crash failed", e);
        }
    }
}
