/*
 * Describes an available device update: optional bootloader and firmware parts, each with a
 * version and file location, plus release notes and a station flag; Gson maps the capitalised JSON
 * keys.
 */
package com.zalrinix.o2smart.bean

import com.google.gson.annotations.SerializedName

class DeviceUpdateDto(@SerializedName("Bootloader") var bootloader: BootloaderDto?, @SerializedName("Firmware") var firmware: FirmwareDto?,
                      var releaseNote: String?, var isStation: Boolean) {

    class BootloaderDto {
        var version: String? = null
        var fileLocate: String? = null
    }

    class FirmwareDto {
        var version: String? = null
        var fileLocate: String? = null
    }
}
