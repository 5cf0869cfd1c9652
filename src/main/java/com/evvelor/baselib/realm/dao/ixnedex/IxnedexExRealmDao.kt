/*
 * Reads and updates ECG records in the Realm held by BaseApplication.PUB_EX_REALM, covering both
 * the RealmEcgItem list rows and the RealmEcgDetail payload rows. Lookups narrow by device name
 * and user id, then by either the exact measurement date or the ecgId, and most of them skip rows
 * flagged isDeleted. Every write runs in executeTransaction on that one shared Realm. Item
 * deletion only sets isDeleted, while deleteAllData removes rows outright. Several methods run
 * their query before the transaction opens and then change those results inside it, so queries and
 * writes must share the same Realm and thread.
 */
package com.evvelor.baselib.realm.dao.ixnedex

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.StringUtils

/**
 * The constants name the model fields passed to the queries. Some fields, such as "ecgId",
 * "isUploaded" and "user", are written inline instead.
 */
object IxnedexExRealmDao {
    const val ID = "id"
    const val MEMBER = "member"
    const val MEMBER_ID = "memberId"
    const val TIME = "time"
    const val DATE = "date"
    const val FILE_NAME = "fileName"
    const val FILE_ID = "fileId"
    const val IS_DELETED = "isDeleted"
    const val IS_DOWNLOAD = "isDownloaded"
    const val DEVICE_SN = "deviceSn"
    const val DEVICE_NAME = "deviceName"
    const val USERID = "userId"
    const val DURATION = "duration"
    const val AI_DEFAULT = "aiDefault"
    const val NAME = "name"
    const val AGE = "age"


    /**
     * Matches DATE against measureTime exactly, so a time off by one unit finds nothing and
     * returns null. When several rows match, findFirst returns just one of them.
     */
    fun queryExRealmEcgItem(userId: String, deviceName: String, measureTime: Long): RealmEcgItem? {
        return BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(USERID, userId)
            .equalTo(IS_DELETED, false)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(DATE, measureTime)
            .findFirst()
    }

    fun queryExRealmEcgItemByEcgId(deviceName: String, ecgId: String): RealmEcgItem? {
        return BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(IS_DELETED, false)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo("ecgId", ecgId)
            .findFirst()
    }

    /**
     * Detail rows are found by the file name that StringUtils.makeFileName builds from the date,
     * not by a date field. This query filters on neither userId nor isDeleted.
     */
    fun queryExEcgDetailsByDate(date: Long, deviceName: String): RealmEcgDetail? {
        return BaseApplication.PUB_EX_REALM.where(RealmEcgDetail::class.java)
            .equalTo(DEVICE_NAME, deviceName)
            .equalTo(FILE_NAME, StringUtils.makeFileName(date))
            .findFirst()
    }


    /**
     * 查询未上传且已分配成员的 ecg 所属成员，去重排序
     */
    fun exQueryNameWithAssignEcg(): Array<Int>? {
        // Picks rows that are not deleted and not uploaded and whose user is not 0; "0".toInt() is
        // simply 0.
        val ecgItemArray = BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(IS_DELETED, false)
            .equalTo("isUploaded", false)
            .notEqualTo("user", "0".toInt()).findAll() ?: return null
        val arrayList = ecgItemArray.toList()
        // The user values are deduplicated and sorted in ascending order, so users 3, 1, 3 give
        // [1, 3]. When no rows match, the result is an empty array.
        val array = arrayList.map { it.user }.toSortedSet().toTypedArray()

        return array
    }


    /**
     * 按成员名更新 ecg 记录的成员 ID
     */
    fun exUpdateEcgAssignMemberId(
        userId: String,
        deviceName: String,
        member: String,
        memberId: String
    ) {
        val realm = BaseApplication.PUB_EX_REALM
        // Every matching row for this member name gets the new memberId, and the member name
        // itself is left as it was.
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java)
                .equalTo(IS_DELETED, false)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo(MEMBER, member)
                .findAll()


            LogUtils.d("exUpdateEcgAssignMemberId::条数" + result.size)

            result?.forEach {
                it.memberId = memberId
            }
        }
    }

    /**
     * 按 ecgId 更新 ecg 记录的分配成员
     */
    fun exUpdateEcgAssignMemberWithEcgId(
        userId: String,
        deviceName: String,
        ecgId: String,
        member: String,
        memberId: String
    ) {
        val realm = BaseApplication.PUB_EX_REALM
        // Only the first row with this ecgId is changed, and it gets both the member name and the
        // memberId. When nothing matches, the transaction commits with no changes.
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETED, false)
                .equalTo(USERID, userId)
                .equalTo("ecgId", ecgId)
                .findFirst()

            if (result != null) {
                LogUtils.d("exUpdateEcgAssignMemberWithEcgId, ecgId = $ecgId")
                result.member = member
                result.memberId = memberId
            }
        }
    }

    /**
     * 按测量时间更新 ecg 记录的分配成员
     */
    fun exUpdateEcgAssignMemberWithEcgDate(
        userId: String,
        deviceName: String,
        date: Long,
        member: String,
        memberId: String
    ) {


        val realm = BaseApplication.PUB_EX_REALM
        // Same update as the ecgId variant, but the row is found by an exact match on the stored
        // DATE.
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETED, false)
                .equalTo(USERID, userId)
                .equalTo(DATE, date)
                .findFirst()

            if (result != null) {
                LogUtils.d("exUpdateEcgAssignMemberWithEcgDate, ecgDate = $date")
                result.member = member
                result.memberId = memberId
            }

        }
    }


    /**
     * 更新 ecg 记录的分析状态
     */
    fun exUpdateEcgAnalysisStatus(userId: String, ecgId: String, status: Int) {
        val realm = BaseApplication.PUB_EX_REALM
        realm.executeTransaction {
            // This lookup uses only userId and ecgId, so rows that are already flagged deleted,
            // and rows from any device, can still be updated.
            val result = realm.where(RealmEcgItem::class.java).equalTo("userId", userId)
                .equalTo("ecgId", ecgId).findFirst()
            if (result != null) {
                LogUtils.d(
                    "exUpdateEcgAnalysisStatus::, ecgId = $ecgId, " +
                            "aiStatus = ${result.isAnalysis}, toStatus = ${status}"
                )
                result.isAnalysis = status
            }
        }
    }

    /**
     * ai 分析之后，更新ai诊断数据
     */
    fun exUpdateAiDiagnosisAfterAiAnalysis(
        userId: String,
        ecgId: String,
        aiResults: RealmAnalysisResults
    ) {
        val realm = BaseApplication.PUB_EX_REALM
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java).equalTo("userId", userId)
                .equalTo("ecgId", ecgId).findFirst()
            if (result != null) {
                LogUtils.d(
                    "exUpdateAiDiagnosisAfterAiAnalysis::, ecgId = $ecgId, " +
                            "aiDiagnosis = ${result.aiDiagnosis}"
                )
                // Null fields in the analysis results are stored as empty strings, and the
                // previous diagnosis is overwritten in every case.
                result.aiDiagnosis = aiResults.aiDiagnosis ?: ""
                result.aiDiagnosisCode = aiResults.aiDiagnosisCode ?: ""
                result.aiSuggestion = aiResults.aiSuggestion ?: ""
            }
        }
    }

    /**
     * Soft delete: only isDeleted is set, and the matching RealmEcgDetail row is not touched.
     * Because isDeleted is not filtered, repeating the call just sets true again.
     */
    fun exDeleteEcgData(userId: String, deviceName: String, date: Long) {
        val realm = BaseApplication.PUB_EX_REALM
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo(DATE, date)
                .findFirst()
            if (result != null) {
                LogUtils.d("exDeleteEcgData::, date = $date, userId = $userId")
                result.isDeleted = true
            }
        }
    }

    /**
     * Same soft delete as exDeleteEcgData, but the row is found by ecgId instead of date.
     */
    fun exDeleteEcgDataByEcgId(userId: String, deviceName: String, ecgId: String) {
        val realm = BaseApplication.PUB_EX_REALM
        realm.executeTransaction {
            val result = realm.where(RealmEcgItem::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(USERID, userId)
                .equalTo("ecgId", ecgId)
                .findFirst()
            if (result != null) {
                LogUtils.d("exDeleteEcgData::, date = $ecgId, userId = $userId")
                result.isDeleted = true
            }
        }
    }


    /**
     * 处理没有用户ID的历史数据
     */
    @JvmStatic
    fun exSetUserIdForUnUserData(userId: String, deviceName: String) {
        val realm = BaseApplication.PUB_EX_REALM
        realm.executeTransaction {
            // Gives the current userId to undeleted items on this device whose userId is empty, so
            // that the user-filtered queries above can find them.
            val ecgItems = realm.where(RealmEcgItem::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .equalTo(IS_DELETED, false)
                .isEmpty(USERID)
                .findAll()
            if (ecgItems != null) {
                LogUtils.d("exSetUserIdForUnUserData ::listsize = ${ecgItems.size}")
                ecgItems.forEach {
                    it.userId = userId
                }
            }
        }

        // This is the same Realm instance, used in a second, separate transaction. If this step
        // fails, the item updates from the first transaction stay committed. Detail rows are not
        // filtered by isDeleted.
        val realm1 = BaseApplication.PUB_EX_REALM
        realm1.executeTransaction {
            val ecgDetailItems = realm1.where(RealmEcgDetail::class.java)
                .equalTo(DEVICE_NAME, deviceName)
                .isEmpty(USERID)
                .findAll()
            if (ecgDetailItems != null) {
                LogUtils.d("exSetUserIdForUnUserData detail::listsize = ${ecgDetailItems.size}")
                ecgDetailItems.forEach {
                    it.userId = userId
                }
            }
        }
    }

    /**
     * 按成员名删除该成员的全部 ecg 记录
     */
    fun exDeleteEcgAllDataByMemberName(memberName: String, userId: String) {
        // The results are queried before the transaction opens and are then flagged inside it. The
        // member is matched by name, not by memberId.
        val ecgItems = BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(USERID, userId)
            .equalTo(MEMBER, memberName)
            .equalTo(IS_DELETED, false)
            .findAll()
        BaseApplication.PUB_EX_REALM.executeTransaction {
            ecgItems?.forEach {
                it.isDeleted = true
            }
        }
    }

    /**
     * 按成员 ID 删除该成员的全部 ecg 记录
     */
    fun exDeleteEcgAllDataByMemberId(memberId: String) {
        // The user comes from BaseUtils.getUserId() rather than from a parameter, so only the
        // current user's rows for this memberId are flagged.
        val ecgItems = BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(MEMBER_ID, memberId)
            .equalTo(IS_DELETED, false)
            .findAll()
        BaseApplication.PUB_EX_REALM.executeTransaction {
            ecgItems?.forEach {
                it.isDeleted = true
            }
        }

    }


    /**
     * 成员改名时，同步修改 ecg 记录中的成员名
     */
    @JvmStatic
    fun exUpdateEcgName(oldName: String, newName: String) {
        // Matches by the old name for the current user, and memberId is left unchanged. Rows that
        // are already deleted keep the old name.
        val ecgItems = BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java)
            .equalTo(USERID, BaseUtils.getUserId())
            .equalTo(MEMBER, oldName)
            .equalTo(IS_DELETED, false)
            .findAll()

        BaseApplication.PUB_EX_REALM.executeTransaction {
            ecgItems?.forEach {
                it.member = newName
            }
        }
    }


    /**
     * A hard delete of every detail row and item row for the user, including rows already flagged
     * deleted. Both removals happen in one transaction, so they commit together.
     */
    fun deleteAllData(userId: String) {

        val details =
            BaseApplication.PUB_EX_REALM.where(RealmEcgDetail::class.java).equalTo(USERID, userId).findAll()

        val ecgItems =
            BaseApplication.PUB_EX_REALM.where(RealmEcgItem::class.java).equalTo(USERID, userId).findAll()

        BaseApplication.PUB_EX_REALM.executeTransaction {
            details.deleteAllFromRealm()
            ecgItems.deleteAllFromRealm()
        }
    }


}
