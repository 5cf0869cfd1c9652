// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate): receives scan results.
package cn.icomon.icdevicemanager.callback;

import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;

public interface ICScanDeviceDelegate {
    void onScanResult(ICScanDeviceInfo scanDeviceInfo);
}
