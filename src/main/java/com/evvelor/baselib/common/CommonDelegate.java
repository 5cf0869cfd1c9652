/*
 * Keeps one process-wide RemoteLinkerDelegate: callers get the singleton, register an
 * implementation, and later read the same one back.
 */
package com.evvelor.baselib.common;

public class CommonDelegate {

    private RemoteLinkerDelegate remoteLinkerDelegate;

    private static CommonDelegate instance;

    public static CommonDelegate getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (null == instance) {
            synchronized (CommonDelegate.class) {
                if (null == instance) {
                    instance = new CommonDelegate();
                }
            }
        }

        return instance;
    }

    /**
     * Replaces any earlier delegate; until this runs, getRemoteLinkerDelegate returns null.
     */
    public void register(RemoteLinkerDelegate remoteLinkerDelegate) {
        this.remoteLinkerDelegate = remoteLinkerDelegate;
    }

    public RemoteLinkerDelegate getRemoteLinkerDelegate() {
        return remoteLinkerDelegate;
    }
}
