// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.other.ICConstant): the SDK's enums, only the values callers use.
package cn.icomon.icdevicemanager.model.other;

public class ICConstant {

    /** Body fat algorithm type, stored by the app as its int value. */
    public enum ICBFAType {
        ICBFATypeWLA01(0), ICBFATypeWLA02(1), ICBFATypeWLA03(2), ICBFATypeWLA04(3),
        ICBFATypeWLA05(4), ICBFATypeWLA06(5), ICBFATypeWLA07(6), ICBFATypeWLA08(7);

        private final int value;

        ICBFAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this int value; unknown values give the first type. */
        public static ICBFAType valueOf(int value) {
            for (ICBFAType t : values()) {
                if (t.value == value) return t;
            }
            return ICBFATypeWLA01;
        }
    }

    public enum ICBleState { ICBleStateUnknown, ICBleStatePoweredOff, ICBleStatePoweredOn }

    public enum ICConfigWifiState { ICConfigWifiStateSuccess, ICConfigWifiStateFail }

    public enum ICDeviceConnectState { ICDeviceConnectStateConnected, ICDeviceConnectStateDisconnected }

    public enum ICKitchenScaleUnit { ICKitchenScaleUnitG, ICKitchenScaleUnitMl, ICKitchenScaleUnitLb, ICKitchenScaleUnitOz }

    public enum ICMeasureStep { ICMeasureStepMeasureWeightData, ICMeasureStepMeasureOver }

    public enum ICPeopleType { ICPeopleTypeNormal, ICPeopleTypeSportman }

    public enum ICRulerMeasureMode { ICRulerMeasureModeLength, ICRulerMeasureModeGirth }

    public enum ICRulerUnit { ICRulerUnitCM, ICRulerUnitInch }

    public enum ICSexType { ICSexTypeUnknown, ICSexTypeMale, ICSexTypeFemal }

    public enum ICUpgradeStatus {
        ICUpgradeStatusUpgrading, ICUpgradeStatusSuccess, ICUpgradeStatusFail,
        ICUpgradeStatusFailFileInvalid, ICUpgradeStatusFailNotSupport
    }

    public enum ICWeightUnit { ICWeightUnitKg, ICWeightUnitLb, ICWeightUnitSt, ICWeightUnitJin }

    public enum ICAddDeviceCallBackCode { ICAddDeviceCallBackCodeSuccess, ICAddDeviceCallBackCodeFailed }

    public enum ICRemoveDeviceCallBackCode { ICRemoveDeviceCallBackCodeSuccess, ICRemoveDeviceCallBackCodeFailed }

    public enum ICOTAMode { ICOTAModeAuto }

    public enum ICSettingCallBackCode { ICSettingCallBackCodeSuccess, ICSettingCallBackCodeDeviceNotConnected }
}
