/*
 * Wraps one weight record from the scale library's history callback, together with the device it
 * came from, and exposes its fields through plain getters and setters. Callers first call setData.
 * After that, every measurement getter and setter reads or writes straight through to the wrapped
 * ICWeightHistoryData, so edits made here change the same object the caller passed in.
 * getLescaleData hands the wrapper to LescaleDataKt.parse to build a database LescaleData.
 * toString gives a short log line with the time, the weight in kilograms and the stability flag.
 */
package com.evvelor.baselib.ble.lescale.data;

import cn.icomon.icdevicemanager.model.data.ICWeightCenterData;
import cn.icomon.icdevicemanager.model.data.ICWeightHistoryData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.other.ICConstant;

import com.evvelor.common.util.time.TimeUtils;
import com.jalrelia.db.bodyfat.bean.LescaleData;

import java.util.List;

public class HistoryWeightData {
    /**
     * Null until setData runs. Every accessor except getDevice and setDevice dereferences it, so
     * calling one of them first throws NullPointerException.
     */
    private ICWeightHistoryData icHistoryData;
    private ICDevice icDevice;

    /**
     * Stores both references as given, with no copy and no null check, and returns this so calls
     * can be chained, as in new HistoryWeightData().setData(device, data).getLescaleData().
     */
    public HistoryWeightData setData(ICDevice device, ICWeightHistoryData weightData) {
        this.icDevice = device;
        this.icHistoryData = weightData;
        return this;
    }

    /**
     * Builds a fresh LescaleData on each call and lets LescaleDataKt.parse fill it from this
     * wrapper. Nothing is cached, so two calls give two separate objects.
     */
    public LescaleData getLescaleData() {
        LescaleData lescale = new LescaleData();
        LescaleDataKt.parse(lescale, this);
        return lescale;
    }

    public int getWeight_g() {
        return icHistoryData.weight_g;
    }

    public void setWeight_g(int weight_g) {
        this.icHistoryData.weight_g = weight_g;
    }

    public double getWeight_kg() {
        return icHistoryData.weight_kg;
    }

    public void setWeight_kg(double weight_kg) {
        this.icHistoryData.weight_kg = weight_kg;
    }

    public double getWeight_lb() {
        return icHistoryData.weight_lb;
    }

    public void setWeight_lb(double weight_lb) {
        this.icHistoryData.weight_lb = weight_lb;
    }

    public int getWeight_st() {
        return icHistoryData.weight_st;
    }

    public void setWeight_st(int weight_st) {
        this.icHistoryData.weight_st = weight_st;
    }

    public double getWeight_st_lb() {
        return icHistoryData.weight_st_lb;
    }

    public void setWeight_st_lb(double weight_st_lb) {
        this.icHistoryData.weight_st_lb = weight_st_lb;
    }

    public int getPrecision_kg() {
        return icHistoryData.precision_kg;
    }

    public void setPrecision_kg(int precision_kg) {
        this.icHistoryData.precision_kg = precision_kg;
    }

    public int getPrecision_lb() {
        return icHistoryData.precision_lb;
    }

    public void setPrecision_lb(int precision_lb) {
        this.icHistoryData.precision_lb = precision_lb;
    }

    public int getPrecision_st_lb() {
        return icHistoryData.precision_st_lb;
    }

    public void setPrecision_st_lb(int precision_st_lb) {
        this.icHistoryData.precision_st_lb = precision_st_lb;
    }

    public int getKg_scale_division() {
        return icHistoryData.kg_scale_division;
    }

    public void setKg_scale_division(int kg_scale_division) {
        this.icHistoryData.kg_scale_division = kg_scale_division;
    }

    public int getLb_scale_division() {
        return icHistoryData.lb_scale_division;
    }

    public void setLb_scale_division(int lb_scale_division) {
        this.icHistoryData.lb_scale_division = lb_scale_division;
    }

    /**
     * Time is an int here. toString treats it as seconds since the epoch and multiplies by 1000 to
     * get milliseconds.
     */
    public int getTime() {
        return icHistoryData.time;
    }

    public void setTime(int time) {
        this.icHistoryData.time = time;
    }

    public int getHr() {
        return icHistoryData.hr;
    }

    public void setHr(int hr) {
        this.icHistoryData.hr = hr;
    }

    public int getElectrode() {
        return icHistoryData.electrode;
    }

    public void setElectrode(int electrode) {
        this.icHistoryData.electrode = electrode;
    }

    public double getImp() {
        return icHistoryData.imp;
    }

    public void setImp(double imp) {
        this.icHistoryData.imp = imp;
    }

    public double getImp2() {
        return icHistoryData.imp2;
    }

    public void setImp2(double imp2) {
        this.icHistoryData.imp2 = imp2;
    }

    public double getImp3() {
        return icHistoryData.imp3;
    }

    public void setImp3(double imp3) {
        this.icHistoryData.imp3 = imp3;
    }

    public double getImp4() {
        return icHistoryData.imp4;
    }

    public void setImp4(double imp4) {
        this.icHistoryData.imp4 = imp4;
    }

    public double getImp5() {
        return icHistoryData.imp5;
    }

    public void setImp5(double imp5) {
        this.icHistoryData.imp5 = imp5;
    }

    public ICWeightCenterData getCenterData() {
        return icHistoryData.centerData;
    }

    public void setCenterData(ICWeightCenterData centerData) {
        this.icHistoryData.centerData = centerData;
    }

    public int getData_calc_type() {
        return icHistoryData.data_calc_type;
    }

    public void setData_calc_type(int data_calc_type) {
        this.icHistoryData.data_calc_type = data_calc_type;
    }

    public ICConstant.ICBFAType getBfa_type() {
        return icHistoryData.bfa_type;
    }

    public void setBfa_type(ICConstant.ICBFAType bfa_type) {
        this.icHistoryData.bfa_type = bfa_type;
    }

    public int getImpendenceType() {
        return icHistoryData.impendenceType;
    }

    public void setImpendenceType(int impendenceType) {
        this.icHistoryData.impendenceType = impendenceType;
    }

    public int getImpendenceProperty() {
        return icHistoryData.impendenceProperty;
    }

    public void setImpendenceProperty(int impendenceProperty) {
        this.icHistoryData.impendenceProperty = impendenceProperty;
    }

    /**
     * Returns the wrapped list itself, so changes made to it show up in the history record.
     */
    public List<Double> getImpendences() {
        return icHistoryData.impendences;
    }

    public void setImpendences(List<Double> impendences) {
        this.icHistoryData.impendences = impendences;
    }

    /**
     * The device is held apart from the record and can be replaced without touching icHistoryData.
     */
    public ICDevice getDevice() {
        return icDevice;
    }

    public void setDevice(ICDevice device) {
        this.icDevice = device;
    }
    @Override
    public String toString() {
        // Defaults to true when the record carries no center data, so such a record is always
        // logged as stabilized.
        boolean isStabilized=true;
        if(getCenterData()!=null){
            isStabilized
                    =getCenterData().isStabilized();
        }
        // The 1000L literal makes the product a long: 1,700,000,000 seconds times an int 1000
        // would overflow int, while as a long it gives 1,700,000,000,000 ms. The weight divides
        // grams by 1000f, so 72350 g prints as 72.350. String.format uses the default locale, so
        // the decimal separator may be a comma.
        return "WeightData{" +
                "time: " + TimeUtils.INSTANCE.getDateStrHms(getTime() * 1000L,false)+
                ",weight: " + String.format("%.3f", getWeight_g() / 1000f) +
                ",isStabilized: " + isStabilized +
                '}';
    }
}
