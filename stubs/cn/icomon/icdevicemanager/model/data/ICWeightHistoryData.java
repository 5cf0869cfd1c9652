// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICWeightHistoryData): a weighing stored on the scale and read back later.
package cn.icomon.icdevicemanager.model.data;

import java.util.ArrayList;
import java.util.List;

import cn.icomon.icdevicemanager.model.other.ICConstant.ICBFAType;

public class ICWeightHistoryData {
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
    /** Seconds since the epoch. */
    public int time;
    public int hr;
    public int electrode;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public ICWeightCenterData centerData;
    public int data_calc_type;
    public ICBFAType bfa_type = ICBFAType.ICBFATypeWLA01;
    public int impendenceType;
    public int impendenceProperty;
    public List<Double> impendences = new ArrayList<>();
}
