/*
 * Holds release notes plus a file location and version for firmware and bootloader, with every
 * field nullable and starting as null.
 */
package com.evvelor.baselib.data.upgrade

class O2MobilePatchDFU {

    var firmware: FirmwareBean? = null
    var bootloader: BootloaderBean? = null
    var releaseNote: String? = null

    class FirmwareBean {
        var fileLocate: String? = null
        var version: String? = null
    }

    class BootloaderBean {
        var fileLocate: String? = null
        var version: String? = null
    }

}
