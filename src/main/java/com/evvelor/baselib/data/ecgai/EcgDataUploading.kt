package com.evvelor.baselib.data.ecgai

// 表示该数据是否已经上传完成
data class EcgDataUploading(
    val userId: String,
    val memberId: String,
    val measureTime: Long,
    val isUploading: Boolean,
    val isUploaded: Boolean
)
