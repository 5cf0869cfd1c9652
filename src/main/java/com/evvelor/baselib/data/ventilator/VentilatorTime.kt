/*
 * Lists six per-hour indices, each with a display name, the "/h" unit and a mutable value that
 * starts at 0 and is shared by every reader of that constant.
 */
package com.evvelor.baselib.data.ventilator

enum class VentilatorTime(val displayName: String, val unit: String, var value: Float) {
    AHI(
        "AHI", "/h", 0f
    ),
    AI(
        "AI", "/h", 0f
    ),
    HI(
        "HI", "/h", 0f
    ),
    CAI(
        "CAI", "/h", 0f
    ),
    OAI(
        "OAI", "/h", 0f
    ),
    RERA(
        "RERA", "/h", 0f
    )
}
