// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.device.ICDeviceInfo): versions a connected scale reports.
package cn.icomon.icdevicemanager.model.device;

public class ICDeviceInfo {
    private String firmwareVer = "";
    private String hardwareVer = "";
    private String softwareVer = "";

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    @Override
    public String toString() {
        return "ICDeviceInfo{firmwareVer='" + firmwareVer + "', hardwareVer='" + hardwareVer + "', softwareVer='" + softwareVer + "'}";
    }
}
