// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig): start-up settings of the device manager.
package cn.icomon.icdevicemanager.model.other;

import android.content.Context;

public class ICDeviceManagerConfig {
    public Context context;
}
