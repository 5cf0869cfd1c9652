package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Carries the command text typed in the command dialog.
 */
public class CommandEvent {
    private String command;

    public CommandEvent(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
