package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * A keyed message from the detail screen to its fragments, with an optional boolean or int value.
 */
public class DetailFragInteractionEvent {
    private String key;
    private boolean value;
    private int intValue;

    public DetailFragInteractionEvent(String key) {
        this.key = key;
    }

    public DetailFragInteractionEvent(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    public DetailFragInteractionEvent(String key, int intValue) {
        this.key = key;
        this.intValue = intValue;
    }

    public String getKey() {
        return key;
    }

    public boolean isValue() {
        return value;
    }

    public int getIntValue() {
        return intValue;
    }
}
