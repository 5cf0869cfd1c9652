/*
 * Connects Realm-stored blood pressure and ECG readings to the AI history features. After a BLE
 * save, the two after methods post events that ask listeners to upload the record (only when
 * logged in) and to refresh the history lists. The two query methods fetch a user's non-deleted
 * records for one device, newest first. They then migrate records that still carry only a name:
 * the name is copied into member and a local member user is made for it. The ECG path first
 * rebuilds any missing .dat and .txt wave files, named from the first 14 characters of the
 * record's fileName.
 */
package com.evvelor.bp.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.utils.BaseUtils
import io.realm.RealmResults
import io.realm.Sort
import java.io.File

object Bp2DbHelper {

    /**
     * Posts the device name and file name as a two-item array for upload when an account is logged
     * in; the list-refresh event is posted either way, so the history view updates even when
     * nobody is logged in.
     */
    fun afterBleBpRealmSaveForAi(item: BeBpResult) {
        if (BaseUtils.hasLogin()) { //有登录账号
            LiveEventBus.get<Array<String>>("bp_ai_to_upload_history").post(
                arrayOf(item.deviceName, item.fileName)
            )
        }

        LiveEventBus.get<Boolean>("bp_ai_refresh_history_list").post(true)
    }

    /**
     * Same as the blood pressure variant, but on the ECG upload and refresh event keys.
     */
    fun afterBleEcgRealmSaveForAi(item: BeEcgResult) {
        if (BaseUtils.hasLogin()) { //有登录账号
            LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history")
                .post(arrayOf(item.deviceName, item.fileName))
        }
        LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
    }


    /**
     * An empty memberName with isUnName true keeps only records whose name and member are both
     * empty; an empty memberName with isUnName false keeps every record of the user; a non-empty
     * memberName keeps only that member. All three variants match device.name and userId, skip
     * deleted rows and sort by time, newest first.
     */
    fun queryEcgHistoryList(
        rawAIDir: File?,
        userId: String,
        memberName: String,
        device: Device,
        isUnName: Boolean = false
    ): List<EcgRecordItemUM> {
        val result = if (memberName.isEmpty()) {
            if (isUnName) {
                (BaseApplication.BP_REALM.where(BeEcgResult::class.java)
                    .equalTo("deviceName", device.name)
                    .equalTo("isDelete", false)
                    .equalTo("userId", userId)
                    .isEmpty("name")
                    .isEmpty("member")
                    .sort("time", Sort.DESCENDING)
                    .findAll())
            } else {
                (BaseApplication.BP_REALM.where(BeEcgResult::class.java)
                    .equalTo("deviceName", device.name)
                    .equalTo("isDelete", false)
                    .equalTo("userId", userId)
                    .sort("time", Sort.DESCENDING)
                    .findAll())
            }
        } else {
            (BaseApplication.BP_REALM.where(BeEcgResult::class.java)
                .equalTo("deviceName", device.name)
                .equalTo("isDelete", false)
                .equalTo("userId", userId)
                .sort("time", Sort.DESCENDING)
                .equalTo("member", memberName)
                .findAll())
        }

        com.blankj.utilcode.util.LogUtils.d("userId = $userId, memberName = $memberName, deviceName = ${device.name}, bp2 ecg db ${result.toList().joinToString()}")
        com.blankj.utilcode.util.LogUtils.d("userId = $userId, memberName = $memberName, deviceName = ${device.name}, bp2 ecg db size${result.size}")

        // Runs only for its side effects on each record. A failure on one record is logged and the
        // loop moves on; with a null rawAIDir no files are checked or rebuilt, but the records are
        // still returned.
        result.map { ecgItem ->
            if (rawAIDir == null) {
                com.blankj.utilcode.util.LogUtils.e("Const.rawDir = null")
            } else {
                try {
                    val sn = device.id
                    //判断是否有文件
                    if (!hasLocalRawAndTxt(sn, rawAIDir, ecgItem.fileName)) {
                        com.blankj.utilcode.util.LogUtils.d("${ecgItem.fileName},此条记录没有本地的dat 或 txt")
                        createLocalRawByEcgDetail(userId, device.name, ecgItem, rawAIDir)
                    }
                    //匹配用户
                    if (ecgItem.member.isNotEmpty() && !UserRealmDao.queryUserEqualToName(
                            ecgItem.member,
                            userId
                        )
                    ) {
                        com.blankj.utilcode.util.LogUtils.d("给member = ${ecgItem.member}, 创建本地用户 ")
                        UserRealmDao.createLocalMemberOnlyName(ecgItem.member, userId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.blankj.utilcode.util.LogUtils.e(e.toString())
                }
            }
        }

        return result.convertToEcgRecordItemUMResults(device) //生成ai的model

    }


    /**
     * Uses the same three query variants as the ECG method, but returns the live RealmResults of
     * BeBpResult after each name-only record is migrated through updateOldBpToAi.
     */
    fun queryBpHistoryList(
        userId: String,
        memberName: String,
        device: Device,
        isUnName: Boolean = false
    ): RealmResults<BeBpResult> {

    val result = if (memberName.isEmpty()) {
        if (isUnName) {
            (BaseApplication.BP_REALM.where(BeBpResult::class.java)
                .equalTo("deviceName", device.name)
                .equalTo("isDelete", false)
                .equalTo("userId", userId)
                .isEmpty("name")
                .isEmpty("member")
                .sort("time", Sort.DESCENDING)
                .findAll()
            )
        } else {
            (BaseApplication.BP_REALM.where(BeBpResult::class.java)
                .equalTo("deviceName", device.name)
                .equalTo("isDelete", false)
                .equalTo("userId", userId)
                .sort("time", Sort.DESCENDING)
                .findAll()
            )
        }
    } else {
        (BaseApplication.BP_REALM.where(BeBpResult::class.java)
            .equalTo("deviceName", device.name)
            .equalTo("isDelete", false)
            .equalTo("userId", userId)
            .sort("time", Sort.DESCENDING)
            .equalTo("member", memberName)
            .findAll()
        )
    }

    com.blankj.utilcode.util.LogUtils.d("userId = $userId, memberName = $memberName, deviceName = ${device.name}, bp2 bp db ${result.toList().joinToString()}")
    com.blankj.utilcode.util.LogUtils.d("userId = $userId, memberName = $memberName, deviceName = ${device.name}, bp2 bp db size${result.size}")

    result.map { item ->
        updateOldBpToAi(userId, item)
    }

    return result
    }


    /**
     * True only when both the .dat and the .txt file exist in dir; fileName must have at least 14
     * characters, or the naming extensions throw.
     */
    fun hasLocalRawAndTxt(deviceId: Int, dir: File, fileName: String): Boolean {
        val datFile = File(dir.absolutePath, fileName.makeBp2DatFileName())
        if (!datFile.exists()) return false

        val ecgTxtFile = File(dir.absolutePath, fileName.makeBp2TxtFileName())
        if (!ecgTxtFile.exists()) return false

        return true
    }

    /**
     * Migrates a name-only record first, then writes the wave bytes as .dat and the decoded
     * samples as .txt; both writers catch their own errors and return null.
     */
    fun createLocalRawByEcgDetail(
        userId: String,
        deviceName: String,
        ecgItem: BeEcgResult,
        dir: File
    ) {
        if (ecgItem.name.isNotEmpty() && ecgItem.member.isEmpty()) {
            updateOldEcgToAi(userId, ecgItem)
        }
        ecgItem.saveRawDatFile(dir)
        ecgItem.saveWaveTxtFile(dir)
    }

    /**
     * An old record has a non-empty name and an empty member. Inside a Realm transaction, as
     * writes to a managed object require, it gets userId and gets member set to name. The same
     * managed object is returned, and later calls do nothing once member is set.
     */
    fun updateOldEcgToAi(userId: String, ecgItem: BeEcgResult): BeEcgResult {
        com.blankj.utilcode.util.LogUtils.d("enter updateOldEcgToAi")
        if (ecgItem.name.length > 0 && ecgItem.member.length == 0) {
            com.blankj.utilcode.util.LogUtils.d("这是AI版之前的旧ecg数据, 处理name")
            BaseApplication.BP_REALM.executeTransaction {
                ecgItem.userId = userId
                ecgItem.member = ecgItem.name ?: ""
                com.blankj.utilcode.util.LogUtils.d("处理了ecg旧数据 date = ${ecgItem.fileName}")
            }
        }
        return ecgItem
    }

    fun updateOldBpToAi(userId: String, item: BeBpResult): BeBpResult {
        com.blankj.utilcode.util.LogUtils.d("enter updateOldBpToAi")
        // copyFromRealm gives a detached copy, so changes to it alone would not persist; the
        // managed item is therefore updated too, inside the transaction.
        val tempBpItem = BaseApplication.BP_REALM.copyFromRealm(item)
        if (tempBpItem.name.length > 0 && tempBpItem.member.length == 0) {
            com.blankj.utilcode.util.LogUtils.d("这是AI版之前的旧bp数据, 处理name")
            BaseApplication.BP_REALM.executeTransaction {
                tempBpItem.userId = userId
                tempBpItem.member = tempBpItem.name ?: ""
                item.userId = userId
                item.member = tempBpItem.member

                com.blankj.utilcode.util.LogUtils.d("处理了bp旧数据 date = ${tempBpItem.fileName}")
            }

            // Checks for and creates the member user under BaseUtils.getUserId(), not under the
            // userId argument.
            if (!UserRealmDao.queryUserEqualToName(
                    tempBpItem.member,
                    BaseUtils.getUserId()
                )
            ) {
                UserRealmDao.createLocalMemberOnlyName(tempBpItem.member, BaseUtils.getUserId())
            }
        }

        // The caller gets the detached copy, which does not follow later database changes.
        return tempBpItem
    }

    // Decodes the wave bytes as signed 16-bit samples, leaving out the last two bytes
    fun getTxtWaveDate(bytes: ByteArray): ShortArray {
        // Example: 10 bytes give len 8 and four samples, read from the index pairs 0, 2, 4 and 6.
        // With 9 bytes, len 7 gives three samples and the odd byte is dropped.
        val len = bytes.size - 2
        val data = ShortArray(len / 2)
        for (i in 0..len - 2 step 2) {
            data[i / 2] = ByteUtils.toSignedShort(bytes[i], bytes[i + 1])
        }
        return data
    }

    /**
     * Builds the path only; nothing checks that the file exists.
     */
    fun getEcgDatFile(dir: File, fileName: String): File {
        return File(dir, fileName.makeBp2DatFileName())
    }

    /**
     * Uses the same naming rule as hasLocalRawAndTxt, with the .txt extension.
     */
    fun getEcgTxtFile(dir: File, fileName: String): File {
        return File(dir, fileName.makeBp2TxtFileName())
    }
}
