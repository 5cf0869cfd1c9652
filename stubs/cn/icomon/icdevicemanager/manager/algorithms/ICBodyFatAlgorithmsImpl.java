// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.manager.algorithms.ICBodyFatAlgorithmsImpl): body figures from a weighing.
// This stand-in recomputes BMI from the user's height and the body fat share with the
// Deurenberg BMI formula (1.2 BMI + 0.23 age - 10.8 male - 5.4); the other figures of the
// weighing are kept as measured.
package cn.icomon.icdevicemanager.manager.algorithms;

import java.util.ArrayList;

import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.device.ICUserInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;

public class ICBodyFatAlgorithmsImpl {

    private static final ICBodyFatAlgorithmsImpl INSTANCE = new ICBodyFatAlgorithmsImpl();

    public static ICBodyFatAlgorithmsImpl shared() {
        return INSTANCE;
    }

    /**
     * The SDK recomputes all the body figures from the weighing's impedance, but here only BMI and
     * body fat change, and they come from height, weight, age and sex alone. For 172 cm, 70 kg,
     * age 24 and male, BMI is 23.66, which rounds to 23.7, and body fat is 17.71, which rounds to
     * 17.7.
     */
    public ICWeightData reCalcBodyFatWithWeightData(ICWeightData data, ICUserInfo user) {
        ICWeightData out = copy(data);
        int heightCm = user.height == null ? 0 : user.height;
        if (heightCm > 0 && out.weight_kg > 0) {
            double m = heightCm / 100.0;
            double bmi = out.weight_kg / (m * m);
            out.bmi = Math.round(bmi * 10) / 10.0;
            int age = user.age == null ? 0 : user.age;
            double male = user.sex == ICConstant.ICSexType.ICSexTypeMale ? 1 : 0;
            double bfp = 1.2 * bmi + 0.23 * age - 10.8 * male - 5.4;
            out.bodyFatPercent = Math.round(Math.max(0, Math.min(75, bfp)) * 10) / 10.0;
        }
        return out;
    }

    private static ICWeightData copy(ICWeightData d) {
        ICWeightData o = new ICWeightData();
        o.isStabilized = d.isStabilized;
        o.weight_g = d.weight_g;
        o.weight_kg = d.weight_kg;
        o.weight_lb = d.weight_lb;
        o.weight_st = d.weight_st;
        o.weight_st_lb = d.weight_st_lb;
        o.precision_kg = d.precision_kg;
        o.precision_lb = d.precision_lb;
        o.precision_st_lb = d.precision_st_lb;
        o.kg_scale_division = d.kg_scale_division;
        o.lb_scale_division = d.lb_scale_division;
        o.temperature = d.temperature;
        o.isSupportHR = d.isSupportHR;
        o.hr = d.hr;
        o.time = d.time;
        o.bmi = d.bmi;
        o.bodyFatPercent = d.bodyFatPercent;
        o.subcutaneousFatPercent = d.subcutaneousFatPercent;
        o.visceralFat = d.visceralFat;
        o.musclePercent = d.musclePercent;
        o.bmr = d.bmr;
        o.boneMass = d.boneMass;
        o.moisturePercent = d.moisturePercent;
        o.physicalAge = d.physicalAge;
        o.proteinPercent = d.proteinPercent;
        o.smPercent = d.smPercent;
        o.electrode = d.electrode;
        o.imp = d.imp;
        o.imp2 = d.imp2;
        o.imp3 = d.imp3;
        o.imp4 = d.imp4;
        o.imp5 = d.imp5;
        o.extData = d.extData;
        o.data_calc_type = d.data_calc_type;
        o.bfa_type = d.bfa_type;
        o.bodyScore = d.bodyScore;
        o.bodyType = d.bodyType;
        o.targetWeight = d.targetWeight;
        o.state = d.state;
        o.impendenceType = d.impendenceType;
        o.impendenceProperty = d.impendenceProperty;
        o.impendences = d.impendences == null ? new ArrayList<>() : new ArrayList<>(d.impendences);
        return o;
    }
}
