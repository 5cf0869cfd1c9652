package com.welsanex.blepro.ble.cmd

/**
 * Posted on "com.welsanex.ble.cmd.response.error": the device answered cmd with an error (type is
 * the package type it sent) or the frame failed its CRC (type 2).
 */
class ResponseError {
    var model: Int = 0
    var cmd: Int = 0
    var type: Int = 0

    override fun toString(): String = "ResponseError(model=$model, cmd=$cmd, type=$type)"
}
