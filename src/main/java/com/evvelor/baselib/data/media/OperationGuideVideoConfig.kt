/*
 * Holds one guide video entry's fields as an immutable value with generated equality and copy.
 */
package com.evvelor.baselib.data.media

data class OperationGuideVideoConfig(
    val id: Int,
    val type: Int,
    val caseId: Int,
    val caseDescription: String,
    val url: String,
    val createTime: String,
    val updateTime: String
)
