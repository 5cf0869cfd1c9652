/*
 * Holds a flag for whether a prompt dialog is needed, plus its entries.
 */
package com.evvelor.baselib.data.user

class NpsDto {
    /**
     * 是否需要弹窗提示
     */
    var flag: Boolean = false

    /**
     * 提示词
     */
    var npsConfigDtoList: List<NpsConfig>? = null
}
