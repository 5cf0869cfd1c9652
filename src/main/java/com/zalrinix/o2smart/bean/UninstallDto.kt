/*
 * Carries a device name and version, both empty by default.
 */
package com.zalrinix.o2smart.bean

class UninstallDto {
    var devicesName = ""
    var devicesVersion = ""// Device Version

}
