package com.zalrinix.o2smart.bean

/**
 * Bootloader and firmware are each nullable, so an update may carry either, both or neither.
 */
class DeviceUpdateDto(var Bootloader: BootloaderDto?, var Firmware: FirmwareDto?,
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
