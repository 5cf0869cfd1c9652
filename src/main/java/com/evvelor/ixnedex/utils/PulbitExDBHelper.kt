/*
 * Links EX ECG records downloaded over BLE to the AI history. afterBleRealmSaveForAi fills a saved
 * item from its detail, writes raw files and resolves the member. It then posts bus events; the
 * upload event is handled by the history fragment. exQueryHistoryList reads a device's records for
 * one user and repairs missing raw files and member entries before converting them.
 * exBuildRealmDetailsUM gathers the item, detail and AI results for one record date.
 */
package com.evvelor.ixnedex.utils

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordDetailUM
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis
import io.realm.Sort
import java.io.File

/**
 * Realm persistence and history queries for Ixnedex EX ECG records.
 */
object PulbitExDBHelper {

    /**
     * Copies the duration, diagnosis and wave fields from ecgDetail into item, marks it downloaded
     * and stamps both objects with the current user id. It then decides whether to upload, sync
     * members or only create a local member.
     */
    @JvmStatic
    fun afterBleRealmSaveForAi(
        item: RealmEcgItem,
        ecgDetail: RealmEcgDetail
    ) {
        item.isDownloaded = true
        item.duration = ecgDetail.duration
        // sdk results
        val indicator = ecgDetail.diagnosisBytes
        // The readable indicator is decoded from the diagnosis bytes, and the raw bytes are kept
        // as well.
        item.indicator = ExEcgDiagnosis(indicator).indicator
        item.diagnosisBytes = indicator
        // wave
        item.file = ecgDetail.file
        item.waveDate = ecgDetail.wavedate
        item.waveDateSize = ecgDetail.wavedateSize
        item.userId = BaseUtils.getUserId()
        // Maps user slot 1 or 2 to the localized user name and any other slot to empty. The member
        // checks below read this value.
        item.member = item.setMemberByUser()
        ecgDetail.userId = BaseUtils.getUserId()

        // Raw dat and txt files are written only when the AI raw directory is set; otherwise this
        // step is skipped.
        Const.aiRawDir?.apply {
            val datPath = saveRawDatFile(item, this)
            val txtPath = saveWaveTxtFile(item, this)
            LogUtils.d("db ixnedex_ex datPath:${datPath}----txt path:${txtPath}")
        }

        // deviceSn is overwritten only when a current device is selected.
        if (BaseUtils.getCurrentDevice() != null) {
            val current = BaseUtils.getCurrentDevice()
            item.deviceSn = current!!.SN
        }
        if (BaseUtils.hasLogin()) {
            // User slot 0 means no named member, so the record is posted for upload right away.
            if (item.user == 0) {
                LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history")
                    .post(arrayOf(item.deviceName.toString(), item.date.toString()))
            } else {
                val pass = UserRealmDao.queryUserEqualToName(item.member, BaseUtils.getUserId())
                if (pass) {
                    // has member, upload history to server
                    LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history")
                        .post(arrayOf(item.deviceName.toString(), item.date.toString()))
                } else {
                    // update member list
                    UserRealmDao.createLocalMemberOnlyName(item.member, BaseUtils.getUserId())
                    LiveEventBus.get<Boolean>("ecg_ai_to_sync_member_list").post(true)
                }
            }
        } else {
            // When logged out nothing is uploaded; only a missing local member is created for slot
            // users.
            if (item.user != 0) { // user != 0, need to name
                val pass = UserRealmDao.queryUserEqualToName(item.member, BaseUtils.getUserId())
                if (!pass) {
                    UserRealmDao.createLocalMemberOnlyName(item.member, BaseUtils.getUserId())
                }
            }
        }

        // Both refresh events are posted on every path.
        LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
        LiveEventBus.get<Boolean>("member_list_refresh").post(true)
    }

    /**
     * Every query filters by device name, downloaded, not deleted and userId, and returns the
     * newest record first. With memberName empty and isUnName true, only records with user 0 and
     * no member are returned. With memberName empty and isUnName false, records of any member are
     * returned. Otherwise the member must match exactly.
     */
    fun exQueryHistoryList(
        rawAIDir: File?,
        userId: String,
        memberName: String,
        device: Device,
        isUnName: Boolean = false
    ): List<EcgRecordItemUM> {
        LogUtils.d(
            "userId = $userId, memberName = $memberName, deviceName = ${device.name}" +
                    ", isUnName = $isUnName"
        )
        val result = if (memberName.isEmpty()) {
            if (isUnName) {
                BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
                    .equalTo("deviceName", device.name)
                    .equalTo("isDownloaded", true)
                    .equalTo("isDeleted", false)
                    .equalTo("user", 0)
                    .isEmpty("member")
                    .equalTo("userId", userId)
                    .sort("date", Sort.DESCENDING)
                    .findAll()
            } else {
                BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
                    .equalTo("deviceName", device.name)
                    .equalTo("isDownloaded", true)
                    .equalTo("isDeleted", false)
                    .equalTo("userId", userId)
                    .sort("date", Sort.DESCENDING)
                    .findAll()
            }
        } else {
            BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
                .equalTo("deviceName", device.name)
                .equalTo("isDownloaded", true)
                .equalTo("isDeleted", false)
                .equalTo("userId", userId)
                .equalTo("member", memberName)
                .sort("date", Sort.DESCENDING)
                .findAll()
        }
        LogUtils.d(
            "userId = $userId, memberName = $memberName, deviceName = ${device.name}" +
                    ", ex db size${result.size}"
        )

        for (item in result) {
            // With no raw directory the repair step is skipped, and an error is logged once per
            // record.
            if (rawAIDir == null) {
                LogUtils.e("Const.rawDir = null")
            } else {
                try {
                    // The dat or txt file for this device id and date is regenerated from the
                    // stored detail when either one is missing.
                    if (!IxnedexExRawHelper.hasLocalRawAndTxt(device.id, rawAIDir, item.date)) {
                        LogUtils.d("${item.date},此条记录没有本地的dat 或 txt")
                        IxnedexExRawHelper.exCreateLocalRawByEcgDetail(
                            userId,
                            device.name,
                            item,
                            rawAIDir
                        )
                    }
                    // A member named on a record but missing from the local user table is created,
                    // so member lists can show it.
                    if (item.member.isNotEmpty()) {
                        val ret = UserRealmDao.queryUserEqualToName(item.member, userId)
                        if (!ret) {
                            LogUtils.d("给member = ${item.member}, 创建本地用户 ")
                            UserRealmDao.createLocalMemberOnlyName(item.member, userId)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e(e.toString())
                }
            }

        }

        return result.convertToEcgRecordItemUMResults(device)
    }

    /**
     * recordDate serves as the AI result fileId, as a string, and as the measure time. The detail
     * lookup uses only date and device, not the user id. item is null when no record matches.
     */
    fun exBuildRealmDetailsUM(recordDate: Long, deviceName: String): EcgRecordDetailUM {
        val results = AiResultRealmDao.queryAnalysisResults(
            fileId = recordDate.toString(),
            userId = BaseUtils.getUserId()
        )
        val item: RealmEcgItem? =
            IxnedexExRealmDao.queryExRealmEcgItem(
                userId = BaseUtils.getUserId(),
                deviceName = deviceName,
                measureTime = recordDate
            )
        val ecgDetail = IxnedexExRealmDao.queryExEcgDetailsByDate(recordDate, deviceName)
        return EcgRecordDetailUM(item, ecgDetail, results)
    }
}
