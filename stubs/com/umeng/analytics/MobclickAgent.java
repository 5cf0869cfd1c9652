// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common): the app only reports page visits to it.
// The served class fails the JVM's bytecode verifier ("Expecting a stackmap frame"), so this plain class takes its
// place in the build with the members the app calls; it keeps nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
