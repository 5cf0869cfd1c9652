// Stand-in for XAOP (com.xuexiang.xaop.XAOP): keeps the AOP settings. Nothing is woven in this build, so the
// interceptor and the permission listener are stored but never called.
package com.xuexiang.xaop;

import android.app.Application;

import com.xuexiang.xaop.logger.XLogger;

import java.util.List;

public final class XAOP {

    /** Decides whether an intercepted call (of the given type) is blocked; joinPoint is the woven call. */
    public interface IInterceptor {
        boolean intercept(int type, Object joinPoint) throws Throwable;
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied(List<String> permissionsDeniedForever);
    }

    private static Application sContext;
    private static IInterceptor sInterceptor;
    private static OnPermissionDeniedListener sOnPermissionDeniedListener;

    private XAOP() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }

    public static void debug(boolean isDebug) {
        XLogger.debug(isDebug);
    }

    public static void setPriority(int priority) {
        XLogger.setPriority(priority);
    }

    public static void setInterceptor(IInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static IInterceptor getInterceptor() {
        return sInterceptor;
    }

    public static void setOnPermissionDeniedListener(OnPermissionDeniedListener listener) {
        sOnPermissionDeniedListener = listener;
    }

    public static OnPermissionDeniedListener getOnPermissionDeniedListener() {
        return sOnPermissionDeniedListener;
    }
}
