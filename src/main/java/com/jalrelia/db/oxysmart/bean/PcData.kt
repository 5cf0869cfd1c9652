package com.jalrelia.db.oxysmart.bean

/**
 * The last blood-pressure result of the PC-100 that has not been saved yet. All values read 0
 * once the result is saved.
 */
object PcData {
    var sys: Int = 0
    var dia: Int = 0
    var pr: Int = 0
    var map: Int = 0
}
