/*
 * Sorts integer device type codes into two fixed sets, each check usable as a plain function or as
 * an Int extension.
 */
package com.evvelor.jalrelia.history.bloodOxy

/**
 * The JVM name differs so the extension does not clash with the top-level isBaby(Int) of the same
 * signature.
 */
@JvmName("isBabyExt")
fun Int.isBaby() = isBaby(this)

fun isBaby(deviceType: Int):Boolean{
    return deviceType == 21 ||
            deviceType == 19 ||
            deviceType == 57 ||
            deviceType == 58 ||
            deviceType == 104
}

@JvmName("isChildExt")
fun Int.isChild() = isChild(this)

fun isChild(deviceType:Int):Boolean{
    return deviceType == 22 ||
            deviceType == 55 ||
            deviceType == 73 ||
            deviceType == 67
}
