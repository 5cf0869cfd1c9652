/*
 * Packs the user id, both question answers and otherSize into a sorted map and passes it to
 * CommonService.o2MaxQuestion, returning that response unchanged.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun o2MaxQuestionRequest(
        commonService: CommonService,
        userId: String,
        question1Answer: Int,
        question2Answer: Int,
        otherSize: String
): RetrofitRes<*> {
    val map = sortedMapOf<String, Any>()
    map["userId"] = userId
    map["question1Answer"] = question1Answer
    map["question2Answer"] = question2Answer
    map["otherSize"] = otherSize
    return commonService.o2MaxQuestion(map)
}
