/*
 * Gson type token that captures UserMatchData for reflective JSON parsing.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.data.UserMatchData

class MergeDataTouristsTypeToken : TypeToken<UserMatchData>() {

}
