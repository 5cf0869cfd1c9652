package com.evvelor.lib.jalrelia.iabevents;

/**
 * Asks the purchase screen to act: 1 loads the products, 2 queries the orders.
 */
public class ActionEvent {
    private int action;

    public ActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
