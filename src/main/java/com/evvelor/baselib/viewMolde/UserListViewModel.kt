/*
 * Keeps a member list in LiveData loaded from the local Realm store, and syncs member records with
 * the server. getMemberExtend fetches a page of members, marks the first one as main user, writes
 * each one to Realm and then calls the listener. It does not touch _userList, so observers see the
 * new rows only after dbMemberList runs again. setDefaultAiUser sends one member's fields to the
 * server and, on success, sets or clears that member's default flag in Realm. Each request opens a
 * loading dialog that its onComplete closes.
 */
package com.evvelor.baselib.viewMolde

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.net.ContentType
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils

class UserListViewModel : ViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null value before any query runs.
     */
    val _userList = MutableLiveData<List<RealmUserListDto>>().apply {
            value = ArrayList()
        }
    /**
     * Read-only view of _userList for observers, showing every value set on _userList.
     */
    var userList: LiveData<List<RealmUserListDto>> = _userList

    val _canEdit = MutableLiveData<Boolean>().apply {
        value = false
    }
    var canEdit: LiveData<Boolean> = _canEdit

    /**
     * Replaces the whole list with the Realm rows for userId; setting value directly must happen
     * on the main thread.
     */
    fun dbMemberList(userId: String){
        _userList.value = UserRealmDao.queryRealmUserList(userId)
    }

    /**
     * pageIndex starts at 1 and pageSize defaults to 100, so a default call fetches and stores at
     * most the first 100 members.
     */
    fun getMemberExtend(activity: Activity,pageIndex: Int = 1,pageSize: Int=100,listener: () -> Unit){
        BaseUtils.showLoadingDialog(activity)
        val map =
            RequestParamBuilder.builderGetExtendMap(BaseUtils.getUserId(), pageIndex, pageSize)
        retrofit(viewModelScope) {
            // The form-urlencoded header is built from the same map that is sent as the body.
            api = RetrofitManager.commonService.getMemberExtend(RetrofitManager.header(map, ContentType.FORM_URLENCODED), map)
            showFailedMsg = true
            onSuccess {
                LogUtils.e("getMemberExtend, $it")
                if (it?.isSuccess() == true) {
                    val extend = it.data as ArrayList<RealmUserListDto>
                    extend?.let {
                        extend.forEachIndexed { index, realmUserListDto ->
                            // the first returned member is the main user
                            if (index == 0) {
                                realmUserListDto.mainUser = true
                            }
                            UserRealmDao.addOrUpdateUser(realmUserListDto)
                        }
                    }
                    // Runs only on a success response, after every row is written; failures are
                    // only logged.
                    listener()
                }
            }
            // Closes the dialog opened at the start, whatever the outcome.
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            onFailed { msg, code ->
                LogUtils.e("失败$code, $msg")
            }
        }
    }

    fun setDefaultAiUser(
        activity: AppCompatActivity,
        uto: RealmUserListDto,
        userId: String,
        callBack: () -> Unit,
    ) {
        // Without a connection, it returns before building a request, so no dialog shows and
        // callBack never runs.
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        // Null gender, birth date, height and weight are sent as empty strings.
        val map = RequestParamBuilder.buildCreateOrUpdateExtendMap(
            uto.userId, uto.name, uto.gender ?: "", uto.dateBirth ?: "", uto.height ?: "",
            uto.weight ?: "", uto.aiDefault, uto.avatar, uto.id
        )
        val header = RetrofitManager.header(map)
        return retrofit(viewModelScope) {
            BaseUtils.showLoadingDialog(activity)
            api = RetrofitManager.commonService.updateMemberExtend(header, map)
            showFailedMsg = true
            onSuccess {
                if (it?.isSuccess() == true) {
                    LogUtils.e("后台返回修改：${it.data}")
                    // Realm follows the aiDefault the server returns, not the value that was sent:
                    // sending 1 and getting back 0 clears the flag.
                    if (it.data?.aiDefault == 1) {
                        UserRealmDao.setDefaultUser(uto.id, userId)
                    } else {
                        UserRealmDao.setUnDefaultUser(uto.id, userId)
                    }
                    callBack.invoke()
                }
            }
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            // Shows the failure message as a toast, whereas getMemberExtend only logs it.
            onFailed { msg, _ ->
                BaseUtils.showToast(activity, msg!!)
            }
        }
    }

}
