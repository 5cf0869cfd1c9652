/*
 * Keeps the signed-in user's session in memory and mirrors it to shared preferences so it survives
 * restarts. getLoginInfoByCache fills the fields from storage at startup, saveLoginInfo records a
 * fresh login, and clearLoginInfo wipes it; the last two also update the global node. The stored
 * email and password also produce a Basic authorization header, kept as remoteToken. The other
 * methods persist small UI flags and, when hasLogin is false, send the user to the login screen,
 * optionally after a confirm dialog.
 */
package com.evvelor.baselib.user

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.data.user.LoginUser
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BpLocalUtil
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.putString
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.gson.GsonUtil
import com.evvelor.common.util.time.TimeUtils

object LoginHelper {
    private const val USER_INFO_KEY = "cur_login_user_info_5_5"
    private const val VISITOR_KEY = "visitor_state"
    private const val USER_REMOTE_PASSWORD = "cur_login_remote_password"
    private const val USER_REMOTE_AUTH = "cur_login_remote_authorization"
    private const val USER_FREEZE_MEMBER = "cur_login_freeze_member_state"

    /**
     * Empty until it is loaded from the cache or set by saveLoginInfo, and hasLogin treats empty
     * as signed out.
     */
    var token: String = ""
    /**
     * Holds "Basic " followed by the Base64 of email:password, as built by saveRemoteLoginInfo.
     */
    var remoteToken: String = ""

    private var visitorMode: Boolean = false

    var userId: String = ""

    /** Same as [userId], for callers written against the getter. */
    @JvmName("userIdValue")
    fun getUserId(): String = userId

    var email: String = ""
    var countryCode: String? = null

    var inviteDialogState = false
    var lastInviteTime: Long = 0
    var newAgreementChecked = false

    /**
     * -1 is the reset value used by clearLoginInfo; otherwise it holds whatever
     * updateFreezeMemberService last stored.
     */
    var isFreezeMemberService: Int = -1

    fun getLoginInfoByCache() {
        LogUtils.d("init login helper")
        val info = SharedPrefHelper.newInstance().readStringValue(USER_INFO_KEY)
        val rmt = SharedPrefHelper.newInstance().readStringValue(
            USER_REMOTE_AUTH
        )
        // Newlines are stripped again before use, so the header value stays on a single line.
        val tmpRemote = rmt.replace("\n", "")
        val loginUserBean = GsonUtil.gson2Bean(info, LoginUser::class.java)
        // If the stored JSON cannot be parsed, token, userId and email keep their current values
        // and remoteToken is not set.
        loginUserBean?.let {
            token = it.token
            userId = it.userId
            email = it.email
            remoteToken = tmpRemote
        }

        visitorMode =
            SharedPrefHelper.newInstance().readBooleanValue(VISITOR_KEY, false)

        inviteDialogState = SharedPrefHelper.newInstance().readBooleanValue("invite_dialog_state", false)
        lastInviteTime = SharedPrefHelper.newInstance().readLongValue("latest_invite_dialog_time", 0)
        // The flag's key includes a fixed version string, so a different key would make every user
        // start again at false.
        newAgreementChecked = SharedPrefHelper.newInstance().readBooleanValue("agreement_version_5.0", false)
        isFreezeMemberService = SharedPrefHelper.newInstance().readIntValue(USER_FREEZE_MEMBER)

        LogUtils.d("getLoginInfoByCache: userId = $userId, email = $email")
    }

    fun saveLoginInfo(
        user: LoginUser,
        password: String,
        nodeInfo: NodeInfo,
        dataStoreUtils: DataStoreUtils
    ) {
        LogUtils.d("loginUserInfoDto userId = ${user.userId}")
        LogUtils.d("nodeInfo = $nodeInfo")

        val userInfo = GsonUtil.bean2String(user)
        // When serialization yields null nothing is saved, not even in memory, so hasLogin keeps
        // its previous answer.
        if (userInfo != null) {
            SharedPrefHelper.newInstance().run {
                putStringValue(USER_INFO_KEY, userInfo)
                putBooleanValue(VISITOR_KEY, false)
            }
            saveRemoteLoginInfo(password, user.email)

            token = user.token
            userId = user.userId
            email = user.email
            countryCode = user.countryCode
            visitorMode = false

            // Update Node when user login
            NodeConfig.updateGlobalNode(nodeInfo)

            // membership start and end time saved to local
            sp(user.userId).putString("membership_openTime", user.openTime ?: "")
            sp(user.userId).putString("membership_endTime", user.endTime ?: "")
            sp(user.userId).putInt("closeHealthPageFlag", user.closeHealthPageFlag)

            // store bp standard
            if ((dataStoreUtils.getData("bp_standard", -1)) == -1) {
                val icc = user.countryCode
                val standard = if (icc.isNullOrEmpty()) {
                    0 // default
                } else {
                    BpLocalUtil.getBpStandardByISO(icc) // get by countryCode
                }
                dataStoreUtils.putData("bp_standard", standard)
            }
        }
    }

    private fun saveRemoteLoginInfo(password: String, email: String) {
        val authorization = "%s:%s".format(email, password).toByteArray().let {
            Base64.encodeToString(it, Base64.DEFAULT).replace("\r|\n", "")
        }
        val tmpRemote = "Basic %s".format(authorization).replace("\n", "")

        SharedPrefHelper.newInstance().run {
            putStringValue(USER_REMOTE_PASSWORD, password)
            putStringValue(USER_REMOTE_AUTH, tmpRemote)
        }
        remoteToken = tmpRemote

        LogUtils.d("saveRemoteLoginInfo")
    }

    fun getLoginParam(): Pair<String, String> {
        // The in-memory email can still be empty before getLoginInfoByCache runs, so the stored
        // user JSON is parsed as a fallback; if that also fails, the pair carries an empty email.
        val email = if (this.email.isEmpty()) {
            val info = SharedPrefHelper.newInstance().readStringValue(USER_INFO_KEY)
            GsonUtil.gson2Bean(info, LoginUser::class.java)?.email
        } else {
            this.email
        }
        val password = SharedPrefHelper.newInstance().readStringValue(
            USER_REMOTE_PASSWORD
        )
        return Pair(
            email ?: "",
            password
        )
    }

    /**
     * Reverses saveLoginInfo in both memory and storage, and also resets the global node and
     * membership data.
     */
    fun clearLoginInfo() {
        token = ""
        userId = ""
        email = ""
        remoteToken = ""

        visitorMode = false
        isFreezeMemberService = -1

        SharedPrefHelper.newInstance().run {
            putStringValue(USER_INFO_KEY, "")
            putStringValue(USER_REMOTE_PASSWORD, "")
            putStringValue(USER_REMOTE_AUTH, "")
            putBooleanValue(VISITOR_KEY, visitorMode)
        }

        NodeConfig.updateGlobalNode(null)
        MembershipServiceUtil.clear()
    }

    fun hasLogin(): Boolean {
        // Both token and userId must be non-empty, and visitor mode on its own never counts as
        // signed in.
        return (token.isNotEmpty() && userId.isNotEmpty())
    }

    fun updateVisitorMode(mode: Boolean) {
        visitorMode = mode
        SharedPrefHelper.newInstance().putBooleanValue(VISITOR_KEY, visitorMode)
    }

    fun updateInviteDialogState(state: Boolean) {
        inviteDialogState = state
        SharedPrefHelper.newInstance().putBooleanValue("invite_dialog_state", inviteDialogState)
    }

    fun updateLatestInviteTime() {
        lastInviteTime = System.currentTimeMillis()
        SharedPrefHelper.newInstance().putLongValue("latest_invite_dialog_time", lastInviteTime)
    }

    fun getNotRemindDays(): Long {
        return TimeUtils.getDaysBetween(lastInviteTime, System.currentTimeMillis())
    }

    fun updateNewAgreementChecked(state: Boolean){
        newAgreementChecked = state
        SharedPrefHelper.newInstance().putBooleanValue("agreement_version_5.0", newAgreementChecked)
    }


    fun hasLoginAndJump(
        activity: Activity,
        showAlter: Boolean = false,
        showContent: String = "",
        requestCode: Int = 0
    ): Boolean {
        // The result reflects the state at call time; whatever the login screen opened below does
        // is reported through the activity result, not through this return value.
        val isLogin = hasLogin()
        if (!isLogin) {
            if (showAlter) {
                showLoginDialog(activity, requestCode, showContent)
            } else {
                enterLogin(activity, requestCode)
            }
        }
        return isLogin
    }

    fun enterLogin(activity: Activity?, requestCode: Int = 0) {
        // Started through an implicit action, so it resolves only if an activity declares this
        // action. CLEAR_TOP with SINGLE_TOP reuses a login instance already on the back stack
        // instead of stacking another.
        val intent = Intent("com.jalrelia.user.login.LOGIN_ACTIVITY")
        intent.putExtra("REQ_CODE", requestCode)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // A null activity falls back to the activity that ActivityManager reports as current.
        val act = activity ?: ActivityManager.getInstance().currentActivity()
        act.startActivityForResult(intent, requestCode)
    }

    private fun showLoginDialog(activity: Activity, requestCode: Int, showContent: String) {
        // Only the confirm button gets a callback, and it opens login with the same request code.
        DialogUtils.showCustomizeConfirmVerticalDialog(
            activity,
            activity.getString(R.string.sign_in_your_account),
            showContent,
            activity.getString(R.string.cancel),
            activity.getString(R.string.sign_in), { enterLogin(activity, requestCode) }
        )
    }

    fun updateFreezeMemberService(isFreeze: Int) {
        // Storage is written before the in-memory field; -1 is the value clearLoginInfo resets it
        // to.
        SharedPrefHelper.newInstance().putIntValue(USER_FREEZE_MEMBER, isFreeze)
        isFreezeMemberService = isFreeze
    }
}
