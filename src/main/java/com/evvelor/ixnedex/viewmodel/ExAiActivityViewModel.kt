/*
 * Connects the shared AI activity view model to the Ixnedex Ex Realm store. It turns stored
 * assignment flags into display names and passes user and member id updates to IxnedexExRealmDao,
 * with the device name as a key.
 */
package com.evvelor.ixnedex.viewmodel

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.utils.LogUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel

class ExAiActivityViewModel : BaseAiActivityViewModel() {
    override fun queryLocalDataAssignNames(): Array<String>? {
        // Returns null whenever the DAO does. Each flag equal to 1 maps to the user A string and
        // any other value maps to user B, so [1, 2] becomes those two labels in order.
        val list = IxnedexExRealmDao.exQueryNameWithAssignEcg() ?:return null
        val result  = list.map {
            BaseApplication.context.resources.getString(if (it == 1) R.string.ai_ecg_user_a else R.string.ai_ecg_user_b)
        }.toTypedArray()
        return result
    }

    override fun dbUpdateEcgAndBpUserIdAfterLoginSuccess(userId: String, device: Device) {
        IxnedexExRealmDao.exSetUserIdForUnUserData(userId, device.name)
    }

    override fun dbUpdateEcgAndBpAssignMemberId(
        userId: String,
        device: Device,
        member: String,
        memberId: String
    ) {
        LogUtils.d("dbUpdateEcgAssignMemberId, member = $member, memberId = $memberId")
         IxnedexExRealmDao.exUpdateEcgAssignMemberId(userId, device.name, member, memberId)
    }

}
