/*
 * Builds the user profile the scale library needs for body-composition measurements, around an
 * ICUserInfo that exists from construction. The setters return this for chaining. The int-taking
 * setters translate app codes into library enums and leave the current value untouched when a code
 * is not recognised. setUserInfo fills the basic profile in one call. getData hands the live
 * ICUserInfo to the library, so later setter calls still change what the library holds.
 */
package com.evvelor.baselib.ble.lescale.data;

import cn.icomon.icdevicemanager.model.device.ICUserInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICBFAType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICPeopleType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerMeasureMode;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerUnit;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICSexType;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICWeightUnit;

public class UserInfo {
    /**
     * Created eagerly, so getters and setters work before any other call. Until set, its fields
     * hold whatever defaults ICUserInfo gives them.
     */
    private ICUserInfo icUserInfo = new ICUserInfo();

    /**
     * Applies height, age, sex and people type through the same mapping setters, then fixes
     * userIndex at 1. A gender of 5, for example, matches no branch, so the previous sex stays.
     */
    public UserInfo setUserInfo(int height, int age, int gender, int peopleType) {
        setHeight(height);
        setAge(age);
        setSex(gender);
        setPeopleType(peopleType);
        setUserIndex(1);
        return this;
    }

    /**
     * Set unique identification
     */
    public UserInfo setUserId(long userId) {
        this.icUserInfo.userId = userId;
        return this;
    }

    /**
     * Set weight unit: 0 kg; 1 lb; 2 st; 3 jin
     */
    public UserInfo setWeightUnit(int weightUnit) {
        // Codes outside 0 to 3 fall through every branch, so the unit is left as it was and no
        // error is raised.
        if (weightUnit == 0) {
            this.icUserInfo.setWeightUnit(ICWeightUnit.ICWeightUnitKg);
        } else if (weightUnit == 1) {
            this.icUserInfo.setWeightUnit(ICWeightUnit.ICWeightUnitLb);
        } else if (weightUnit == 2) {
            this.icUserInfo.setWeightUnit(ICWeightUnit.ICWeightUnitSt);
        } else if (weightUnit == 3) {
            this.icUserInfo.setWeightUnit(ICWeightUnit.ICWeightUnitJin);
        }
        return this;
    }

    /**
     * Ruler codes start at 1 here: 1 selects centimetres and 2 selects inches. 0 or any other
     * value changes nothing.
     */
    public UserInfo setRulerUnit(int rulerUnit) {
        if (rulerUnit == 1) {
            this.icUserInfo.setRulerUnit(ICRulerUnit.ICRulerUnitCM);
        } else if (rulerUnit == 2) {
            this.icUserInfo.setRulerUnit(ICRulerUnit.ICRulerUnitInch);
        }
        return this;
    }

    /**
     * Weight and target weight go through the library's own setters, while height, age and the
     * flags below are written to its fields directly.
     */
    public UserInfo setWeight(double weight) {
        this.icUserInfo.setWeight(weight);
        return this;
    }

    public UserInfo setTargetWeight(double targetWeight) {
        this.icUserInfo.setTargetWeight(targetWeight);
        return this;
    }

    /**
     * 0 maps to the normal type and 1 to the sportsman type. Any other value keeps the previous
     * people type.
     */
    public UserInfo setPeopleType(int peopleType) {
        if (peopleType == 0) {
            this.icUserInfo.peopleType = ICPeopleType.ICPeopleTypeNormal;
        } else if (peopleType == 1) {
            this.icUserInfo.peopleType = ICPeopleType.ICPeopleTypeSportman;
        }
        return this;
    }

    /**
     * Data requirements 0 male; 1 female; 2 unknown
     */
    public UserInfo setSex(int sex) {
        // Any code other than 0, 1 or 2 leaves the current sex unchanged.
        if (sex == 0) {
            this.icUserInfo.sex = ICSexType.ICSexTypeMale;
        } else if (sex == 1) {
            this.icUserInfo.sex = ICSexType.ICSexTypeFemal;
        } else if (sex == 2) {
            this.icUserInfo.sex = ICSexType.ICSexTypeUnknown;
        }
        return this;
    }

    public UserInfo setRulerMode(ICRulerMeasureMode rulerMode) {
        this.icUserInfo.rulerMode = rulerMode;
        return this;
    }

    public UserInfo setKitchenUnit(ICKitchenScaleUnit kitchenUnit) {
        this.icUserInfo.kitchenUnit = kitchenUnit;
        return this;
    }

    public UserInfo setBfaType(ICBFAType bfaType) {
        this.icUserInfo.bfaType = bfaType;
        return this;
    }

    public Integer getHeight() {
        return icUserInfo.height;
    }

    public UserInfo setHeight(Integer height) {
        this.icUserInfo.height = height;
        return this;
    }

    public double getWeight() {
        return icUserInfo.weight;
    }

    public Integer getAge() {
        return icUserInfo.age;
    }

    public UserInfo setAge(Integer age) {
        this.icUserInfo.age = age;
        return this;
    }

    public ICBFAType getBfaType() {
        return icUserInfo.bfaType;
    }

    public ICPeopleType getPeopleType() {
        return icUserInfo.peopleType;
    }

    public ICSexType getSex() {
        return icUserInfo.sex;
    }

    public ICWeightUnit getWeightUnit() {
        return icUserInfo.weightUnit;
    }

    public ICRulerUnit getRulerUnit() {
        return icUserInfo.rulerUnit;
    }

    public ICKitchenScaleUnit getKitchenUnit() {
        return icUserInfo.kitchenUnit;
    }

    public Integer getUserIndex() {
        return icUserInfo.userIndex;
    }

    /**
     * setUserInfo always resets this to 1, so a different index must be set after that call.
     */
    public UserInfo setUserIndex(Integer userIndex) {
        this.icUserInfo.userIndex = userIndex;
        return this;
    }

    public ICRulerMeasureMode getRulerMode() {
        return icUserInfo.rulerMode;
    }

    public boolean isEnableMeasureImpendence() {
        return icUserInfo.enableMeasureImpendence;
    }

    /**
     * These switches are written straight into the wrapped profile and read back unchanged by the
     * matching is-methods.
     */
    public UserInfo setEnableMeasureImpendence(boolean enableMeasureImpendence) {
        this.icUserInfo.enableMeasureImpendence = enableMeasureImpendence;
        return this;
    }

    public boolean isEnableMeasureHr() {
        return icUserInfo.enableMeasureHr;
    }

    public UserInfo setEnableMeasureHr(boolean enableMeasureHr) {
        this.icUserInfo.enableMeasureHr = enableMeasureHr;
        return this;
    }

    public boolean isEnableMeasureBalance() {
        return icUserInfo.enableMeasureBalance;
    }

    public UserInfo setEnableMeasureBalance(boolean enableMeasureBalance) {
        this.icUserInfo.enableMeasureBalance = enableMeasureBalance;
        return this;
    }

    public boolean isEnableMeasureGravity() {
        return icUserInfo.enableMeasureGravity;
    }

    public UserInfo setEnableMeasureGravity(boolean enableMeasureGravity) {
        this.icUserInfo.enableMeasureGravity = enableMeasureGravity;
        return this;
    }

    public double getTargetWeight() {
        return icUserInfo.targetWeight;
    }

    public Integer getWeightDirection() {
        return icUserInfo.weightDirection;
    }

    public UserInfo setWeightDirection(Integer weightDirection) {
        this.icUserInfo.weightDirection = weightDirection;
        return this;
    }

    /**
     * Returns the wrapped instance itself, not a copy. Changes made through this UserInfo after
     * the call are seen by whoever holds the result.
     */
    public  ICUserInfo getData() {
        return this.icUserInfo;
    }

}
