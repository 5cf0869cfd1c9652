/*
 * Plain holder for two file name strings, rFile and aFile, set and read through getters and
 * setters with no checks.
 */
package com.evvelor.lib.duoek.model;

public class RecordFileItem {
    private String rFile;
    private String aFile;

    public RecordFileItem() {
    }

    public String getrFile() {
        return rFile;
    }

    public void setrFile(String rFile) {
        this.rFile = rFile;
    }

    public String getaFile() {
        return aFile;
    }

    public void setaFile(String aFile) {
        this.aFile = aFile;
    }
}
