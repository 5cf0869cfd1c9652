package com.welsanex.utilpro.data.output

/**
 * Result of a sleep analysis (from the cloud service or the local algorithm). Times are epoch
 * seconds, durations seconds; sleepState holds one state per sample: 0 deep, 1 light, 2 REM,
 * 3 awake, 4 no data, 5 off.
 */
class SleepResult {
    var fallingAsleep: Int = 0
    var awakeTime: Int = 0
    var sleepTime: Int = 0
    var deepTime: Int = 0
    var lightTime: Int = 0
    var remTime: Int = 0
    var awakeCnt: Int = 0
    var sleepState: IntArray = IntArray(0)

    override fun toString(): String =
        "SleepResult(fallingAsleep=$fallingAsleep, awakeTime=$awakeTime, sleepTime=$sleepTime, deep=$deepTime, " +
            "light=$lightTime, rem=$remTime, awakeCnt=$awakeCnt, states=${sleepState.size})"
}
