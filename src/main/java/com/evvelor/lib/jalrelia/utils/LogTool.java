/*
 * Wraps android.util.Log and Toast behind static helpers that log under the tag VD. The d,
 * println, ts and tsl methods act only while the public static DEBUG flag is true, whereas every
 * wtf overload logs at debug level regardless of it. The d and println overloads prefix each
 * message with a fixed marker. getFileInfo describes its caller's method, file and line through
 * static fields shared by all threads.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class LogTool {
    /**
     * Public and mutable, so any code can switch the gated outputs off at runtime.
     */
    public static boolean DEBUG = true;
    static String TAG = "VD";
    /**
     * Scratch fields filled by getMethodNames and read back straight afterwards in getFileInfo.
     */
    static String className;
    static String methodName;
    static int lineNumber;

    private static void getMethodNames(StackTraceElement[] sElements) {
        // The trace is created inside getFileInfo, so index 0 is getFileInfo itself and index 1 is
        // the method that called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    private static StringBuffer getFileInfo() {
        StackTraceElement[] sElements = new Throwable().getStackTrace();

        getMethodNames(sElements);

        StringBuffer fi = new StringBuffer();

        // Produces text such as onCreate(MainActivity.java:42), where the middle part is the
        // source file name.
        fi.append(methodName).append("(");
        fi.append(className).append(":");
        fi.append(lineNumber).append(")");

        return fi;
    }

    /**
     * obj.toString() throws a NullPointerException for a null argument. ts and tsl accept null
     * instead, because string concatenation turns it into the text null.
     */
    public static void d(Object obj) {
        if (DEBUG) {
            Log.d(TAG, "打印：------      " + obj.toString());
        }
    }

    public static void d(int tag) {
        if (DEBUG) {
            Log.d(TAG, "打印：------      " + tag);
        }
    }

    public static void d(float f) {
        if (DEBUG) {
            Log.d(TAG, "打印：------      " + f);
        }
    }

    public static void d(boolean bool) {
        if (DEBUG) {
            Log.d(TAG, "打印：------      " + bool);
        }
    }

    public static void d(String tag, Object obj) {
        if (DEBUG) {
            Log.d(tag, "打印：------      " + obj.toString());
        }
    }

    public static void d(String tag, int value) {
        if (DEBUG) {
            Log.d(tag, "打印：------      " + value);
        }
    }

    public static void d(String tag, float f) {
        if (DEBUG) {
            Log.d(tag, "打印：------      " + f);
        }
    }

    public static void d(String tag, boolean bool) {
        if (DEBUG) {
            Log.d(tag, "打印：------      " + bool);
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, such as the main thread.
     */
    public static void ts(Context context, Object obj) {
        if (DEBUG) {
            Toast.makeText(context, obj + "", Toast.LENGTH_SHORT).show();
        }

    }

    public static void tsl(Context context, Object obj) {
        if (DEBUG) {
            Toast.makeText(context, obj + "", Toast.LENGTH_LONG).show();
        }

    }

    public static void println(Object obj) {

        if (DEBUG) {
            Log.d(TAG, "打印：------      " + obj.toString());
        }
    }

    /*信息的打印，简单的信息*/
    public static void wtf(String offend, String content) {
        Log.d(TAG, offend + ": " + content);
    }

    public static void wtf(Class<?> offend, String content) {
        Log.d(TAG, offend.getSimpleName() + ": " + content);
    }

    public static void wtf(Class<?> offend, String className, String content) {
        Log.d(TAG, offend.getSimpleName() + " " + className + ": " + content);
    }


    public static void wtf(Context context, String content) {
        if (context != null) {
            Log.d(TAG, context.toString() + ": " + content);
        }
    }

    public static void wtf(Fragment fragment, String content) {
        // getCanonicalName can return null, for example for anonymous subclasses, and
        // concatenation then logs null as the prefix.
        Log.d(TAG, fragment.getClass().getCanonicalName() + ": " + content);
    }

    /**
     * Each content is followed by a space, so the message always ends with one trailing space.
     */
    public static void wtf(Object object, String... contents) {
        StringBuilder builder = new StringBuilder();
        for (String content : contents) {
            builder.append(content).append(" ");
        }
        String classCanonicalName = object.getClass().getCanonicalName();
        // Anonymous and local classes have no canonical name, so nothing is logged for them.
        if (classCanonicalName == null) return;
        // Only the part after the last dot is kept, so a.b.Outer.Inner gives Inner.
        if (classCanonicalName.contains(".")) {
            String[] classes = classCanonicalName.split("\\.");
            classCanonicalName = classes[classes.length - 1];
        }
        Log.d(TAG, classCanonicalName + ": " + builder);
    }
}
