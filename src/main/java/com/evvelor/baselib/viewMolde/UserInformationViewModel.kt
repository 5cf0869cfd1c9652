/*
 * Sends member-profile, ECG, blood-pressure and account changes to the server and mirrors each
 * successful result in local Realm storage through the DAO objects. Every request method follows
 * the same path: it checks connectivity, shows a loading dialog, builds a parameter map and a
 * header derived from it, then starts a `retrofit` call in `viewModelScope`. Local data changes
 * only in the success callback, and only after the response passes `isSuccess()`. The view model
 * keeps no fields; all shared state lives in the DAOs and `BaseUtils`, and results reach the
 * screen by finishing the activity or through caller listeners.
 */
package com.evvelor.baselib.viewMolde

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.net.ContentType
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils

class UserInformationViewModel : ViewModel() {

    /**
     * actionType 1：创建成员
     * actionType 2：修改成员
     */
    fun createOrUpdateMemberExtend(
        activity: Activity,
        oldName: String,
        uto: RealmUserListDto,
        actionType: Int = 0,
        ecgId: String,
    ) {
        // Returning here, before `showLoadingDialog`, means an offline call shows only a toast and
        // leaves no dialog open.
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        BaseUtils.showLoadingDialog(activity)
        // Missing profile values are sent as defaults: a null gender, height or weight becomes "0"
        // and a null birth date becomes "", so a member with no height is sent with height "0".
        val memberExtendMap = RequestParamBuilder.buildCreateOrUpdateExtendMap(uto.userId,
            uto.name, uto.gender ?: "0", uto.dateBirth ?: "", uto.height ?: "0",
            uto.weight ?: "0", uto.aiDefault, uto.avatar, uto.id)
        // The header is computed from the finished map, so it must be built after the map; both
        // branches reuse this one header.
        val header = RetrofitManager.header(memberExtendMap)

        // Only 1 (create) and 2 (update) send a request; any other value, including the default 0,
        // sends nothing after the dialog is shown.
        when (actionType) {
            1 -> {
                retrofit(viewModelScope) {
                    api = RetrofitManager.commonService.createMemberExtend(header, memberExtendMap)
                    LogUtils.d(memberExtendMap.toList().joinToString())
                    showFailedMsg = true
                    onSuccess {
                        BaseUtils.closeLoadingDialog()
                        // A response that fails `isSuccess()` shows the server's `msg`. A
                        // successful response with null `data` neither saves anything nor finishes
                        // the activity.
                        if (it?.isSuccess() == true) {
                            it.data?.let {
                                setAiDefault(it)
                                val intent = Intent()
                                // The caller receives the `ecgId` it passed in, under "ai_ecg_id"
                                // with `RESULT_OK`, so it can continue with that record after the
                                // member exists.
                                intent.putExtra("ai_ecg_id", ecgId)
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            }
                        } else {
                            it?.let {
                                BaseUtils.showToast(activity, it.msg)
                            }
                        }
                    }
                    onFailed { errorMsg, errorCode ->
                        BaseUtils.closeLoadingDialog()
                        BaseUtils.showToast(activity, errorMsg!!)
                        LogUtils.d("失败$errorCode, $errorMsg")
                    }
                }
            }
            2 -> {
                retrofit(viewModelScope) {
                    api = RetrofitManager.commonService.updateMemberExtend(header, memberExtendMap)
                    showFailedMsg = true
                    onSuccess {
                        BaseUtils.closeLoadingDialog()
                        if (it?.isSuccess() == true) {
                            it.data?.let {
                                // `isMainUser` is copied from the local dto onto the returned
                                // record before `setAiDefault` saves it, so the stored record
                                // keeps the caller's flag.
                                it.isMainUser = uto.isMainUser
                                setAiDefault(it)
                                //名字变化时同步更新本地数据中的名字
                                if (oldName != it.name) {
                                    // All four DAO calls take the old and new names. For example,
                                    // renaming "Ann" to "Anna" rewrites ECG, blood and exported
                                    // records that use "Ann".
                                    BpwRealmDao.updateBpEcgName(oldName, it.name)
                                    BpwRealmDao.updateBpBloodName(oldName, it.name)
                                    IxnedexExRealmDao.exUpdateEcgName(oldName, it.name)
                                    Bp2RealmDao.updateBpEcgName(oldName, it.name)
                                }
                            }
                            // Unlike the create branch, this finishes on any successful response,
                            // even when `data` is null.
                            activity.finish()
                        }
                    }
                    onFailed { errorMsg, _ ->
                        BaseUtils.closeLoadingDialog()
                        BaseUtils.showToast(activity, errorMsg!!)
                    }
                }
            }
        }

    }


    /**
     * When `aiDefault` is 1, the member is first marked as default by id and userId, and then the
     * record is inserted or updated; any other value only upserts it.
     */
    fun setAiDefault(data: RealmUserListDto) {
        LogUtils.e("setAiDefault：$data")
        if (data.aiDefault == 1) {
            UserRealmDao.setDefaultUser(data.id, data.userId)
        }
        UserRealmDao.addOrUpdateUser(data)
    }

    /**
     * 删除成员
     */
    fun deleteMemberExtend(activity: Activity, userId: String, member: RealmUserListDto) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        BaseUtils.showLoadingDialog(activity)
        // The map pairs the account's `userId` with the member's own `id`.
        val deleteExtendMap = RequestParamBuilder.builderDeleteExtendMap(userId, member.id)
        retrofit(viewModelScope) {
            // This header uses the form-urlencoded content type, unlike the create and update
            // calls.
            api = RetrofitManager.commonService.deleteMemberExtend(RetrofitManager.header(
                deleteExtendMap,
                ContentType.FORM_URLENCODED),
                deleteExtendMap)
            showFailedMsg = true
            onSuccess {
                if (it?.isSuccess() == true) {
                    // The local member is removed only after the server confirms the deletion, so
                    // a failed request keeps both copies.
                    UserRealmDao.deleteMemberUser(member.id)
                    activity.finish()
                }
            }
            // Closing the dialog in `onComplete` rather than in `onSuccess` or `onFailed` lets one
            // place handle both outcomes.
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            onFailed { errorMsg, _ ->
                BaseUtils.showToast(activity, errorMsg!!)
            }
        }
    }

    /**
     * 删除心电数据
     */
    fun deleteEcgDataExtend(activity: Activity, id: Long, ecgId: String) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        // If no user is logged in, the call returns silently with no toast. This check runs after
        // the connectivity check.
        if (!BaseUtils.hasLogin()) return
        BaseUtils.showLoadingDialog(activity)
        LogUtils.e("删除心电数据：$id >>> $ecgId")
        retrofit(viewModelScope) {
            // The map is built inside the `retrofit` block, so both the header and the body use
            // the same instance.
            val memberMap = RequestParamBuilder.buildDeleteEcgDataMap(ecgId)
            api = RetrofitManager.commonService.deleteEcgData(RetrofitManager.header(memberMap),
                memberMap)
            showFailedMsg = true
            onSuccess {
                LogUtils.e("删除心电数据：$it")
                if (it?.isSuccess() == true) {
                    // The server record is deleted by its string `ecgId` and the local row by its
                    // `Long` id, so the caller must pass both for the same record.
                    BpwRealmDao.deleteEcgData(id)
                }
            }
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            onFailed { errorMsg, _ ->
                BaseUtils.showToast(activity, errorMsg!!)
            }
        }
    }

    /**
     * 删除血压数据
     */
    fun deleteBloodDataExtend(
        activity: Activity,
        id: Long,
        bloodId: String,
        listener: () -> Unit,
    ) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        BaseUtils.showLoadingDialog(activity)
        LogUtils.e("删除血压数据：$id >>> $bloodId")
        retrofit(viewModelScope) {
            // Blood records reuse the ECG map builder, with `bloodId` in place of the ECG id.
            val memberMap = RequestParamBuilder.buildDeleteEcgDataMap(bloodId)
            api = RetrofitManager.commonService.deleteBloodData(RetrofitManager.header(memberMap),
                memberMap)
            showFailedMsg = true
            onSuccess {
                LogUtils.e("删除血压数据：$it")
                if (it?.isSuccess() == true) {
                    BpwRealmDao.deleteBloodData(id)
                    // The listener fires only on server success, after the local row is gone, so
                    // the caller can refresh from storage.
                    listener.invoke()
                }
            }
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            onFailed { errorMsg, _ ->
                BaseUtils.showToast(activity, errorMsg!!)
            }
        }
    }

    /**
     * 删除账户，清除所有数据
     */
    fun deleteUser(activity: AppCompatActivity, listener: (Boolean) -> Unit) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        // As with ECG deletion, a logged-out state ends the call without feedback.
        if (!BaseUtils.hasLogin()) return
        BaseUtils.showLoadingDialog(activity)
        LogUtils.e("删除账号：" + BaseUtils.getUserId())
        retrofit(viewModelScope) {
            val memberMap = RequestParamBuilder.deleteUser(BaseUtils.getUserId())
            api = RetrofitManager.commonService.deleteUser(RetrofitManager.header(memberMap,
                ContentType.FORM_URLENCODED),
                memberMap)
            showFailedMsg = true
            onSuccess {
                LogUtils.e("删除账号：$it")
                if (it?.isSuccess() == true) {
                    // The listener runs before local cleanup. `userId` is read before
                    // `clearAllInfo`, and all four DAO deletions use that same value.
                    listener.invoke(true)
                    val userId = BaseUtils.getUserId()
                    BpwRealmDao.deleteBpAllData(userId)
                    IxnedexExRealmDao.deleteAllData(userId)
                    Bp2RealmDao.deleteAllData(userId)
                    UserRealmDao.deleteUserAllData(userId)
                    BaseUtils.clearAllInfo(activity)
                }
            }
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            onFailed { errorMsg, _ ->
                BaseUtils.showToast(activity, errorMsg!!)
            }
        }
    }
}
