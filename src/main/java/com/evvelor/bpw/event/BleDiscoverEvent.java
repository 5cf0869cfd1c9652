/*
 * Carries one boolean discover flag, set in the constructor and read or replaced through its
 * accessors.
 */
package com.evvelor.bpw.event;

public class BleDiscoverEvent {


    private boolean discover;

    public boolean isDiscover() {
        return discover;
    }

    public void setDiscover(boolean discover) {
        this.discover = discover;
    }

    public BleDiscoverEvent(boolean discover) {
        this.discover = discover;
    }
}
