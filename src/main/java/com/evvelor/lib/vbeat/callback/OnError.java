/*
 * Callback that receives the Throwable describing a failure.
 */
package com.evvelor.lib.vbeat.callback;

public interface OnError {
    void onError(Throwable throwable);
}
