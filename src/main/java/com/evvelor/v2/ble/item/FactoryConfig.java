package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Factory information to burn into a device: burn flag (bit 0 sn, bit 1 hardware version,
 * bit 2 branch code), hardware version (a letter), sn length, sn, branch code (8 bytes).
 */
public class FactoryConfig implements Convertible {
    private final int burnFlag;
    private final char hwVersion;
    private final String sn;
    private final String branchCode;

    public FactoryConfig(int burnFlag, char hwVersion, String sn, String branchCode) {
        this.burnFlag = burnFlag;
        this.hwVersion = hwVersion;
        this.sn = sn == null ? "" : sn;
        this.branchCode = branchCode == null ? "" : branchCode;
    }

    @Override
    public byte[] convert2Data() {
        byte[] snBytes = sn.getBytes(StandardCharsets.US_ASCII);
        byte[] code = Arrays.copyOf(branchCode.getBytes(StandardCharsets.US_ASCII), 8);
        byte[] data = new byte[3 + snBytes.length + code.length];
        data[0] = (byte) burnFlag;
        data[1] = (byte) hwVersion;
        data[2] = (byte) snBytes.length;
        System.arraycopy(snBytes, 0, data, 3, snBytes.length);
        System.arraycopy(code, 0, data, 3 + snBytes.length, code.length);
        return data;
    }
}
