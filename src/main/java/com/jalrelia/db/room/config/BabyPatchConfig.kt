package com.jalrelia.db.room.config

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 贴片配置信息
 * @param deviceName 设备名称
 * @param mac 设备地址
 * @param lightSwitchTemp 阈值模式指示灯开关 - 体温
 * @param lightSwitchTempDrop 阈值模式指示灯开关 - 跌落
 * @param lightSwitchRR 阈值模式指示灯开关 - 呼吸率
 * @param lightSwitchLieDown 阈值模式指示灯开关 - 俯卧
 * @param beepSwitchTemp 阈值模式蜂鸣器开关 - 体温
 * @param beepSwitchTempDrop 阈值模式蜂鸣器开关 - 跌落
 * @param beepSwitchRR 阈值模式蜂鸣器开关 - 呼吸率
 * @param beepSwitchLieDown 阈值模式蜂鸣器开关 - 俯卧
 * @param remindSwitchTemp 阈值模式手机提醒开关 - 体温
 * @param remindSwitchTempDrop 阈值模式手机提醒开关 - 跌落
 * @param remindSwitchLieDown 阈值模式手机提醒开关 - 俯卧
 * @param remindSwitchRR 阈值模式手机提醒开关 - 呼吸率
 * @param tempLow 体温阈值下限
 * @param tempHigh 体温阈值上限
 * @param rrLow 呼吸率阈值下限
 * @param rrHigh 呼吸率阈值上限
 * @param warningSensitive 告警灵敏度设置
 * @param lampWorkTime 指示灯工作时间
 */
@Entity(tableName = "baby_patch_config", primaryKeys = ["deviceName", "mac"])
data class BabyPatchConfig(
    @ColumnInfo(defaultValue = "")
    var deviceName: String,
    @ColumnInfo(defaultValue = "")
    var mac: String,
    var lightSwitchTempDrop: Boolean,
    var lightSwitchTemp: Boolean,
    var lightSwitchRR: Boolean,
    var lightSwitchLieDown: Boolean,
    var beepSwitchTempDrop: Boolean,
    var beepSwitchTemp: Boolean,
    var beepSwitchRR: Boolean,
    var beepSwitchLieDown: Boolean,
    var remindSwitchTempDrop: Boolean,
    var remindSwitchTemp: Boolean,
    var remindSwitchRR: Boolean,
    var remindSwitchLieDown: Boolean,
    var tempLow: Int = 0,
    var tempHigh: Int = 0,
    var rrLow: Int = 0,
    var rrHigh: Int = 0,
    var warningSensitive: Int = 0,
    var lampWorkTime: Int = 0
)
