/*
 * Pairs an integer command type with a command string; the constructor stores both arguments
 * unchanged.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.ProcessDataEvent
 */
class ProcessDataEvent {
    var CMD_TYPE = 0
    var CMD_DATA = ""

    constructor(cmdType: Int, cmdData: String) {
        CMD_DATA = ""
        CMD_TYPE = cmdType
        CMD_DATA = cmdData
    }
}
