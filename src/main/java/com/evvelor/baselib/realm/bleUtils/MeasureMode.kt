package com.evvelor.baselib.realm.bleUtils

/**
 * Declared order differs from codes, so persist value, never ordinal.
 */
enum class MeasureMode(val value: Int) {
    I_1(1),  //Lead-I
    I_3(3),  //Lead-I
    II_2(2), //Lead-II
    II_4(4), //Lead-II
    II_5(5), //Lead-II
    CHEST_6(6); //Chest
}
