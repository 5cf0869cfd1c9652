/*
 * Reads and writes blood-pressure and ECG records (BpwEcgResult, BpwBpResult, BeFile) in the Realm
 * instance BP_REALM, and limits most queries to the user id from BaseUtils.getUserId(). Lookups
 * return managed objects, and later calls change them inside BP_REALM.executeTransaction; only
 * queryBpEcgData and queryBpBloodData return detached copies. Most removal is a soft delete that
 * sets isDelete, which bpQueryHistoryList and the two copy-returning queries filter out, while
 * deleteBpAllData removes rows outright. Upload and AI-analysis callers first find a record by
 * file name or id, then update its status fields in one transaction, and the listener-taking
 * methods notify the listener after that.
 */
package com.evvelor.baselib.realm.dao.bp

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication.BP_REALM
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils

import io.realm.RealmResults
import io.realm.Sort

object BpwRealmDao {

    //数据库字段
    const val ID = "id"
    const val TIME = "time"
    const val MEMBER_ID = "memberId"
    const val FILE_NAME = "fileName"
    const val USERID = "userId"
    const val MEMBER = "member"
    const val NAME = "name"
    /**
     * Soft-delete flag: the delete methods set it to true instead of removing rows, and the
     * queries that require it to be false hide those rows.
     */
    const val IS_DELETE = "isDelete"
    const val DATE = "date"
    const val DURATION = "duration"
    const val DEVICE_NAME = "deviceName"
    const val DEVICE_SN = "deviceSn"

    /**
     * Returns the managed first record that matches the device serial, the file name and the
     * current user id, or null; a caller that changes it must do so inside a write transaction.
     */
    fun queryBpDetails(fileName: String, deviceSn: String): BpwEcgResult? {
        return BP_REALM.where(BpwEcgResult::class.java)
            .equalTo(DEVICE_SN, deviceSn)
            .equalTo(FILE_NAME, fileName)
            .and().equalTo(USERID, BaseUtils.getUserId())
            .and().findFirst()
    }

    /**
     * Runs the same query as queryBpDetails, so both return the same record for the same
     * arguments.
     */
    fun queryBpAiReport(fileName: String, deviceSn: String): BpwEcgResult? {
        return BP_REALM.where(BpwEcgResult::class.java)
            .equalTo(DEVICE_SN, deviceSn)
            .equalTo(FILE_NAME, fileName)
            .and().equalTo(USERID, BaseUtils.getUserId())
            .and().findFirst()
    }

    /**
     * Matches by file name and current user only, and ignores device serial and isDelete; the
     * three update methods below find their target through this lookup.
     */
    fun queryBpDetailsChange(fileName: String): BpwEcgResult? {
        return BP_REALM.where(BpwEcgResult::class.java)
            .equalTo(FILE_NAME, fileName)
            .and().equalTo(USERID, BaseUtils.getUserId())
            .and().findFirst()
    }

    // 存储 ecg波形数据内容
    fun setBpwEcgWave(
        id: Long,
        byteArray: ByteArray,
    ) {
        // If no record has this id, the ?. skips the assignment and the transaction commits with
        // no change.
        BP_REALM.executeTransaction { realm ->
            realm.where(BpwEcgResult::class.java).equalTo(ID, id).findFirst()?.fileContent =
                byteArray
        }
    }

    // 获取 ecg波形数据内容; empty when no record has this id
    fun getBpwEcgWave(id: Long): ByteArray =
        BP_REALM.where(BpwEcgResult::class.java).equalTo(ID, id).findFirst()?.fileContent
            ?: ByteArray(0)

    // 保存记录（连同波形）到数据库
    fun saveEvent(ecgResult: BpwEcgResult) {
        // copyToRealmOrUpdate inserts the object or overwrites the stored row with the same
        // primary key, so saving an edited copy from queryBpEcgData replaces the original.
        BP_REALM.executeTransaction { realm -> realm.copyToRealmOrUpdate(ecgResult) }
    }

    //获取心电结果
    fun getBpwEcgResultById(id: Long): BpwEcgResult? {
        return BP_REALM.where(BpwEcgResult::class.java).equalTo(ID, id).findFirst()
    }

    fun distributionBpUser(
        fileName: String,
        memberId: String,
        memberName: String,
        memberIcon: String,
        listener: (BpwEcgResult) -> Unit,
    ) {
        // The record is found outside the transaction; its managed fields may be written only
        // later, within executeTransaction.
        val bpResult = queryBpDetailsChange(fileName)
        LogUtils.e("distributionBpUser:, fileName = ${bpResult?.fileName} ,memberName = ${bpResult?.member} ,memberName = ${bpResult?.name}")
        bpResult?.let {
            // member and name both receive memberName, so queries on either field (the history
            // list by name, deletion by member) find the record; the listener receives the managed
            // object after commit.
            BP_REALM.executeTransaction { _ ->
                it.memberId = memberId
                it.member = memberName
                it.name = memberName
                it.memberIcon = memberIcon
            }
            listener.invoke(it)
            LogUtils.e("distributionBpUser:, fileName = ${it.fileName} ,memberName = ${it.member} ,memberName = ${it.name}")
        }
    }

    fun changeBpIsAiAnalysis(fileName: String, results: RealmAnalysisResults) {
        // Copies the analysis outcome onto the record; a null diagnosis, suggestion or member
        // becomes an empty string, and name mirrors member, e.g. a null member leaves both as "",
        // so searchType 1 of bpQueryHistoryList lists the record as unassigned.
        val bpResult = queryBpDetailsChange(fileName)
        BP_REALM.executeTransaction {
            // If no record matches the file name, the transaction still opens but writes nothing.
            bpResult?.let { result ->
                result.isAnalysis = results.isAnalysis
                result.aiDiagnosis = results.aiDiagnosis ?: ""
                result.aiSuggestion = results.aiSuggestion ?: ""
                result.member = results.member ?: ""
                result.name = results.member ?: ""
            }
        }
    }

    /**
     * Sets isAnalysis to 1 and writes member into both member and name, as distributionBpUser
     * does.
     */
    fun changeBpToAnalyzing(fileName: String, member: String) {
        val bpResult = queryBpDetailsChange(fileName)
        BP_REALM.executeTransaction {
            bpResult?.let { result ->
                result.isAnalysis = 1
                result.member = member
                result.name = member
            }
        }
    }

    fun bpQueryHistoryList(
        searchType: Int,
        deviceSn: String,
        name: String,
    ): RealmResults<BpwEcgResult> {
        // An empty user id drops the user filter, so each branch then returns the rows of all
        // users for this device.
        val userId = BaseUtils.getUserId()

        // Each branch returns live RealmResults, newest first by time, without soft-deleted rows;
        // searchType 0 lists every record, 1 only those whose name is empty or the text "null",
        // and any other value those whose name equals name, e.g. searchType 2 with name "A"
        // returns the device's non-deleted "A" records.
        val findAll: RealmResults<BpwEcgResult> = when (searchType) {
            0 -> if (userId.isEmpty()) {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .sort(TIME, Sort.DESCENDING)
                    .findAll()
            } else {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .equalTo(USERID, userId).and().sort(TIME, Sort.DESCENDING).findAll()
            }

            1 -> if (userId.isEmpty()) {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .beginGroup().isEmpty(NAME).or()
                    .equalTo(NAME, "null").endGroup().sort(TIME, Sort.DESCENDING).findAll()
            } else {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .equalTo(USERID, userId).and().beginGroup().isEmpty(NAME).or()
                    .equalTo(NAME, "null").endGroup()
                    .sort(TIME, Sort.DESCENDING).findAll()
            }

            else -> if (userId.isEmpty()) {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .equalTo(NAME, name).sort(TIME, Sort.DESCENDING).findAll()
            } else {
                BP_REALM.where(BpwEcgResult::class.java).equalTo(DEVICE_SN, deviceSn).and().equalTo(
                    IS_DELETE,
                    false
                ).and()
                    .equalTo(USERID, userId).and().equalTo(NAME, name)
                    .sort(TIME, Sort.DESCENDING)
                    .findAll()
            }
        }
        return findAll
    }

    /**
     * 删除指定用户的心电数据
     */
    @JvmStatic
    fun deleteBpEcgAllDataByMember(memberId: String) {
        // Filters by the current user and memberId, then flags each match as deleted in one
        // transaction.
        val results: RealmResults<BpwEcgResult> = BP_REALM.where(
            BpwEcgResult::class.java
        )
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(MEMBER_ID, memberId).findAll()
        LogUtils.e("要删除的心电数据：$memberId >>> ${results.size}")
        BP_REALM.executeTransaction { results?.forEach { it.isDelete = true } }
    }

    /**
     * 删除指定用户的血压数据
     */
    @JvmStatic
    fun deleteBpBloodAllDataByMember(memberId: String) {
        val results: RealmResults<BpwBpResult> = BP_REALM.where(BpwBpResult::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(MEMBER_ID, memberId)
            .findAll()
        LogUtils.e("要删除的血压数据：$memberId >>> ${results.size}")
        BP_REALM.executeTransaction { results?.forEach { it.isDelete = true } }
    }

    /**
     * 删除指定用户的心电数据
     */
    @JvmStatic
    fun deleteBpEcgAllDataByMemberName(memberName: String, userId: String) {
        // Unlike the memberId variant, this takes the user id as an argument and matches on the
        // member field, not on name.
        BP_REALM.apply {
            val results: RealmResults<BpwEcgResult> = this.where(BpwEcgResult::class.java)
                .equalTo(USERID, userId)
                .equalTo(MEMBER, memberName).findAll()
            executeTransaction { results?.forEach { it.isDelete = true } }
        }
    }

    /**
     * 更新用户信息：更新本地心电数据的用户名
     */
    @JvmStatic
    fun updateBpEcgName(oldName: String, newName: String) {
        // Matches records whose member or name equals oldName, and sets both fields to newName so
        // that they stay equal.
        val results: RealmResults<BpwEcgResult> = BP_REALM.where(
            BpwEcgResult::class.java
        )
            .equalTo(USERID, BaseUtils.getUserId())
            .beginGroup().equalTo(MEMBER, oldName).or().equalTo(NAME, oldName).endGroup().findAll()
        BP_REALM.executeTransaction { results?.forEach { it.name = newName;it.member = newName } }
    }

    /**
     * 更新用户信息：更新本地血压数据的用户名
     */
    @JvmStatic
    fun updateBpBloodName(oldName: String, newName: String) {
        // Blood records are matched and renamed by the name field alone.
        val results: RealmResults<BpwBpResult> = BP_REALM.where(BpwBpResult::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(NAME, oldName)
            .findAll()
        BP_REALM.executeTransaction { results?.forEach { it.name = newName } }
    }

    /**
     * 查询本地某个心电数据
     */
    fun queryBpEcgData(fileName: String): BpwEcgResult? {
        // Only a non-deleted record of the current user qualifies.
        val bpEcg: BpwEcgResult? =
            BP_REALM.where(BpwEcgResult::class.java).equalTo(FILE_NAME, fileName)
                .equalTo(IS_DELETE, false).equalTo(USERID, BaseUtils.getUserId())
                .findFirst()
        // copyFromRealm detaches the record, so edits to the result are not stored until it is
        // passed back, for example through saveEvent.
        return bpEcg?.let { BP_REALM.copyFromRealm(it) }
    }

    fun deleteEcgData(id: Long) {
        val ecgResult: BpwEcgResult? =
            BP_REALM.where(BpwEcgResult::class.java).equalTo(USERID, BaseUtils.getUserId())
                .equalTo(ID, id)
                .findFirst()
        // If the id does not belong to the current user, ecgResult is null and the transaction
        // commits with no change.
        BP_REALM.executeTransaction { ecgResult?.isDelete = true }
    }

    fun deleteBloodData(id: Long) {
        val bpData: BpwBpResult? =
            BP_REALM.where(BpwBpResult::class.java).equalTo(USERID, BaseUtils.getUserId())
                .equalTo(ID, id)
                .findFirst()
        BP_REALM.executeTransaction { bpData?.isDelete = true }
    }

    /**
     * 清空指定用户的所有血压数据
     */
    fun deleteBpAllData(userId: String) {
        // The three queries run before the transaction, and all deletions commit together, so the
        // ECG records, blood results and BeFile rows for userId are removed from the store,
        // soft-deleted ones included.
        val ecgs: RealmResults<BpwEcgResult> =
            BP_REALM.where(BpwEcgResult::class.java).equalTo(USERID, userId).findAll()
        val bps: RealmResults<BpwBpResult> =
            BP_REALM.where(BpwBpResult::class.java).equalTo(USERID, userId).findAll()
        val beFile: RealmResults<BeFile> =
            BP_REALM.where(BeFile::class.java).equalTo(USERID, userId).findAll()
        BP_REALM.executeTransaction {
            ecgs.deleteAllFromRealm()
            bps.deleteAllFromRealm()
            beFile.deleteAllFromRealm()
        }
    }

    fun saveEcgIdForRealm(code: Int, id: Long, ecgId: String, listener: (BpwEcgResult) -> Unit) {
        // Looked up by id only, without user or isDelete filters.
        val ecgResult: BpwEcgResult? = getBpwEcgResultById(id)
        LogUtils.e("上传心电文件：$ecgResult")
        ecgResult?.let {
            // isUploading is cleared whatever the code; only codes 200 and 90005 set uploadState
            // to 1, store ecgId and mark the record uploaded, while any other code marks it not
            // uploaded and keeps the previous ecgId.
            BP_REALM.executeTransaction { realm ->
                it.isUploading = false
                if (code == 200 || code == 90005) {
                    it.uploadState = 1
                    it.ecgId = ecgId
                    it.isUploaded = true
                } else {
                    it.isUploaded = false
                }
            }
            // The listener runs after commit with the managed record, and is skipped when the id
            // matches nothing.
            listener.invoke(it)
        }
        LogUtils.e("上传心电文件：$ecgResult")
    }

    /**
     * Follows the same flow as saveEcgIdForRealm for blood records and stores remoteId instead of
     * ecgId; the lookup by id does not filter by user.
     */
    fun saveBloodIdForRealm(code: Int, id: Long, remoteId: String, listener: (BpwBpResult) -> Unit) {
        val bloodResult: BpwBpResult? =
            BP_REALM.where(BpwBpResult::class.java).equalTo(ID, id).findFirst()
        LogUtils.e("上传血压文件：$bloodResult")
        bloodResult?.let {
            BP_REALM.executeTransaction { realm ->
                it.isUploading = false
                if (code == 200 || code == 90005) {
                    it.uploadState = 1
                    it.remoteId = remoteId
                    it.isUploaded = true
                } else {
                    it.isUploaded = false
                }
            }
            listener.invoke(it)
        }
        LogUtils.e("上传血压文件：$bloodResult")
    }

    fun queryBpBloodData(id: Long): BpwBpResult? {
        val bp: BpwBpResult? = BP_REALM.where(BpwBpResult::class.java).equalTo(ID, id)
            .equalTo(IS_DELETE, false).equalTo(USERID, BaseUtils.getUserId())
            .findFirst()
        // Returns a detached copy of the current user's non-deleted blood record, or null.
        return bp?.let { BP_REALM.copyFromRealm(it) }
    }
}
