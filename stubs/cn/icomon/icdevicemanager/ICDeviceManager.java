// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.ICDeviceManager): the entry point of the scale SDK.
// No scale protocol runs here: the manager keeps the added scales and the user list, reports
// that it started, never finds a scale when scanning, and answers settings and upgrades with
// "not connected" / "failed". An added scale's weighing handed to weigh() reaches the delegate.
package cn.icomon.icdevicemanager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICUserInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig;

public class ICDeviceManager {

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICConstant.ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICConstant.ICRemoveDeviceCallBackCode code);
    }

    public interface ICSettingCallback {
        void onCallBack(ICConstant.ICSettingCallBackCode code);
    }

    /** Scale settings; no scale is connected, so every setting reports that. */
    public static class ICSettingManager {
        public void setScaleUnit(ICDevice device, ICConstant.ICWeightUnit unit, ICSettingCallback callback) {
            callback.onCallBack(ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotConnected);
        }

        public void setRulerUnit(ICDevice device, ICConstant.ICRulerUnit unit, ICSettingCallback callback) {
            callback.onCallBack(ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotConnected);
        }
    }

    private static final ICDeviceManager INSTANCE = new ICDeviceManager();

    private ICDeviceManagerDelegate delegate;
    private Context context;
    private final List<ICDevice> devices = new ArrayList<>();
    private final List<ICDevice> connected = new ArrayList<>();
    private final List<ICUserInfo> users = new ArrayList<>();
    private ICUserInfo userInfo;
    private final ICSettingManager settingManager = new ICSettingManager();

    public static ICDeviceManager shared() {
        return INSTANCE;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        this.context = config.context;
        if (delegate != null) delegate.onInitFinish(true);
    }

    /** Folder the SDK would log to: "icomon" in the app's files folder. */
    public String getLogPath() {
        if (context == null) return "";
        return new File(context.getFilesDir(), "icomon").getAbsolutePath();
    }

    public ICSettingManager getSettingManager() {
        return settingManager;
    }

    public boolean isBLEEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Scanning finds no scale here. */
    public void scanDevice(ICScanDeviceDelegate scanDelegate) {
    }

    public void stopScan() {
    }

    public void updateUserInfo(ICUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserList(List<ICUserInfo> list) {
        users.clear();
        users.addAll(list);
    }

    public void addDevice(ICDevice device, ICAddDeviceCallBack callBack) {
        ICDevice known = find(device.getMacAddr());
        if (known == null) devices.add(device);
        callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess);
    }

    public void removeDevice(ICDevice device, ICRemoveDeviceCallBack callBack) {
        ICDevice known = find(device.getMacAddr());
        if (known != null) {
            devices.remove(known);
            connected.remove(known);
        }
        callBack.onCallBack(device, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess);
    }

    /** No scale is connected, so an upgrade fails at once. */
    public void upgradeDevice(ICDevice device, String filePath, ICConstant.ICOTAMode mode) {
        if (delegate != null) {
            delegate.onReceiveUpgradePercent(device, ICConstant.ICUpgradeStatus.ICUpgradeStatusFail, 0);
        }
    }

    public void stopUpgradeDevice(ICDevice device) {
    }

    /**
     * An added scale weighs: it is reported connected (the first time), then its weighing is
     * reported. A scale that was not added reports nothing.
     */
    public void weigh(String mac, ICWeightData data) {
        ICDevice device = find(mac);
        if (device == null || delegate == null) return;
        if (!connected.contains(device)) {
            connected.add(device);
            delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
        }
        delegate.onReceiveWeightData(device, data);
    }

    private ICDevice find(String mac) {
        for (ICDevice d : devices) {
            if (d.getMacAddr() != null && d.getMacAddr().equals(mac)) return d;
        }
        return null;
    }
}
