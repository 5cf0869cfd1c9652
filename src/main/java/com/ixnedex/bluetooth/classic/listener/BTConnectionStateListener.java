/*
 * Declares one no-argument callback that implementers receive when a disconnect is reported.
 */
package com.ixnedex.bluetooth.classic.listener;

public interface BTConnectionStateListener {
    void onBTDisconnect();
}
