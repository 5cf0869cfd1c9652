/*
 * Reads and changes blood-pressure results, ECG results and file records kept in the shared Realm
 * instance BaseApplication.BP_REALM. Lookups select rows by device name, user id, file name, ECG
 * or BP id, or time, and many of them skip rows whose isDelete flag is set. Writes run inside
 * executeTransaction blocks. Removing single records or a member's records only sets isDelete,
 * while deleteAllData erases a user's rows outright. Several helpers take the current user from
 * BaseUtils.getUserId() instead of a parameter, and rows saved with an empty userId can be handed
 * to a user later through the setUserIdFor... methods.
 */
package com.evvelor.baselib.realm.dao.bp

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.realm.dto.bp.BeFile
import com.evvelor.baselib.utils.BaseUtils
import io.realm.RealmResults
import com.evvelor.baselib.utils.LogUtils as LogUtils2

/**
 * A singleton, so every method works on the same BP_REALM instance and on the thread that instance
 * belongs to.
 */
object Bp2RealmDao {
    /**
     * These strings are Realm field names used in queries. They must match the property names of
     * the model classes, because Realm rejects an unknown field name at run time.
     */
    const val ID = "id"
    const val USERID = "userId"
    const val DEVICE_NAME = "deviceName"
    const val MEMBER = "member"
    const val MEMBER_ID = "memberId"
    const val TIME = "time"
    const val IS_DELETE = "isDelete"
    const val FILE_NAME = "fileName"
    const val ECG_ID = "ecgId"
    const val BP_ID = "bpId"
    const val NAME = "name"

    // 查询心电数据条目
    fun queryEcgResultItem(userId: String, deviceName: String, fileName: String): BeEcgResult? {
        // Returns the live managed object rather than a copy, so it is tied to BP_REALM's thread.
        // It returns null when no undeleted row matches all four values.
        return BaseApplication.BP_REALM
            .where(BeEcgResult::class.java)
            .equalTo(IS_DELETE, false)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(FILE_NAME, fileName)
            .equalTo(USERID, userId)
            .findFirst()
    }

    // 查询心电结果所分配的对象名字
    fun queryNameWithAssignEcg(): Array<String>? {
        // Only rows that are not deleted, not yet uploaded and have a non-empty name contribute
        // their name.
        val userResult = BaseApplication.BP_REALM.where(BeEcgResult::class.java)
            .equalTo(IS_DELETE, false)
            .equalTo("isUploaded", false)
            .isNotEmpty(NAME)
            .findAll()
        // The names pass through a sorted set, so duplicates collapse and the order is natural
        // string order. For example, names Li, An and Li yield [An, Li]. No matches gives an empty
        // array.
        return userResult?.toMutableList()?.map { it.name }?.toSortedSet()?.toTypedArray()
    }


    /**
     * 设置未登录添加的数据到已登录用户上
     */
    @JvmStatic
    fun setUserIdForUnUserEcgData(userId: String, deviceName: String) {
        // Rows with an empty userId are the ones saved with no user. Files and ECG results are
        // reassigned in two separate transactions, so a failure in the second leaves the files
        // already moved to the user.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBeFile =
                it.where(BeFile::class.java).equalTo(DEVICE_NAME, deviceName)
                    .equalTo(IS_DELETE, false)
                    .equalTo(USERID, "").findAll()
            if (resultBeFile != null) {
                LogUtils.d("setUserIdForUnUserData BeFile:listsize = ${resultBeFile.size}")
                for (bpFile in resultBeFile) {
                    bpFile.userId = userId
                }
            }
        }

        // Only ECG results from the given device that are not deleted are moved to userId.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBeEcgResult =
                it.where(BeEcgResult::class.java).equalTo(DEVICE_NAME, deviceName)
                    .equalTo(IS_DELETE, false)
                    .equalTo(USERID, "").findAll()
            if (resultBeEcgResult != null) {
                LogUtils.d("setUserIdForUnUserData BeEcgResult:listsize = ${resultBeEcgResult.size}")
                for (resultEcg in resultBeEcgResult) {
                    resultEcg.userId = userId
                }
            }
        }
    }

    //根据memberName 更新memberId
    fun updateEcgAssignMemberId(
        userId: String,
        deviceName: String,
        member: String,
        memberId: String
    ) {
        // Matches rows by member name and copies memberId onto every one of them. The name and
        // member fields are left as they are.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, userId)
                .equalTo(MEMBER, member).findAll()

            LogUtils.d("exUpdateEcgAssignMemberId::条数" + resultEcg.size)

            if (resultEcg != null) {
                for (ecg in resultEcg) {
                    ecg.memberId = memberId
                }
            }
        }
    }

    // 根据Ecg id 更新心电结果信息
    fun updateEcgAssignMemberWithEcgId(
        userId: String,
        deviceName: String,
        ecgId: String,
        member: String,
        memberId: String,
    ) {
        // Only the first matching undeleted row is changed. Both member and name receive the
        // member value, so the two stay equal after the call.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, userId)
                .equalTo(ECG_ID, ecgId)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("updateEcgAssignMemberWithEcgId, ecgId = $ecgId")
                resultEcg.member = member
                resultEcg.memberId = memberId
                resultEcg.name = member
            }
        }
    }
    // 根据Ecg Date 更新心电结果归属信息
    fun updateEcgAssignMemberWithEcgFileName(
        userId: String,
        deviceName: String,
        date: Long,
        member: String,
        memberId: String,
    ) {
        // Matching is on exact equality of TIME with date, so the timestamp must be identical to
        // the stored value. Only the first match is changed.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, userId)
                .equalTo(TIME, date)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("updateEcgAssignMemberWithEcgDate, date = $date")
                resultEcg.member = member
                resultEcg.memberId = memberId
                resultEcg.name = member
            }
        }
    }
    //根据EcgId更新AnalysisStatus
    fun updateEcgAnalysisStatus(userId: String, ecgId: String, status: Int) {
        // There is no isDelete or device filter, so a soft-deleted row with this userId and ecgId
        // still receives the new status. The log shows the old value beside the new one.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(USERID, userId)
                .equalTo(ECG_ID, ecgId)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("updateEcgAnalysisStatus::, ecgId = $ecgId, aiStatus = ${resultEcg.isAnalysis}, toStatus = $status")
                resultEcg.isAnalysis = status
            }
        }
    }

    //根据EcgId更新AI诊断结果
    fun updateAiDiagnosisAfterAiAnalysis(
        userId: String,
        ecgId: String,
        aiResults: RealmAnalysisResults
    ) {
        // Null fields in aiResults are stored as empty strings, so these three columns never
        // receive null from this method.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(USERID, userId)
                .equalTo(ECG_ID, ecgId)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("updateAiDiagnosisAfterAiAnalysis::, ecgId = $ecgId, aiDiagnosis = ${resultEcg.aiDiagnosis}")
                resultEcg.aiDiagnosis = aiResults.aiDiagnosis?: ""
                resultEcg.aiDiagnosisCode = aiResults.aiDiagnosisCode?: ""
                resultEcg.aiSuggestion = aiResults.aiSuggestion?: ""
            }
        }
    }

    //删除数据通过数据时间和用户Id
    fun deleteEcgData(userId: String, deviceName: String, date: Long) {
        // Soft delete: the row stays in Realm with isDelete set, and the queries that filter on
        // isDelete no longer return it. A row that is already deleted can match again, which
        // leaves it unchanged.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo(TIME, date)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("deleteEcgData::, date = $date, userId = $userId")
                resultEcg.isDelete = true
            }
        }
    }
    //删除数据通过ecgId和用户Id
    fun deleteEcgDataByEcgId(userId: String, deviceName: String, ecgId: String) {
        // The same soft delete, selected by ecgId instead of time.
        BaseApplication.BP_REALM.executeTransaction {
            val resultEcg = it.where(BeEcgResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo(ECG_ID, ecgId)
                .findFirst()
            if (resultEcg != null) {
                LogUtils.d("deleteEcgData::, date = $ecgId, userId = $userId")
                resultEcg.isDelete = true
            }
        }
    }
    // 查询血压数据条目
    fun queryBpResultItem(userId: String, deviceName: String, fileName: String): BeBpResult? {
        // The blood-pressure counterpart of queryEcgResultItem. It returns a managed row or null.
        return BaseApplication.BP_REALM
            .where(BeBpResult::class.java)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(IS_DELETE, false)
            .equalTo(FILE_NAME, fileName)
            .equalTo(USERID, userId)
            .findFirst()
    }
    // 根据Bp id 更新血压结果信息
    fun updateBpAssignMemberWithBpId(
        userId: String,
        deviceName: String,
        bpId: String,
        member: String,
        memberId: String,
    ) {
        // Unlike the file-name variant below, there is no isDelete filter here, so a soft-deleted
        // BP row can still be reassigned.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBp = it.where(BeBpResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo(BP_ID, bpId)
                .findFirst()
            if (resultBp != null) {
                LogUtils.d("updateBpAssignMemberWithEcgId, bpId = $bpId")
                resultBp.member = member
                resultBp.memberId = memberId
                resultBp.name = member
            }
        }
    }
    // 根据血压 文件名 更新血压结果归属信息
    fun updateBpAssignMemberWithBpFileName(
        userId: String,
        deviceName: String,
        fileName: String,
        member: String,
        memberId: String,
    ) {
        // Only undeleted rows match. Member and name are both set to member for the first match.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBp = it.where(BeBpResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, userId)
                .equalTo(FILE_NAME, fileName)
                .findFirst()
            if (resultBp != null) {
                LogUtils.d("updateBpAssignMemberWithBpFileName, fileName = $fileName")
                resultBp.member = member
                resultBp.memberId = memberId
                resultBp.name = member
            }
        }
    }
    // 查询血压结果所分配的对象名字
    fun queryNameWithAssignBp(): Array<String>? {
        // Uses the same filtering and sorted, de-duplicated output as queryNameWithAssignEcg,
        // applied to BP results.
        val userResult = BaseApplication.BP_REALM.where(BeBpResult::class.java)
            .equalTo(IS_DELETE, false)
            .equalTo("isUploaded", false)
            .isNotEmpty(NAME)
            .findAll()
        return userResult?.toMutableList()?.map { it.name }?.toSortedSet()?.toTypedArray()
    }

    /**
     * The BeFile step repeats the one in setUserIdForUnUserEcgData. If both are called for the
     * same device with a non-empty userId, the second call finds no file rows left with an empty
     * userId.
     */
    @JvmStatic
    fun setUserIdForUnUserBpData(userId: String, deviceName: String) {
        BaseApplication.BP_REALM.executeTransaction {
            val resultBeFile = it.where(BeFile::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, "")
                .findAll()
            if (resultBeFile != null) {
                LogUtils.d("setUserIdForUnUserBpData BeFile:listsize = ${resultBeFile.size}")
                for (bpFile in resultBeFile) {
                    bpFile.userId = userId
                }
            }
        }

        // Only BP results from the given device that are not deleted are moved to userId.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBpFile = it.where(BeBpResult::class.java).equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, "").findAll()
            if (resultBpFile != null) {
                LogUtils.d("setUserIdForUnUserBpData BeBpResult:listsize = ${resultBpFile.size}")
                for (resultBp in resultBpFile) {
                    resultBp.userId = userId
                }
            }
        }
    }

    //根据memberName 更新memberId
    fun updateBpAssignMemberId(
        userId: String,
        deviceName: String,
        member: String,
        memberId: String
    ) {
        // Matches rows by member name and sets memberId on each. Name and member are not touched.
        BaseApplication.BP_REALM.executeTransaction {
            val resultBp = it.where(BeBpResult::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETE, false)
                .equalTo(USERID, userId)
                .equalTo(MEMBER, member).findAll()

            LogUtils.d("updateBpAssignMemberId::条数" + resultBp.size)

            if (resultBp != null) {
                for (bp in resultBp) {
                    bp.memberId = memberId
                }
            }
        }
    }

    // 查询心电详情改变
    fun queryBpEcgDetailsChange(fileName: String): BeEcgResult? {
        // The user comes from BaseUtils.getUserId(). The .and() calls add nothing, since Realm
        // joins conditions with AND by default.
        return BaseApplication.BP_REALM.where(BeEcgResult::class.java)
            .equalTo(IS_DELETE, false)
            .equalTo(Bp2RealmDao.FILE_NAME, fileName)
            .and()
            .equalTo(Bp2RealmDao.USERID, BaseUtils.getUserId())
            .and()
            .findFirst()
    }

    // 设置心电报告分析中
    fun setBpEcgAnalyzing(fileName: String, member: String) {
        // The row is fetched before the transaction starts and changed inside it. This works
        // because both steps use the same Realm instance on the same thread. If no row matches,
        // the transaction commits with no changes.
        val result = queryBpEcgDetailsChange(fileName)
        BaseApplication.BP_REALM.executeTransaction {
            if (result != null) {
                result.isAnalysis = 1
                result.member = member
                result.name = member
            }
        }
    }
    // 设置心电报告分析详情
    fun updateBpEcgAiAnalysis(fileName: String, results: RealmAnalysisResults) {
        // A null results.member writes an empty string to both member and name, which clears the
        // row's assignment. For example, member null gives member "" and name "".
        val resultEcg = queryBpEcgDetailsChange(fileName)
        BaseApplication.BP_REALM.executeTransaction {
            if (resultEcg != null) {
                resultEcg.isAnalysis = results.isAnalysis
                resultEcg.aiDiagnosis = results.aiDiagnosis ?: ""
                resultEcg.aiSuggestion = results.aiSuggestion ?: ""
                resultEcg.member = results.member ?: ""
                resultEcg.name = results.member ?: ""
            }
        }
    }

    // 查询心电报告AI结果
    fun queryBpEcgAiReport(fileName: String, deviceName: String): BeEcgResult? {
        // There is no isDelete filter, so this can return a soft-deleted ECG result.
        return BaseApplication.BP_REALM.where(BeEcgResult::class.java)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(FILE_NAME, fileName)
            .and()
            .equalTo(Bp2RealmDao.USERID, BaseUtils.getUserId())
            .and()
            .findFirst()
    }

    // 查询心电详情
    fun queryBpEcgDetails(fileName: String, deviceName: String): BeEcgResult? {
        // Only undeleted rows of the current user match.
        val ecgResult = BaseApplication.BP_REALM.where(BeEcgResult::class.java)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(FILE_NAME, fileName)
            .equalTo(IS_DELETE, false)
            .and()
            .equalTo(USERID, BaseUtils.getUserId())
            .and()
            .findFirst()
        // copyFromRealm returns a detached object that can be read off BP_REALM's thread and after
        // the Realm closes. Changes made to the copy are not saved back.
        return ecgResult?.let { BaseApplication.BP_REALM.copyFromRealm(it) }
    }

    //删除同一个成员下所有的数据--已删除成员所有数据
    @JvmStatic
    fun deleteBpEcgAllDataByMemberName(memberName: String, userId: String) {
        val r = BaseApplication.BP_REALM
        // The query runs before the transaction and its results are live. It has no isDelete
        // filter, so every row of this user with this member name is flagged, including rows
        // already flagged.
        val result = r.where(BeEcgResult::class.java)
            .equalTo(USERID, userId)
            .equalTo(MEMBER, memberName).findAll()
        r.executeTransaction {
            if (result != null) {
                for (i in result) {
                    i.isDelete = true
                }
            }
        }
    }

    //删除同一个成员下所有的数据
    @JvmStatic
    fun deleteBpEcgAllDataByMember(memberId: String) {
        val r = BaseApplication.BP_REALM
        // Uses the current user from BaseUtils.getUserId() and matches on memberId rather than on
        // the member name.
        val result = r.where(BeEcgResult::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(MEMBER_ID, memberId).findAll()
        r.executeTransaction {
            if (result != null) {
                for (i in result) {
                    i.isDelete = true
                }
            }
        }
    }
    //通过用户的名字，批量修改结果的名字
    @JvmStatic
    fun updateBpEcgName(oldName: String, newName: String) {
        // The group matches a row whose member or whose name equals oldName. For example, a row
        // with member A and name B matches oldName B, and both fields become newName.
        val realmResult = BaseApplication.BP_REALM.where(BeEcgResult::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(IS_DELETE, false)
            .beginGroup()
            .equalTo(MEMBER, oldName)
            .or()
            .equalTo("name", oldName)
            .endGroup()
            .findAll()
        LogUtils2.e("名字：$oldName")
        LogUtils2.e("名字：$newName")
        LogUtils2.e("名字：" + realmResult.size)
        BaseApplication.BP_REALM.executeTransaction {
            if (realmResult != null) {
                for (result in realmResult) {
                    result.name = newName
                    result.member = newName
                }
            }
        }
    }
    //删除用户所有数据（血压 心电）
    fun deleteAllData(userId: String) {
        // Hard delete: ECG results, BP results and files with this userId are removed from Realm,
        // soft-deleted rows included. All three removals share one transaction, so they succeed or
        // fail together.
        val resultBe =
            BaseApplication.BP_REALM.where(BeEcgResult::class.java).equalTo(USERID, userId).findAll()
        val resultBp: RealmResults<BeBpResult> =
            BaseApplication.BP_REALM.where(BeBpResult::class.java).equalTo(USERID, userId).findAll()
        val beFile = BaseApplication.BP_REALM.where(BeFile::class.java).equalTo(USERID, userId).findAll()

        BaseApplication.BP_REALM.executeTransaction {
            resultBe.deleteAllFromRealm()
            resultBp.deleteAllFromRealm()
            beFile.deleteAllFromRealm()
        }
    }


}
