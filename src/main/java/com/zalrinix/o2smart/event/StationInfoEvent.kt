/*
 * Gathers station details as public mutable fields with no constructor, so whoever sends it must
 * assign each field after creating the object. Only bl_version is numeric; the rest are text apart
 * from the connection flag.
 */
package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.StationInfoEvent
 */
class StationInfoEvent {

    var stationConnect = false     //基站是否连接
    var hw_verson = ""            // 硬件版本号
    var fw_version = ""            // 固件版本号
    var bl_version = 0             // bootloader 版本号
    var branch_code = ""        // 主板
    var fs_version = ""            // 文件系统版本号
    var reserved0 = ""                // 保留
    var device_type = ""        // 设备类型
    var protocol_version = "" // 协议版本.
    var cur_time = ""            // 当前时间
    var protocol_data_max_len = "" // 协议传输数据的最大长度
    var reserved1 = ""                // 保留
    var len = ""            // 序列号长度
    /**
     * Unlike the other text fields this one starts non-empty, so an event whose serial was never
     * set still prints a placeholder.
     */
    var serial_num = "0000" // 序列号
    var reserved2 = ""                // 保留区

    /**
     * Names every field; all text fields except fw_version are quoted, so text values that are
     * empty stay visible in the output.
     */
    override fun toString(): String {
        return "StationInfoEvent(stationConnect=$stationConnect, hw_verson='$hw_verson', fw_version=$fw_version, bl_version=$bl_version, branch_code='$branch_code', fs_version='$fs_version', reserved0='$reserved0', device_type='$device_type', protocol_version='$protocol_version', cur_time='$cur_time', protocol_data_max_len='$protocol_data_max_len', reserved1='$reserved1', len='$len', serial_num='$serial_num', reserved2='$reserved2')"
    }

}
