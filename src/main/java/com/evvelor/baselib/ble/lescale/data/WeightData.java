/*
 * Wraps one weight measurement from the scale library, or one rebuilt from a stored LescaleData,
 * together with its device. Every field is exposed through getters and setters that write straight
 * into the wrapped ICWeightData. setData adopts library objects as given. setLescaleData goes the
 * other way: it creates a fresh device and measurement, copies the stored values across, rebuilds
 * the impedance list according to the device type and then installs both. getLescaleData turns the
 * wrapper back into a new LescaleData via LescaleDataKt.parse, so data can move between the
 * database form and the library form in both directions.
 */
package com.evvelor.baselib.ble.lescale.data;

import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.data.ICWeightExtData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICBFAType;

import com.evvelor.baselib.device.DeviceTools;
import com.jalrelia.db.bodyfat.bean.LescaleData;

import java.util.ArrayList;
import java.util.List;

public class WeightData {
    /**
     * Has no access modifier, so other classes in this package can read or replace it directly. It
     * is null until setData or setLescaleData runs, and every measurement accessor throws
     * NullPointerException before then.
     */
    ICWeightData icWeightData;
    private ICDevice icDevice;

    /**
     * Keeps both references without copying, so later setter calls also change the caller's
     * ICWeightData.
     */
    public WeightData setData(ICDevice device, ICWeightData weightData) {
        this.icDevice = device;
        this.icWeightData = weightData;
        return this;
    }

    /**
     * Creates new library objects instead of reusing existing ones, so any device or measurement
     * this wrapper held before is dropped.
     */
    public WeightData setLescaleData(LescaleData data) {
        // Only the MAC address is carried over to the device; no other device property is
        // restored.
        this.icDevice = new ICDevice();
        this.icDevice.setMacAddr(data.getMacAddress());
        this.icWeightData = new ICWeightData();
        // isStabilized is not read from LescaleData, so every measurement rebuilt here starts as
        // stabilized.
        this.icWeightData.isStabilized=true;
        this.icWeightData.weight_g = data.getWeightG();
        this.icWeightData.weight_kg = data.getWeightKg();
        this.icWeightData.weight_lb = data.getWeightLb();
        this.icWeightData.weight_st = data.getWeightSt();
        this.icWeightData.weight_st_lb = data.getWeightStLb();
        this.icWeightData.precision_kg = data.getPrecisionKg();
        this.icWeightData.precision_lb = data.getPrecisionLb();
        this.icWeightData.precision_st_lb = data.getPrecisionStLb();
        this.icWeightData.kg_scale_division = data.getKgScaleDivision();
        this.icWeightData.lb_scale_division = data.getLbScaleDivision();
        this.icWeightData.temperature = data.getTemperature();
        this.icWeightData.isSupportHR = data.isSupportHR();
        this.icWeightData.hr = data.getHr();
        this.icWeightData.bmi = data.getBmi();
        this.icWeightData.bodyFatPercent = data.getBodyFatPercent();
        this.icWeightData.subcutaneousFatPercent = data.getSubcutaneousFatPercent();
        this.icWeightData.visceralFat = data.getVisceralFat();
        this.icWeightData.musclePercent = data.getMusclePercent();
        this.icWeightData.bmr = data.getBmr();
        this.icWeightData.boneMass = data.getBoneMass();
        this.icWeightData.moisturePercent = data.getMoisturePercent();
        this.icWeightData.physicalAge = data.getPhysicalAge();
        this.icWeightData.proteinPercent = data.getProteinPercent();
        this.icWeightData.smPercent = data.getSmPercent();
        this.icWeightData.electrode = data.getElectrode();
        this.icWeightData.bodyScore = data.getBodyScore();
        this.icWeightData.bodyType = data.getBodyType();
        this.icWeightData.targetWeight = data.getTargetWeight();
        this.icWeightData.time = data.getTime();
        this.icWeightData.imp = data.getImp();
        this.icWeightData.imp2 = data.getImp2();
        this.icWeightData.imp3 = data.getImp3();
        this.icWeightData.imp4 = data.getImp4();
        this.icWeightData.imp5 = data.getImp5();
        this.icWeightData.data_calc_type = data.getDataCalcType();
        this.icWeightData.bfa_type = ICBFAType.valueOf(data.getBfaType());
        this.icWeightData.impendenceType = data.getImpendenceType();
        this.icWeightData.impendenceProperty = data.getImpendenceProperty();
        // A new list is built on each call, so the rebuilt measurement does not share its
        // impedance list with the source record.
        List<Double> impendence = new ArrayList<>();
        // The device type is stored as text. parseInt throws NumberFormatException if it is null,
        // empty or not a whole number. In that case the wrapper still holds the new device and a
        // partly filled measurement whose impendences were never set, because both fields were
        // assigned above.
        int deviceType = Integer.parseInt(data.getDeviceType());
        // The eight-electrode check runs first, so a type matching both checks gets ten values. F4
        // devices get only the first value. Every other type falls to the else branch, which also
        // takes all ten. The list therefore has 1 entry for F4 and 10 for every other type.
        if (DeviceTools.INSTANCE.isWlFatElectrode8(deviceType)){
            impendence.add(data.getImpendences0());
            impendence.add(data.getImpendences1());
            impendence.add(data.getImpendences2());
            impendence.add(data.getImpendences3());
            impendence.add(data.getImpendences4());
            impendence.add(data.getImpendences5());
            impendence.add(data.getImpendences6());
            impendence.add(data.getImpendences7());
            impendence.add(data.getImpendences8());
            impendence.add(data.getImpendences9());
        } else if (DeviceTools.INSTANCE.isWlFatF4(deviceType)){
            // Only one value is used for this type; getImpendences1 to getImpendences9 are not
            // read.
            impendence.add(data.getImpendences0());
        } else{
            impendence.add(data.getImpendences0());
            impendence.add(data.getImpendences1());
            impendence.add(data.getImpendences2());
            impendence.add(data.getImpendences3());
            impendence.add(data.getImpendences4());
            impendence.add(data.getImpendences5());
            impendence.add(data.getImpendences6());
            impendence.add(data.getImpendences7());
            impendence.add(data.getImpendences8());
            impendence.add(data.getImpendences9());
        }

        // Entries follow the getter numbering, so index 0 holds getImpendences0 for every device
        // type.
        this.icWeightData.impendences = impendence;
        setData(this.icDevice,this.icWeightData);
        return this;
    }

    /**
     * Each call creates a new LescaleData and passes it, with this wrapper, to
     * LescaleDataKt.parse. Nothing is cached.
     */
    public LescaleData getLescaleData() {
        LescaleData lescale = new LescaleData();
        LescaleDataKt.parse(lescale, this);
        return lescale;
    }

    /**
     * Mirrors the library's stability flag. For a measurement rebuilt by setLescaleData it is true
     * until setStabilized changes it.
     */
    public boolean isStabilized() {
        return icWeightData.isStabilized;
    }

    public void setStabilized(boolean stabilized) {
        icWeightData.isStabilized = stabilized;
    }

    public int getWeight_g() {
        return icWeightData.weight_g;
    }

    public void setWeight_g(int weight_g) {
        this.icWeightData.weight_g = weight_g;
    }

    public double getWeight_kg() {
        return icWeightData.weight_kg;
    }

    public void setWeight_kg(double weight_kg) {
        this.icWeightData.weight_kg = weight_kg;
    }

    public double getWeight_lb() {
        return icWeightData.weight_lb;
    }

    public void setWeight_lb(double weight_lb) {
        this.icWeightData.weight_lb = weight_lb;
    }

    public int getWeight_st() {
        return icWeightData.weight_st;
    }

    public void setWeight_st(int weight_st) {
        this.icWeightData.weight_st = weight_st;
    }

    public double getWeight_st_lb() {
        return icWeightData.weight_st_lb;
    }

    public void setWeight_st_lb(double weight_st_lb) {
        this.icWeightData.weight_st_lb = weight_st_lb;
    }

    public int getPrecision_kg() {
        return icWeightData.precision_kg;
    }

    public void setPrecision_kg(int precision_kg) {
        this.icWeightData.precision_kg = precision_kg;
    }

    public int getPrecision_lb() {
        return icWeightData.precision_lb;
    }

    public void setPrecision_lb(int precision_lb) {
        this.icWeightData.precision_lb = precision_lb;
    }

    public int getPrecision_st_lb() {
        return icWeightData.precision_st_lb;
    }

    public void setPrecision_st_lb(int precision_st_lb) {
        this.icWeightData.precision_st_lb = precision_st_lb;
    }

    public int getKg_scale_division() {
        return icWeightData.kg_scale_division;
    }

    public void setKg_scale_division(int kg_scale_division) {
        this.icWeightData.kg_scale_division = kg_scale_division;
    }

    public int getLb_scale_division() {
        return icWeightData.lb_scale_division;
    }

    public void setLb_scale_division(int lb_scale_division) {
        this.icWeightData.lb_scale_division = lb_scale_division;
    }

    public double getTemperature() {
        return icWeightData.temperature;
    }

    public void setTemperature(double temperature) {
        this.icWeightData.temperature = temperature;
    }

    public boolean isSupportHR() {
        return icWeightData.isSupportHR;
    }

    public void setSupportHR(boolean supportHR) {
        this.icWeightData.isSupportHR = supportHR;
    }

    public int getHr() {
        return icWeightData.hr;
    }

    public void setHr(int hr) {
        this.icWeightData.hr = hr;
    }

    /**
     * Time is a long here, unlike HistoryWeightData, whose getTime returns an int.
     */
    public long getTime() {
        return icWeightData.time;
    }

    public void setTime(long time) {
        this.icWeightData.time = time;
    }

    public double getBmi() {
        return icWeightData.bmi;
    }

    public void setBmi(double bmi) {
        this.icWeightData.bmi = bmi;
    }

    public double getBodyFatPercent() {
        return icWeightData.bodyFatPercent;
    }

    public void setBodyFatPercent(double bodyFatPercent) {
        this.icWeightData.bodyFatPercent = bodyFatPercent;
    }

    public double getSubcutaneousFatPercent() {
        return icWeightData.subcutaneousFatPercent;
    }

    public void setSubcutaneousFatPercent(double subcutaneousFatPercent) {
        this.icWeightData.subcutaneousFatPercent = subcutaneousFatPercent;
    }

    public double getVisceralFat() {
        return icWeightData.visceralFat;
    }

    public void setVisceralFat(double visceralFat) {
        this.icWeightData.visceralFat = visceralFat;
    }

    public double getMusclePercent() {
        return icWeightData.musclePercent;
    }

    public void setMusclePercent(double musclePercent) {
        this.icWeightData.musclePercent = musclePercent;
    }

    public int getBmr() {
        return icWeightData.bmr;
    }

    public void setBmr(int bmr) {
        this.icWeightData.bmr = bmr;
    }

    public double getBoneMass() {
        return icWeightData.boneMass;
    }

    public void setBoneMass(double boneMass) {
        this.icWeightData.boneMass = boneMass;
    }

    public double getMoisturePercent() {
        return icWeightData.moisturePercent;
    }

    public void setMoisturePercent(double moisturePercent) {
        this.icWeightData.moisturePercent = moisturePercent;
    }

    public double getPhysicalAge() {
        return icWeightData.physicalAge;
    }

    public void setPhysicalAge(double physicalAge) {
        this.icWeightData.physicalAge = physicalAge;
    }

    public double getProteinPercent() {
        return icWeightData.proteinPercent;
    }

    public void setProteinPercent(double proteinPercent) {
        this.icWeightData.proteinPercent = proteinPercent;
    }

    public double getSmPercent() {
        return icWeightData.smPercent;
    }

    public void setSmPercent(double smPercent) {
        this.icWeightData.smPercent = smPercent;
    }

    public int getElectrode() {
        return icWeightData.electrode;
    }

    public void setElectrode(int electrode) {
        this.icWeightData.electrode = electrode;
    }

    public double getImp() {
        return icWeightData.imp;
    }

    public void setImp(double imp) {
        this.icWeightData.imp = imp;
    }

    public double getImp2() {
        return icWeightData.imp2;
    }

    public void setImp2(double imp2) {
        this.icWeightData.imp2 = imp2;
    }

    public double getImp3() {
        return icWeightData.imp3;
    }

    public void setImp3(double imp3) {
        this.icWeightData.imp3 = imp3;
    }

    public double getImp4() {
        return icWeightData.imp4;
    }

    public void setImp4(double imp4) {
        this.icWeightData.imp4 = imp4;
    }

    public double getImp5() {
        return icWeightData.imp5;
    }

    public void setImp5(double imp5) {
        this.icWeightData.imp5 = imp5;
    }

    /**
     * extData is not set by setLescaleData, so a rebuilt measurement keeps whatever a new
     * ICWeightData starts with.
     */
    public ICWeightExtData getExtData() {
        return icWeightData.extData;
    }

    public void setExtData(ICWeightExtData extData) {
        this.icWeightData.extData = extData;
    }

    public int getData_calc_type() {
        return icWeightData.data_calc_type;
    }

    public void setData_calc_type(int data_calc_type) {
        this.icWeightData.data_calc_type = data_calc_type;
    }

    public ICBFAType getBfa_type() {
        return icWeightData.bfa_type;
    }

    public void setBfa_type(ICBFAType bfa_type) {
        this.icWeightData.bfa_type = bfa_type;
    }

    public double getBodyScore() {
        return icWeightData.bodyScore;
    }

    public void setBodyScore(double bodyScore) {
        this.icWeightData.bodyScore = bodyScore;
    }

    public int getBodyType() {
        return icWeightData.bodyType;
    }

    public void setBodyType(int bodyType) {
        this.icWeightData.bodyType = bodyType;
    }

    public double getTargetWeight() {
        return icWeightData.targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.icWeightData.targetWeight = targetWeight;
    }

    /**
     * state is not copied by setLescaleData either, so a rebuilt measurement keeps ICWeightData's
     * initial value.
     */
    public int getState() {
        return icWeightData.state;
    }

    public void setState(int state) {
        this.icWeightData.state = state;
    }

    public int getImpendenceType() {
        return icWeightData.impendenceType;
    }

    public void setImpendenceType(int impendenceType) {
        this.icWeightData.impendenceType = impendenceType;
    }

    public int getImpendenceProperty() {
        return icWeightData.impendenceProperty;
    }

    public void setImpendenceProperty(int impendenceProperty) {
        this.icWeightData.impendenceProperty = impendenceProperty;
    }

    /**
     * Returns the wrapped list itself. For a rebuilt measurement it holds 1 or 10 values, as
     * chosen in setLescaleData.
     */
    public List<Double> getImpendences() {
        return icWeightData.impendences;
    }

    public void setImpendences(List<Double> impendences) {
        this.icWeightData.impendences = impendences;
    }

    /**
     * Gives the live ICWeightData rather than a copy, so any later setter call on this wrapper
     * still affects the returned object.
     */
    public ICWeightData getWeightData() {
        return icWeightData;
    }

    /**
     * Replaces only the measurement; the device reference stays as it was.
     */
    public void setWeightData(ICWeightData weightData) {
        this.icWeightData = weightData;
    }

    public ICDevice getDevice() {
        return icDevice;
    }

    /**
     * Pairs with getDevice despite the different name. Only the device changes; the measurement is
     * kept.
     */
    public void setIcDevice(ICDevice device) {
        this.icDevice = device;
    }
}
