package com.evvelor.jalrelia.obj;

import androidx.annotation.StringRes;

import com.evvelor.baselib.common.NormalRemoteLinkerBean;
import com.evvelor.baselib.obj.Bluetooth;

/**
 * One row of the device scan list. itemType picks the row layout (0 add-device header, 1 my
 * devices header, 3 non-Bluetooth B02, 4 remote view header, 6 own remote linker, 7 remote linker
 * shared by another account, 8/9 other rows); stickyName is the string resource of the section
 * header the row belongs to.
 */
public class ScanDeviceBean {
    private final int itemType;
    @StringRes
    private final int stickyName;
    private int model;
    private Bluetooth bluetooth;
    private NormalRemoteLinkerBean remoteLinkerBean;

    public ScanDeviceBean(int itemType, @StringRes int stickyName) {
        this.itemType = itemType;
        this.stickyName = stickyName;
    }

    /** A row for a device known only by its model, e.g. the non-Bluetooth B02 (model 24). */
    public ScanDeviceBean(int itemType, @StringRes int stickyName, int model) {
        this(itemType, stickyName);
        this.model = model;
    }

    /** A row for a scanned Bluetooth device; the model is the device's. */
    public ScanDeviceBean(int itemType, @StringRes int stickyName, Bluetooth bluetooth) {
        this(itemType, stickyName);
        this.bluetooth = bluetooth;
        this.model = bluetooth.getModel();
    }

    /** A row for a remote linker (own or shared). */
    public ScanDeviceBean(int itemType, @StringRes int stickyName, NormalRemoteLinkerBean remoteLinkerBean) {
        this(itemType, stickyName);
        this.remoteLinkerBean = remoteLinkerBean;
    }

    public int getItemType() {
        return itemType;
    }

    @StringRes
    public int getStickyName() {
        return stickyName;
    }

    public int getModel() {
        return model;
    }

    public Bluetooth getBluetooth() {
        return bluetooth;
    }

    public NormalRemoteLinkerBean getRemoteLinkerBean() {
        return remoteLinkerBean;
    }

    @Override
    public String toString() {
        return "ScanDeviceBean{itemType=" + itemType + ", model=" + model + ", bluetooth=" + bluetooth
                + ", remoteLinkerBean=" + remoteLinkerBean + "}";
    }
}
