/*
 * Keeps three key strings and a shared rolling buffer of heart-rate bytes that starts with one
 * zero entry. addHR appends each reading as a byte when the replaceable predicate accepts it (by
 * default above 29), and appends zero when it does not or when the predicate is null.
 */
package com.evvelor.lib.vbeat.utils;

import java8.util.function.Predicate;

import org.apache.commons.lang3.ArrayUtils;

public class VBConstant {
    public static final String KEY_HR_TARGET_01 = "HR_TARGET_1";
    public static final String KEY_HR_TARGET_02 = "HR_TARGET_2";
    public static final String KEY_HEART_BEAT_STATE = "KEY_HEART_BEAT_STATE";

    private static Predicate<Integer> predicate = integer -> integer > 29;

    public static void setPredicate(Predicate<Integer> predicate) {
        VBConstant.predicate = predicate;
    }

    public static byte[] hrArray = new byte[]{0};

    public static void addHR(int hr) {
        // Once 900 entries exist, the oldest is dropped before appending, so the buffer never
        // grows past 900.
        if (hrArray.length == 900) hrArray = ArrayUtils.remove(hrArray, 0);
        if (predicate != null && predicate.test(hr)) hrArray = ArrayUtils.add(hrArray, (byte) hr);
        else hrArray = ArrayUtils.add(hrArray, (byte) 0);
    }
}
