// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo): one scan result.
package cn.icomon.icdevicemanager.model.device;

public class ICScanDeviceInfo {
    private String name = "";
    private String macAddr = "";
    private int rssi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
