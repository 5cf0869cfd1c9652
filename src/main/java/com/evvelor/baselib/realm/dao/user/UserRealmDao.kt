/*
 * Reads and writes member rows of RealmUserListDto in the shared USER_REALM, scoped by account
 * userId. Deletion is mostly logical: rows get isDelete set to true, and most queries skip such
 * rows. deleteUserAllData is the only method that physically removes rows. Writes go through
 * addOrUpdateUser, which upserts a DTO, so methods that return detached copies let callers edit an
 * object and save it back. Some queries return managed live objects, which may only be changed
 * inside a transaction. Member measurement data is removed through the Bpw, Bp2 and Ixnedex DAOs.
 */
package com.evvelor.baselib.realm.dao.user

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.R
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.fitResValue
import com.evvelor.baselib.utils.sp.SharedPrefHelper

import io.realm.Sort

import kotlin.jvm.JvmStatic

object UserRealmDao {

    /////////////////////////用户信息表中的字段///////////////////////
    const val ID = "id"
    /**
     * These names are passed to Realm queries as strings, so each must match a property name of
     * RealmUserListDto exactly. USERID is also used on RealmAnalysisResults.
     */
    const val MAIN_USER = "isMainUser"
    const val IS_DELETE = "isDelete"
    const val USERID = "userId"
    const val NAME = "name"
    const val AGE = "age"
    const val AI_DEFAULT = "aiDefault"

    const val MEMBER_ID = "memberId"

    const val DEVICE_SN = "deviceSn"
    const val DEVICE_NAME = "deviceName"
    const val FILE_NAME = "fileName"
    const val FILE_ID = "fileId"
    const val TIME = "time"
    const val DATE = "date"
    const val DURATION = "duration"


    /**
     * Runs a synchronous transaction that inserts the row or replaces the stored row with the same
     * primary key. Every field of the passed object overwrites the stored value, so callers should
     * start from a full copy rather than a partly filled DTO.
     */
    @JvmStatic
    fun addOrUpdateUser(dto: RealmUserListDto) {
        LogUtils.e("添加、修改、同步用户成功：${dto}")
        BaseApplication.USER_REALM.executeTransaction {
            it.copyToRealmOrUpdate(dto.fitResValue())
        }
    }

    /**
     * 逻辑删除成员
     */
    @JvmStatic
    fun deleteMemberUser(memberId: String, needDeleteData: Boolean = true) {
        // Matches on id whether or not the row is already deleted. If no row matches, setting the
        // flag does nothing, but the data deletion below still runs.
        val mUser = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(ID, memberId).findFirst()
        BaseApplication.USER_REALM.executeTransaction {
            mUser?.isDelete = true
        }
        // Removes ECG and blood-pressure data for this member id from each measurement store.
        if (needDeleteData) {
            BpwRealmDao.deleteBpEcgAllDataByMember(memberId)
            BpwRealmDao.deleteBpBloodAllDataByMember(memberId)
            Bp2RealmDao.deleteBpEcgAllDataByMember(memberId)
            IxnedexExRealmDao.exDeleteEcgAllDataByMemberId(memberId)
        }
    }

    @JvmStatic
    fun deleteUserByName(name: String, userId: String = "", deleteData: Boolean = true) {
        // Matches the first non-deleted row with this name, limited to the given userId when one
        // is given.
        val query = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(NAME, name).equalTo(IS_DELETE, false)
        // Realm query builders change the query in place, so the returned value need not be
        // reassigned.
        if (userId.isNotEmpty()) query.equalTo(USERID, userId)
        val mUser: RealmUserListDto? = query.findFirst()
        BaseApplication.USER_REALM.executeTransaction {
            mUser?.isDelete = true
        }
        // Measurement data is deleted by name only when a userId is given. With an empty userId,
        // only the deleted flag is set.
        if (deleteData && userId.isNotEmpty()) {
            BpwRealmDao.deleteBpEcgAllDataByMemberName(name, userId)
            Bp2RealmDao.deleteBpEcgAllDataByMemberName(name, userId)
            IxnedexExRealmDao.exDeleteEcgAllDataByMemberName(name, userId)
        }
    }

    /**
     * 设置默认用户
     */
    @JvmStatic
    fun setDefaultUser(selectMemberId: String, userId: String) {
        // The previous default is cleared before the new one is set, each through a detached copy
        // and an upsert. For example, with A as default and B selected, A is saved with aiDefault
        // 0 and then B with 1. If selectMemberId matches no live row, the old default is still
        // cleared and the account is left with none. Only the first row with aiDefault 1 is
        // cleared.
        val lastDefaultInfo = queryRealmUserDefault(userId)
        if (lastDefaultInfo != null) {
            val lastDto: RealmUserListDto = BaseApplication.USER_REALM.copyFromRealm(lastDefaultInfo)
            lastDto.aiDefault = 0
            addOrUpdateUser(lastDto)
        }
        val newDefaultInfo = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(ID, selectMemberId)
                .equalTo(USERID, userId).equalTo(IS_DELETE, false).findFirst()
        if (newDefaultInfo != null) {
            val realmUserListDto: RealmUserListDto = BaseApplication.USER_REALM.copyFromRealm(newDefaultInfo)
            realmUserListDto.aiDefault = 1
            addOrUpdateUser(realmUserListDto)
        }
    }

    @JvmStatic
    fun setUnDefaultUser(selectMemberId: String, userId: String) {
        // Only clears the flag; no other member is made default.
        val newDefaultInfo = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(ID, selectMemberId)
                .equalTo(USERID, userId).equalTo(IS_DELETE, false).findFirst()
        if (newDefaultInfo != null) {
            val realmUserListDto: RealmUserListDto = BaseApplication.USER_REALM.copyFromRealm(newDefaultInfo)
            realmUserListDto.aiDefault = 0
            addOrUpdateUser(realmUserListDto)
        }
    }


    /**
     * 单个用户信息查询
     */
    @JvmStatic
    fun queryRealmUserItem(id: String): RealmUserListDto? {
        // Returns a detached copy, so edits to it are stored only when it is passed to
        // addOrUpdateUser.
        val realmResultsItem = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(ID, id).equalTo(IS_DELETE, false).findFirst()
                ?: return null
        return BaseApplication.USER_REALM.copyFromRealm(realmResultsItem)
    }

    /**
     * 用户列表
     * @param userId:当前userId
     */
    @JvmStatic
    fun queryRealmUserList(userId: String): MutableList<RealmUserListDto> {
        // distinct keeps one row per id. Ids are strings, so sorting is lexicographic: "10" comes
        // before "9".
        return BaseApplication.USER_REALM.copyFromRealm(BaseApplication.USER_REALM.where(RealmUserListDto::class.java).distinct(ID)
                .sort(ID, Sort.ASCENDING).equalTo(IS_DELETE, false).equalTo(USERID, userId).findAll())
    }

    @JvmStatic
    fun queryRealmUserDefault(userId: String): RealmUserListDto? {
        // Returns the managed object, not a copy; setDefaultUser copies it before editing.
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(USERID, userId).equalTo(AI_DEFAULT, Integer.parseInt("1"))
                .equalTo(IS_DELETE, false).findFirst()
    }

     fun queryRealmUserByName(name: String): RealmUserListDto? {
        // Not limited to an account, so a live row with the same name under any userId can match.
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(NAME, name).equalTo(IS_DELETE, false).findFirst()
    }

    /**
     * 查找逻辑删除的member
     */
    fun queryDeletedMember(userId: String): MutableList<RealmUserListDto> {
        // Returns managed live results rather than copies.
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(IS_DELETE, true).equalTo(USERID, userId).findAll()
    }

    fun queryUserEqualToName(name: String, userId: String): Boolean {
        val realmResults = BaseApplication.USER_REALM.where(RealmUserListDto::class.java)
                .equalTo(USERID, userId).equalTo(IS_DELETE, false).equalTo(NAME, name).findAll()
        // True when at least one live row of this account already has the name.
        return realmResults.size > 0
    }

    fun queryMainUserName(mContext: Context, userId: String): String {
        // The stored preference name is kept when there is no live main-user row or its name is
        // null.
        var userName = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_name")
        val realmResults = BaseApplication.USER_REALM.where(RealmUserListDto::class.java)
                .equalTo(USERID, userId).equalTo(MAIN_USER, true).equalTo(IS_DELETE, false).findFirst()?.name
        if (realmResults != null) {
            userName = realmResults
        }
        return userName
    }

    fun queryMainUserIcon(userId: String): String {
        // Gives an empty string when there is no live main user or its avatar is null.
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java)
                .equalTo(USERID, userId).equalTo(MAIN_USER, true).equalTo(IS_DELETE, false).findFirst()?.avatar ?: ""
    }

    @JvmStatic
    fun queryInfoRealmUser(userId: String, memberId: String): RealmUserListDto? {
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(USERID, userId)
                .equalTo(ID, memberId).equalTo(IS_DELETE, false).findFirst()
    }

    /**
     * 只添加时间戳与name
     */
    @JvmStatic
    fun createLocalMemberOnlyName(memberName: String, userId: String) {
        LogUtils.d("enter createLocalMemberOnlyName...")
        // An empty name creates nothing.
        if (memberName.isEmpty()) {
            return
        }
        val realmUserListDto = RealmUserListDto()
        // The id is the current epoch time in milliseconds as a string. queryAllLocalUser relies
        // on this length to find local members. Two calls in the same millisecond produce the same
        // id, and the second upsert replaces the first row.
        realmUserListDto.id = System.currentTimeMillis().toString()
        realmUserListDto.name = memberName
        realmUserListDto.userId = userId
        // hostUser is 1 only when the name equals one of the two localized resource strings,
        // otherwise 0.
        realmUserListDto.hostUser = if ((realmUserListDto.name != BaseApplication.context.getString(R.string.ai_ecg_user_a) &&
                        realmUserListDto.name != BaseApplication.context.getString(R.string.ai_ecg_user_b))) 0 else 1
        addOrUpdateUser(realmUserListDto.fitResValue())
    }

    /**
     * 标记userId为空的本地成员的用户id
     */
    fun setIdForLocalMember(userId: String) {
        // The query and the updates share one transaction, which is required for changing the
        // managed results. Every live row whose userId is empty is given the passed userId.
        BaseApplication.USER_REALM.executeTransaction {
            val localMembers = BaseApplication.USER_REALM.where(RealmUserListDto::class.java)
                    .isEmpty(USERID).equalTo(IS_DELETE, false).findAll()
            localMembers?.let { list ->
                LogUtils.d("setIdForMember ::listsize = ${list.size}. list = ${list.joinToString()}")
                list.forEach {
                    it.userId = userId
                }
            }
        }
    }

    /**
     * 查询ID有时间戳的成员信息
     */
    fun queryAllLocalUser(userId: String): MutableList<RealmUserListDto>? {
        // Keeps only rows whose id is longer than 10 characters, such as the 13-digit millisecond
        // ids made by createLocalMemberOnlyName. Shorter ids are dropped.
        return BaseApplication.USER_REALM.where(RealmUserListDto::class.java)
                .equalTo(IS_DELETE, false).equalTo(USERID, userId).findAll()
                ?.filter { it.id.length > 10 }?.toMutableList()
    }

    /**
     *根据用户ID删除数据库中所有该用户信息
     */
    fun deleteUserAllData(userId: String) {
        // This is a physical delete. It covers rows already marked deleted and also removes the
        // account's analysis results. Both result sets are queried first and then deleted inside
        // one transaction.
        val mUser = BaseApplication.USER_REALM.where(RealmUserListDto::class.java).equalTo(USERID, userId).findAll()
        val mResultsUser = BaseApplication.USER_REALM.where(RealmAnalysisResults::class.java).equalTo(USERID, userId).findAll()
        BaseApplication.USER_REALM.executeTransaction {
            mUser.deleteAllFromRealm()
            mResultsUser.deleteAllFromRealm()
        }
    }
}
