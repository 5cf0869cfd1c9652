/*
 * Plain value object pairing an Int id with a Long creation timestamp.
 */
package com.evvelor.baselib.data.ecgai

data class EcgUploadRes(
    var id: Int,
    var createTime: Long,
)
