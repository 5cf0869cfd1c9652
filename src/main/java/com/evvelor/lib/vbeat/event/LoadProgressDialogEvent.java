/*
 * Event holding one package-visible int, set only through the constructor.
 */
package com.evvelor.lib.vbeat.event;

public class LoadProgressDialogEvent {
    int from;

    public LoadProgressDialogEvent(int from) {
        this.from = from;
    }
}
