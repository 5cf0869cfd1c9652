// Stand-in for the VTrump scale SDK (com.vtrump.vtble.VTModelIdentifier): identifies a scale model to scan for.
package com.vtrump.vtble;

public class VTModelIdentifier {
    private final int protocolVersion;
    private final int deviceType;
    private final int deviceSubType;
    private final int vendor;

    public VTModelIdentifier(int protocolVersion, int deviceType, int deviceSubType, int vendor) {
        this.protocolVersion = protocolVersion;
        this.deviceType = deviceType;
        this.deviceSubType = deviceSubType;
        this.vendor = vendor;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceSubType() {
        return deviceSubType;
    }

    public int getVendor() {
        return vendor;
    }
}
