/*
 * Gives the BP2 device's AI screen two things. One is the member names that local records are
 * assigned to, gathered from both the ECG and the BP record tables. The other is a pair of write
 * paths that update ECG and BP rows together, so the two tables stay in step after login or after
 * a member is assigned.
 */
package com.evvelor.bp.viewmodel

import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.utils.LogUtils
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel

class Bp2AiActivityViewModel : BaseAiActivityViewModel() {
    /**
     * Returns whichever list exists when only one query yields a result, and returns null when
     * both do.
     */
    override fun queryLocalDataAssignNames(): Array<String>? {
        LogUtils.d("queryLocalDataAssignNames")
        val nameList: Array<String>? = Bp2RealmDao.queryNameWithAssignEcg()
        val nameListBp: Array<String>? = Bp2RealmDao.queryNameWithAssignBp()
        if (nameList == null || nameListBp == null) {
            if (nameList == null) return nameListBp
            return if (nameListBp == null) {
                nameList
            } else {
                // 不会到这里来
                null
            }
        }
        // ECG names come first and BP names follow. A name found in both tables appears twice,
        // because nothing removes duplicates.
        return nameList + nameListBp
    }

    /**
     * Gives the new userId to ECG rows and then BP rows that have no user yet, for this device
     * name only.
     */
    override fun dbUpdateEcgAndBpUserIdAfterLoginSuccess(userId: String, device: Device) {
        LogUtils.d("dbUpdateEcgAndBpUserIdAfterLoginSuccess")
        Bp2RealmDao.setUserIdForUnUserEcgData(userId, device.name)
        Bp2RealmDao.setUserIdForUnUserBpData(userId, device.name)
    }

    override fun dbUpdateEcgAndBpAssignMemberId(
        userId: String,
        device: Device,
        member: String,
        memberId: String
    ) {
        LogUtils.d("dbUpdateEcgAssignMemberId, member = $member, memberId = $memberId")
        Bp2RealmDao.updateEcgAssignMemberId(userId, device.name, member, memberId)
        Bp2RealmDao.updateBpAssignMemberId(userId, device.name, member, memberId)
    }
}
