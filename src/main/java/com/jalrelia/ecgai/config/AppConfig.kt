package com.jalrelia.ecgai.config

import com.jalrelia.ecgai.R

//---------------------------------------DeviceInfo BEGIN--------------------------------------------
/**
 * 当前连接的设备
 */
const val CURRENT_DEVICE = "current_device"

/**
 * 设备类型
 */
const val AI_DEVICE_TYPE = "ai_device_type"

/**
 * 设备名
 */
const val AI_DEVICE_NAME = "ai_device_name"

/**
 * 设备sn
 */
const val AI_DEVICE_SN = "ai_device_sn"

/**
 * 采集日期
 */
const val AI_DEVICE_DATE = "ai_device_date"

/**
 * 设备过滤数据
 */
const val AI_DEVICE_ECG_FILTER_DATA = "ai_device_ecg_filter_data"

/**
 * 设备实时数据
 */
const val AI_DEVICE_ECG_SHORT_DATA = "ai_device_ecg_short_data"

/**
 * Keys in this block are plain strings, and each must stay distinct from every other key, or two
 * values would share one slot.
 */
const val AI_ECG_FILENAME = "ai_ecg_filename"

const val AI_ECG_DATA = "ai_ecg_data"

//-------------------------------------DeviceInfo END-------------------------------------------------
// region 文件
/**
 * file provider 的 authority 后缀
 */
const val FILE_PROVIDER= ".com.evvelor.ecgAi.fileprovider"
// endregion

/**
 * ECG Model 等级
 */
val AI_ECG_MODEL_LEVEL = intArrayOf(
    R.drawable.ai_mode_1,
    R.drawable.ai_mode_2,
    R.drawable.ai_mode_3,
    R.drawable.ai_mode_4,
    R.drawable.ai_mode_5,
    R.drawable.ai_mode_6
)



/**
 * 更新
 */
const val AI_REALM_UPDATE = 0b100000000

/**
 * 读取
 */
const val AI_REALM_READ  = 0b100000001

/**
 * 删除
 */
const val AI_REALM_DELETE  = 0b100000010

/**
 * 成员
 */
const val AI_REALM_MEMBER = 0b100000011

/**
 * These codes run from 0b100000000 to 0b100000100, which is 256 to 260: one high bit plus a
 * counter. They are separate values, not flags, so OR-ing UPDATE (256) with READ (257) just gives
 * READ.
 */
const val AI_REALM_ANALYSIS_COMPLETE = 0b100000100

/**
 * 分析结果.
 */
val AI_RESULTS: Array<Int> = arrayOf(
    R.string.ai_ecg_poor_signal,                //信号不好导致结果出错
    R.string.ai_irregular_ecg_rhythm,           //YOU MIGHT HAVE SIGNS OF IRREGULAR ECG RHYTHM
    R.string.ai_possible_ventricular_premature_beats, //YOU MIGHT HAVE SIGNS OF POSSIBLE VENTRICULAR PREMATURE BEATS
    R.string.ai_possible_heart_pause,                 //YOU MIGHT HAVE SIGNS OF HEART PAUSE
    R.string.ai_possible_atrial_fibrillation,         //YOU MIGHT HAVE SIGNS OF POSSIBLE ATRIAL FIBRILLATION
    R.string.ai_st_segment_elevation,                 //您有ST段抬高
    R.string.ai_st_segment_depression                 //您有ST段压低
)

/**
 * Ai 弹窗消失时间
 */
const val AI_ANALYSIS_DIALOG_DISPLAY_TIME = 10 * 1000L

/**
 * 开始分析后获取分析结果的延时.
 */
const val AI_GET_ANALYSIS_RESULT_DELAY = 2 * 1000L
