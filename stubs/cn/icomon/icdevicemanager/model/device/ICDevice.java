// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.device.ICDevice): a scale, known by its MAC address.
package cn.icomon.icdevicemanager.model.device;

public class ICDevice {
    private String macAddr;

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
