// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.device.ICUserInfo): the person standing on the scale.
package cn.icomon.icdevicemanager.model.device;

import cn.icomon.icdevicemanager.model.other.ICConstant.ICBFAType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICPeopleType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerMeasureMode;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerUnit;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICSexType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICWeightUnit;

public class ICUserInfo {
    public long userId;
    public Integer userIndex = 1;
    /** Height in cm. */
    public Integer height = 172;
    /** Weight in kg. */
    public double weight = 60.0;
    public Integer age = 24;
    public double targetWeight = 50.0;
    public Integer weightDirection = 0;
    public ICSexType sex = ICSexType.ICSexTypeMale;
    public ICPeopleType peopleType = ICPeopleType.ICPeopleTypeNormal;
    public ICBFAType bfaType = ICBFAType.ICBFATypeWLA01;
    public ICWeightUnit weightUnit = ICWeightUnit.ICWeightUnitKg;
    public ICRulerUnit rulerUnit = ICRulerUnit.ICRulerUnitCM;
    public ICRulerMeasureMode rulerMode = ICRulerMeasureMode.ICRulerMeasureModeLength;
    public ICKitchenScaleUnit kitchenUnit = ICKitchenScaleUnit.ICKitchenScaleUnitG;
    public boolean enableMeasureImpendence = true;
    public boolean enableMeasureHr = true;
    public boolean enableMeasureBalance = true;
    public boolean enableMeasureGravity = true;

    public void setWeightUnit(ICWeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setRulerUnit(ICRulerUnit rulerUnit) {
        this.rulerUnit = rulerUnit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    @Override
    public String toString() {
        return "ICUserInfo{userId=" + userId + ", height=" + height + ", weight=" + weight + ", age=" + age + ", sex=" + sex + "}";
    }
}
