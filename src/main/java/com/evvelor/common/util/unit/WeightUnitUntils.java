/*
 * Converts weights between kilograms, pounds, stones, jin and a "stone:pound" text form. Most
 * methods use 2.204622622 pounds per kilogram and 14 pounds per stone.
 */
package com.evvelor.common.util.unit;

public class WeightUnitUntils {
    /**
     * stlb转kg
     * @param stlb 78:2.8
     */
    public static double stlb2Kg(String stlb){
        // An input such as "78:2.8" gives (78*14 + 2.8) / 2.204622622, about 496.6 kg. A negative
        // stone part subtracts the pounds instead of adding them. Text without a colon gives 0,
        // and non-numeric parts make Double.valueOf throw NumberFormatException.
        if (stlb.contains(":")){
            String[] stlbs = stlb.split(":");
            double st = Double.valueOf(stlbs[0]);
            double lb = Double.valueOf(stlbs[1]);
            double weight = st * 14;
            weight = weight >= 0 ? weight + lb : weight - lb;
            return weight / 2.204622622;
        }
        return 0;
    }
    /**
     * kg-stlb
     * @param kg 35.5
     * @return  5:8.2
     */
    public static String kg2Stlb(double kg) {
        String format;
        long lbInt,sub,stone,lb,st,sub2;

        // Works in hundredths: kg is truncated to hundredths, and the factor 144480/65536 (about
        // 2.2046) converts that to hundredths of a pound. For 35.5, 3550 becomes 7826; 7826/1400
        // gives 5 stone with remainder 826, cut to tenths as 82, so pounds 8 and tenth 2, giving
        // "5:8.2".
        kg = (int)(kg * 100);
        lbInt = (long) (kg * 144480 / 65536);
        stone = lbInt / 1400;
        sub = lbInt % 1400;
        sub2 = sub / (long) 10;
        lb = sub2 / 10;
        st = sub2 % 10;
        format = String.format("%d:%d.%d", stone, lb, st);
        return format;
    }

    public static String kg2StlbDouble(double kg) {
        String format;
        long lbInt,sub,stone,lb,st,sub2;

        kg = (int)(kg * 100);
        lbInt = (long) (kg * 144480 / 65536);
        stone = lbInt / 1400;
        sub = lbInt % 1400;
        sub2 = sub / (long) 10;
        lb = sub2 / 10;
        st = sub2 % 10;
        // Uses the same arithmetic as kg2Stlb but returns only the pounds left after whole stones,
        // so 35.5 gives "8.2".
        format = String.format("%d.%d", lb, st);
        return format;
    }

    /**
     * 斤转千克
     */
    public static double jin2Kg(double jin){
        return  jin / 2.0;
    }

    /**
     * 千克转斤
     */
    public static double kg2Jin(double kg){
        return  kg * 2;
    }

    /**
     * 千克转磅
     */
    public static double kg2Lb(double kg){
        return  kg / 0.4536;
    }

    /**
     * 千克转st
     */
    public static double kg2St(double kg){
        return  kg * 2.204622622 / 14;
    }

    /**
     * 磅转kg
     */
    public static double lb2Kg(double lb){
        return  lb / 2.204622622;
    }
    /**
     * 磅转st
     */
    public static double lb2St(double lb){
        return  lb / 14;
    }
    /**
     * st转kg
     */
    public static double st2Kg(double st){
        return  st * 14 / 2.204622622;
    }
    /**
     * st转lb
     */
    public static double st2Lb(double st){
        return  st * 14;
    }
}
