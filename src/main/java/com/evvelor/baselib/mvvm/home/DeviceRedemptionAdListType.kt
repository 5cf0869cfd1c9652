/*
 * Gson type token that keeps the generic List<DetailAdInfo> type, which erasure would otherwise
 * lose, for deserializing lists.
 */
package com.evvelor.baselib.mvvm.home

import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.data.ad.DetailAdInfo

class DeviceRedemptionAdListType : TypeToken<List<DetailAdInfo>>()
