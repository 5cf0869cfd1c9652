/*
 * Event payload with an integer status and a boxed acknowledgement flag.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class DealDataEvent {
    private int status;
    /**
     * Boxed, so it may be null as well as true or false; unboxing a null value throws.
     */
    private Boolean isAckCmdOK;

    /**
     * Leaves status at its default of 0.
     */
    public DealDataEvent(Boolean isAckCmdOK) {
        this.isAckCmdOK = isAckCmdOK;
    }

    public DealDataEvent(int status, Boolean isAckCmdOK) {
        this.status = status;
        this.isAckCmdOK = isAckCmdOK;
    }

    public Boolean getAckCmdOK() {
        return isAckCmdOK;
    }

    public void setAckCmdOK(Boolean ackCmdOK) {
        isAckCmdOK = ackCmdOK;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
