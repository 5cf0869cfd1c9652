/*
 * Marker event with no state; the boolean given to the constructor is ignored.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class CloseLoginActivityEvent {
    public CloseLoginActivityEvent(boolean b) {
    }
}
