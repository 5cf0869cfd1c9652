/*
 * Fetches detail-popup data from the service for one user's record of a given type.
 */
package com.evvelor.baselib.repository

import java.util.TreeMap

suspend fun Repository.detailPopup(userId: Int, dataType: Int, dataId: Int)
= services.detailPopup(TreeMap<String, Any>().apply {
    this["userId"] = userId
    this["dataType"] = dataType
    this["dataId"] = dataId
})
