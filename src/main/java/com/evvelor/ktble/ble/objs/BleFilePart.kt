/*
 * Download progress for one file. percent is set once at construction as curSize/fileSize, so 50
 * of 200 gives 0.25.
 */
package com.evvelor.ktble.ble.objs

class BleFilePart(var name: String, var fileSize: Int, var curSize: Int) {
    var percent = curSize.toFloat() / fileSize
    override fun toString(): String {
        return """
            
            download file: $name
            total: $fileSize; current: $curSize
            percent: $percent
        """
    }
}
