/*
 * Marks the record identified by the ECG mark as analysing, under a resolved member name.
 */
package com.evvelor.bpw.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.utils.BaseUtils

internal val analysisStateUpdater: (String, String) -> Unit = { ecgMark, memberName ->
    val user = if (memberName.isEmpty() || memberName == "null") {
        val u = UserRealmDao.queryRealmUserDefault(BaseUtils.getUserId())
        u
    } else {
        null
    }
    val name = if (user != null) user.name else memberName
    LogUtils.e("分析中：" + ecgMark + " >>> " + memberName + " >>> " + name)
    BpwRealmDao.changeBpToAnalyzing(ecgMark, name)
}
