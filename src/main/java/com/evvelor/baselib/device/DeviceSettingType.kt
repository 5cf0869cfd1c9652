/*
 * Declares a fixed set of device category constants with no fields or behaviour. Their ordinals
 * follow declaration order, so inserting a constant shifts the ordinal of every constant after it.
 */
package com.evvelor.baselib.device

enum class DeviceSettingType {
    OTHER,
    O2,
    ECG,
    BP2,
    OXY,
    LESCALE,
    BABY_TONE,
    SCALE_F1,
    AOJ20,
    M1,
    IXNEDEX,
    CHECKME_POD,
    B02,
    B02T_B02S,
    PC100,
    STATION,
    PC300,
    LPM311,
    BIOLAND_BGM,
    POCTOR_M3102,
    A606,
    REMOTE_LINKER,
    SHARE_REMOTE_LINKER,
    MY_REMOTE_LINKER,
    CHECKME_PRO,
    BABY_PATCH,
    BP3,
    PC200,
    VENTILATOR,
    SLEEP_O2,
    T31,
}
