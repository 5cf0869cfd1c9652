/*
 * Counts a record as assigned only when both userId and memberId are non-empty.
 */
@file:JvmName("EcgRecordItemUMKt")

package com.evvelor.baselib.data.ecgai

fun EcgRecordItemUM.isAssigned() = userId.isNotEmpty() && memberId.isNotEmpty()
