/*
 * Keeps a user's members in step between the local Realm store and the server. syncMemberList
 * fetches the server list, and updateDBAfterSyncMember then reconciles it: it drops synced local
 * members the server no longer has, replaces same-named local entries with server copies, uploads
 * members from UserRealmDao.queryAllLocalUser, and asks the server to delete members flagged
 * deleted locally. The upload requests share the needUploadMemberSize counter, and the ECG and BP
 * upload events are posted once it reaches zero. Subclasses supply how stored records move to a
 * new member id.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.ContentType
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.mvvm.BaseViewModel

abstract class BaseAiActivityViewModel: BaseViewModel() {

    /**
     * Backing LiveData is set with .value in dbMemberList, so that method must run on the main
     * thread, as LiveData.setValue requires.
     */
    val _memberList = MutableLiveData<List<RealmUserListDto>>()
    var memberList: LiveData<List<RealmUserListDto>> = _memberList

    /**
     * Number of create requests still pending. uploadLocalMemberToNet sets it and each completion
     * lowers it. For example, 3 local members give 3, and the third completion brings it to 0,
     * which posts the upload events.
     */
    var needUploadMemberSize = 0

    fun dbMemberList(userId: String) {
        // Replaces the whole list with a fresh database query, so observers see the current stored
        // state.
        _memberList.value = UserRealmDao.queryRealmUserList(userId)
        LogUtils.d("memberList, ${_memberList.value?.joinToString()}")
    }

    // 从云端同步成员信息
    fun syncMemberList(userId: String, device: Device) {
        LogUtils.d("enter syncMemberList")
        // When no one is logged in it returns before any request, and the list stays unchanged.
        if (!BaseUtils.hasLogin()) return
        val map = RequestParamBuilder.builderGetExtendMap(userId)
        viewModelScope.retrofit<RetrofitRes<List<RealmUserListDto>>> {
            setApi(RetrofitManager.getCommonService().getMemberExtend(RetrofitManager.header(map, ContentType.FORM_URLENCODED), map))
            setShowFailedMsg(true)
            onSuccess {
                LogUtils.d("onSuccess, $it")
                if (it != null && it.isSuccess()) {
                    val list = it.data as ArrayList<RealmUserListDto>
                    // The first member the server returns is marked as the main user. An empty
                    // list marks no member.
                    list.firstOrNull()?.mainUser = true
                    // Reconciliation runs before dbMemberList, so the LiveData reflects the
                    // database after the sync.
                    updateDBAfterSyncMember(userId, device, list)
                    dbMemberList(userId)
                }
            }
            onComplete {
                LogUtils.d("syncMemberList onComplete")
            }
            onFailed { errMsg, errCode ->
                LogUtils.d("失败$errCode, $errMsg")
            }
        }
    }

    fun updateDBAfterSyncMember(userId: String, device: Device, memberNet: List<RealmUserListDto>) {
        LogUtils.d("enter updateDBAfterSyncMember:: ")
        val memberLocal = UserRealmDao.queryRealmUserList(userId)
        if(memberLocal != null) {
            LogUtils.d("enter updateDBAfterSyncMember:: ${memberLocal.joinToString()}")
            // Only local ids shorter than 10 characters count as synced from the server. Longer
            // ids are never deleted by this check.
            val syncedMember = memberLocal.filter { memberDto -> memberDto.id.length < 10 }
            LogUtils.d("云端同步过的:: ${syncedMember.joinToString()}")
            if (syncedMember.isNotEmpty()) {
                // Keeps the synced ids the server list lacks. With local synced ids 5 and 7 and
                // server ids 5 only, member 7 is deleted locally.
                val deleteLocalIds = syncedMember.map { memberDto -> memberDto.id}.filter {
                    val idsNet = memberNet.map { memberDto -> memberDto.id }
                    !idsNet.contains(it)
                }
                deleteLocalIds.forEach {
                    LogUtils.d("服务器已经删除，本地没删${it}}")
                    UserRealmDao.deleteMemberUser(it)
                }
            }
        }

        // Names come from the query taken before the deletions above, so they can include members
        // just removed.
        val localNames = memberLocal?.map { memberDto -> memberDto.name }
        if(localNames != null) {
            LogUtils.d("localNames = ${localNames.joinToString()}")
        }
        memberNet.forEach {
            if(localNames != null) {
                // Matching is by name. A local entry whose name equals a server member's is
                // removed, and the server copy is then stored by addOrUpdateUser, so the server
                // version wins.
                if(localNames.contains(it.name)) {
                    LogUtils.d("本地已经有了， 要删除本地的， ${it.name}")
                    UserRealmDao.deleteUserByName(it.name, userId, false)
                }
            }
            UserRealmDao.addOrUpdateUser(it)
        }
        // Runs after server members are stored, so the local-member query sees the database after
        // this merge.
        uploadLocalMemberToNet(userId, device, memberNet)
        val deletedMembers = UserRealmDao.queryDeletedMember(userId)
        val localIds = deletedMembers?.map { it.id }
        if (localIds != null) {
            // Keeps server ids that are also flagged deleted locally. Deleted ids {7} against
            // server ids {5, 7} send one delete request, for 7.
            val deleteIds = memberNet.map { it.id }.filter {
                localIds.contains(it)
            }
            deleteIds.forEach {
                LogUtils.d("memberId = $it, 需要再服务器删除")
                syncDeleteMember(userId, it)
            }
        }
    }

    fun uploadLocalMemberToNet(userId: String, device: Device, memberListNet: List<RealmUserListDto>) {
        LogUtils.d("enter uploadLocalMemberToNet::")
        // The counter is set to the full local count before any request starts, so the completions
        // count down from the right total.
        needUploadMemberSize = 0
        val memberLocal = UserRealmDao.queryAllLocalUser(userId)
        LogUtils.d(memberLocal?.joinToString())
        needUploadMemberSize = memberLocal?.size ?: 0
        LogUtils.d("needUploadMemberSize = $needUploadMemberSize")
        // With nothing to upload, the history-upload events are posted at once instead of after
        // the requests.
        if (needUploadMemberSize == 0) {
            LiveEventBus.get<Boolean>("ecg_ai_to_upload_history_list").post(true)
            LiveEventBus.get<Boolean>("bp_ai_to_upload_history_list").post(true)
        } else if (memberLocal != null) {
            createMemberWithLocalName(userId, device, memberLocal.toList())
        }
    }

    /**
     * Sends names only. Every other field takes the defaults of createMemberExtendByLocalInfo,
     * including an empty localId.
     */
    fun createMemberWithLocalName(userId: String, device: Device, names: Array<String>){
        names.forEach {
            createMemberExtendByLocalInfo(userId, device, it)
        }
    }

    fun createMemberWithLocalName(userId: String, device: Device, memberList: List<RealmUserListDto>) {
        memberList.forEach {
            val name = it.name
            val localId = it.id
            // Null fields become "0" for gender, height and weight, and "" for birth date and
            // avatar, before they reach the request.
            val gender = it.gender ?: "0"
            val dateBirth = it.dateBirth ?: ""
            val height = it.height ?: "0"
            val weight = it.weight ?: "0"
            val aiDefault = it.aiDefault
            val avatar = it.avatar ?: ""
            createMemberExtendByLocalInfo(userId, device, name, localId, gender, dateBirth, height, weight, aiDefault, avatar)
        }
    }

    fun createMemberExtendByLocalInfo(
        userId: String,
        device: Device,
        name: String,
        localId: String = "",
        gender: String = "",
        dateBirth: String = "",
        height: String = "",
        weight: String = "",
        aiDefault: Int = 0,
        avatar: String = "") {
        LogUtils.d("enter createMemberExtendByLocalInfo")
        // An empty userId returns before any request is built.
        if (userId.isEmpty()) return
        // The member is sent as main user (1) when its name equals either of the two string
        // resources, and as 0 otherwise.
        val mainUser = name == BaseApplication.context.getString(R.string.ai_ecg_user_a) ||  name ==  BaseApplication.context.getString(R.string.ai_ecg_user_b)
        val map = RequestParamBuilder.buildCreateExtendByLocalInfoMap(userId, name, gender, dateBirth, height, weight, aiDefault, avatar, if(mainUser) 1 else 0)
        val header = RetrofitManager.header(map)
        viewModelScope.retrofit<RetrofitRes<RealmUserListDto>> {
            setApi(RetrofitManager.getCommonService().createMemberExtend(header, map))
            onSuccess {
                // On success the local row under localId is removed and the server's copy, stamped
                // with userId, is stored in its place. The subclass then reassigns records with
                // that name to the new server id, and the history lists are refreshed.
                if (it != null && it.isSuccess(901)) {
                    it.data?.also { dto ->
                        UserRealmDao.deleteMemberUser(localId, false)
                        LogUtils.d("createMemberExtendByLocalInfo 添加子账户成功， $dto")
                        dto.userId = userId
                        UserRealmDao.addOrUpdateUser(dto)
                        dbUpdateEcgAndBpAssignMemberId(userId, device, dto.name, dto.id)
                        refreshDataListUI()
                    }
                }
            }
            onComplete {
                // Decremented in onComplete rather than onSuccess, so a request that does not
                // succeed still counts down toward posting the upload events.
                needUploadMemberSize--
                LogUtils.d("needUploadMemberSize = $needUploadMemberSize")
                if (needUploadMemberSize == 0) {
                    LiveEventBus.get<Boolean>("ecg_ai_to_upload_history_list").post(true)
                    LiveEventBus.get<Boolean>("bp_ai_to_upload_history_list").post(true)
                }
            }
            onFailed { _, _ ->
            }
        }
    }

    // 子账户删除 删除云端的
    fun syncDeleteMember(userId: String, memberId: String) {
        // Server-side delete only. The result is logged, and no local row is changed here.
        val map = RequestParamBuilder.builderDeleteExtendMap(userId, memberId)
        viewModelScope.retrofit<RetrofitRes<String>> {
            setApi(RetrofitManager.getCommonService().deleteMemberExtend(RetrofitManager.header(map, ContentType.FORM_URLENCODED), map))
            setShowFailedMsg(true)
            onSuccess {
                if(it != null && it.isSuccess()) {
                    // 删除成功
                    LogUtils.d("syncDeleteMember id = ${memberId}, success")
                }
            }
            onComplete { }
            onFailed {errMsg, errCode ->
                LogUtils.d("code = ${errCode}, error = ${errMsg}")
            }
        }
    }

    /**
     * Tells the ECG and BP history lists to reload, for example after a member's records get a new
     * id.
     */
    fun refreshDataListUI() {
        LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
        LiveEventBus.get<Boolean>("bp_ai_refresh_history_list").post(true)
    }

    /**
     * Delegates the whole update to UserRealmDao.setIdForLocalMember for this userId.
     */
    fun dbUpdateMemberIdAfterLoginSuccess(userId: String) {
        UserRealmDao.setIdForLocalMember(userId)
    }

    /**
     * Called after the server creates a member, with that member's name and its new server id, so
     * stored ECG and BP records can point to it.
     */
    abstract fun dbUpdateEcgAndBpAssignMemberId(userId: String, device: Device, member: String, memberId: String)
    abstract fun dbUpdateEcgAndBpUserIdAfterLoginSuccess(userId: String, device: Device)
    abstract fun queryLocalDataAssignNames(): Array<String>?
}
