package com.evvelor.baselib.data.user

/**
 * One answer chip of an NPS score range; options is the chip's text.
 */
class NpsOptionConfig {
    var options: String = ""
}
