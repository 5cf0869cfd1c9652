package com.evvelor.baselib.net.work

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.repository.Repository
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.firstOrNull

/**
 * Moves the data measured as a visitor (stored under the empty user id) into the signed-in
 * account once the visitor's members have been merged. Each record goes to the account member
 * created from its visitor member, or to the main member when that visitor member was merged
 * into an existing one; the moved records are marked not uploaded, so the regular upload sends
 * them to the server. The visitor copies are removed afterwards.
 */
class UploadMergeDataWorker private constructor() {

    companion object {

        private const val TOURIST_USER_ID = ""

        suspend fun updateData(repository: Repository, userId: String, mainMember: UserData?) {
            // Members created from visitor members keep the visitor id in startMemberId.
            val members = repository.getUserDataByUserId(userId).firstOrNull() ?: emptyList()
            val memberIds = members.associate { it.startMemberId.toString() to it.memberId.toString() }
            val fallback = mainMember?.memberId?.toString()
            fun newMemberId(old: String): String = memberIds[old] ?: fallback ?: old
            LogUtils.d("merge visitor data into $userId, members $memberIds, main $fallback")

            repository.getBloodOxyDataByUserId(TOURIST_USER_ID).orEmpty().onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBloodOxyData(it) }

            repository.getBabyToneDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBabyToneData(it) }

            repository.getTempDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertTempData(it) }

            repository.getBpDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBpData(it) }

            repository.getHrDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertHrData(it) }

            repository.getEcgDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertEcgData(it) }

            repository.getBodyFatDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBodyFatData(it) }

            repository.getBloodSugarDataByUserId(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBloodSugarData(it) }

            repository.getBloodLipidsDataByUserId(TOURIST_USER_ID).orEmpty().onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertBloodLipidsData(it) }

            repository.getSleepDataByUpload(TOURIST_USER_ID).onEach {
                it.userId = userId; it.memberId = newMemberId(it.memberId); it.isUploaded = false
            }.takeIf { it.isNotEmpty() }?.let { repository.insertSleepData(it) }

            // The copies above are stored under the account; the visitor rows are no longer needed.
            repository.deleteUserAllData(TOURIST_USER_ID)
        }
    }
}
