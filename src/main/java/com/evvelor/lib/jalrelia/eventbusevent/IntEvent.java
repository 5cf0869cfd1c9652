/*
 * Event used in two shapes: progress with a file number and list length, or an event code with a
 * type.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class IntEvent {
    private int progress;
    private int fileNum;
    private int fileListLen;
    private int event;
    private int type;

    public IntEvent(int progress, int fileNum, int fileListLen) {
        this.progress = progress;
        this.fileNum = fileNum;
        this.fileListLen = fileListLen;
    }

    /**
     * Stores type negated, so new IntEvent(3, 2).getType() returns -2. The three progress fields
     * stay 0 here, just as event and type stay 0 in the other constructor.
     */
    public IntEvent(int event, int type) {
        this.event = event;
        this.type = -type;
    }

    public int getProgress() {
        return progress;
    }

    public int getFileNum() {
        return fileNum;
    }

    public int getFileListLen() {
        return fileListLen;
    }

    public int getEvent() {
        return event;
    }

    public int getType() {
        return type;
    }
}
