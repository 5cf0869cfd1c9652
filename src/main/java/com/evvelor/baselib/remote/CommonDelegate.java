/*
 * Holds one process-wide RemoteLinkerDelegate: register stores it on the lazily created shared
 * instance, and getRemoteLinkerDelegate reads it back.
 */
package com.evvelor.baselib.remote;

public class CommonDelegate {

    private static CommonDelegate instance;
    private RemoteLinkerDelegate remoteLinkerDelegate;


    public static CommonDelegate getInstance() {
        if (instance == null) {
            synchronized (CommonDelegate.class) {
                if (instance == null) {
                    instance = new CommonDelegate();
                }
            }
        }
        return instance;
    }

    public CommonDelegate() {
    }

    public void register(RemoteLinkerDelegate remoteLinkerDelegate){
        this.remoteLinkerDelegate = remoteLinkerDelegate;
    }

    /**
     * Returns null until register is called; a later register replaces the earlier delegate.
     */
    public RemoteLinkerDelegate getRemoteLinkerDelegate(){
        return remoteLinkerDelegate;
    }
}
