/*
 * Builds a new BbsmP1Config from an existing one by creating fresh nested settings objects and
 * copying each listed property across. Edits to the result's switches and thresholds therefore
 * leave the source untouched.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.welsanex.blepro.ble.data.BbsmP1Config

fun BbsmP1Config.copy(): BbsmP1Config {

    // Any property not copied below keeps the value its no-argument constructor sets.
    val config = BbsmP1Config()

    // The this@copy label is required because inside apply an unlabeled name resolves to the new
    // object, so kickQuiltOn = kickQuiltOn would only assign the new value to itself.
    val ls = BbsmP1Config.LampSwitch().apply {
        kickQuiltOn = this@copy.lampSwitch.kickQuiltOn
        tempOn = this@copy.lampSwitch.tempOn
        rrOn = this@copy.lampSwitch.rrOn
        lieDownSleepOn = this@copy.lampSwitch.lieDownSleepOn
    }
    config.lampSwitch = ls

    val bs = BbsmP1Config.BeepSwitch().apply {
        kickQuiltOn = this@copy.beepSwitch.kickQuiltOn
        tempOn = this@copy.beepSwitch.tempOn
        rrOn = this@copy.beepSwitch.rrOn
        lieDownSleepOn = this@copy.beepSwitch.lieDownSleepOn
    }
    config.beepSwitch = bs

    val rs = BbsmP1Config.RemindSwitch().apply {
        kickQuiltOn = this@copy.remindSwitch.kickQuiltOn
        tempOn = this@copy.remindSwitch.tempOn
        rrOn = this@copy.remindSwitch.rrOn
        lieDownSleepOn = this@copy.remindSwitch.lieDownSleepOn
    }
    config.remindSwitch = rs

    // Each threshold gets its own new wrapper instead of sharing the source's instance.
    val low = BbsmP1Config.TempLow().apply { this.low = this@copy.tempLow.low }
    config.tempLow = low

    val high = BbsmP1Config.TempHigh().apply { this.high = this@copy.tempHigh.high }
    config.tempHigh = high

    val rrLow = BbsmP1Config.RrLow().apply { this.low = this@copy.rrLow.low }
    config.rrLow = rrLow

    val rrHigh = BbsmP1Config.RrHigh().apply { this.high = this@copy.rrHigh.high }
    config.rrHigh = rrHigh

    val sensitive = BbsmP1Config.WarningSensitive().apply { this.sensitive = this@copy.warningSensitive.sensitive }
    config.warningSensitive = sensitive

    val time = BbsmP1Config.LampWorkTime().apply { this.time = this@copy.lampWorkTime.time }
    config.lampWorkTime = time

    return config
}
