/*
 * A Runnable whose run method returns at once, doing nothing.
 */
package com.evvelor.lib.jalrelia.customerclass;

public class StaticRunable implements Runnable {
    @Override
    public void run() {

    }
}
