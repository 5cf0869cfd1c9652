// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICWeightData): one weighing and the body figures computed from it.
package cn.icomon.icdevicemanager.model.data;

import java.util.ArrayList;
import java.util.List;

import cn.icomon.icdevicemanager.model.other.ICConstant.ICBFAType;

public class ICWeightData {
    public boolean isStabilized;
    public int weight_g;
    public double weight_kg;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
    public int precision_kg;
    public int precision_lb;
    public int precision_st_lb;
    public int kg_scale_division;
    public int lb_scale_division;
    public double temperature;
    public boolean isSupportHR;
    public int hr;
    /** Seconds since the epoch. */
    public long time;
    public double bmi;
    public double bodyFatPercent;
    public double subcutaneousFatPercent;
    public double visceralFat;
    public double musclePercent;
    public int bmr;
    public double boneMass;
    public double moisturePercent;
    public double physicalAge;
    public double proteinPercent;
    public double smPercent;
    public int electrode;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public ICWeightExtData extData;
    public int data_calc_type;
    public ICBFAType bfa_type = ICBFAType.ICBFATypeWLA01;
    public double bodyScore;
    public int bodyType;
    public double targetWeight;
    public int state;
    public int impendenceType;
    public int impendenceProperty;
    public List<Double> impendences = new ArrayList<>();
}
