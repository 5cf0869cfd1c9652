/*
 * Realm model of one file, keyed by its int id. It keeps the file's name, a link to the DeviceInfo
 * it belongs to and the file's contents as a byte array.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FileRealm extends RealmObject {

    @PrimaryKey
    private int id;
    private String fileName;
    private DeviceInfo info;
    private byte[] data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public void setInfo(DeviceInfo info) {
        this.info = info;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
