/*
 * Backs a user profile screen: it loads the account's main user record, mirrors the Google Fit and
 * Fitbit switches of that record, and decides a membership display flag. Every read goes through
 * repository.getMaster with the id from LoginHelper.getUserId(), and results are published through
 * MutableLiveData/LiveData pairs. Fitbit changes run through changeFitSwitch, then FitbitHelper's
 * callback, then fitbitAuthorResult, which stores the outcome. Membership runs through
 * initMembership, which may fetch a popup config first, and then checkCode sets the flag.
 */
package com.jalrelia.user.mine.base

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.user.fit.fitbit.FitbitHelper
import com.evvelor.baselib.user.fit.google.GoogleFitHelper
import com.evvelor.baselib.user.fit.google.ICGoogleFitUtil
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

abstract class BaseMineViewModel : BaseViewModel() {
    /**
     * Starts at -1 and stays there until initMembership or checkCode writes 0 or 1.
     */
    var _isDisplayMembership = MutableLiveData<Int>()
    val isDisplayMembership: LiveData<Int> = _isDisplayMembership
    init {
        _isDisplayMembership.value = -1
    }

    internal val _currentMainUser: MutableLiveData<UserData?> = MutableLiveData(null)
    val currentMainUser: LiveData<UserData?> = _currentMainUser
    init {
        viewModelScope.launch {
            val userId = LoginHelper.getUserId()
            if (userId.isEmpty()) {
                _currentMainUser.value = null
                return@launch
            }
            // firstOrNull takes one emission only, so this start-up load does not follow later
            // changes to the record; resetMainUserData is the call that keeps observing.
            val data = repository.getMaster(userId).firstOrNull()
            if (data != null) {
                _currentMainUser.value = data
                return@launch
            }
            // No master record: fall back to the first user data of this account
            val users = repository.getUserDataByUserId(userId).firstOrNull() ?: arrayListOf()
            _currentMainUser.value = if (users.isNotEmpty()) users[0] else null
        }
    }

    private var mainUserJob: Job? = null

    fun resetMainUserData() {
        LogUtils.d("BaseMineViewModel resetMainUserData")
        mainUserJob?.cancel()
        mainUserJob = viewModelScope.launch {
            // Cleared before the new user id is read, so observers briefly see null even when the
            // same user is loaded again.
            _currentMainUser.value = null
            LogUtils.d("BaseMineViewModel resetMainUserData userId = ${LoginHelper.getUserId()}")
            val userId = LoginHelper.getUserId()
            if (userId.isEmpty()) {
                _currentMainUser.value = null
                return@launch
            }
            // collect keeps observing the master record until viewModelScope is cancelled, so
            // every later emission, null included, replaces the main user. Each call cancels
            // the previous collector.
            repository.getMaster(userId).collect {
                _currentMainUser.value = it
                LogUtils.d("BaseMineViewModel resetMainUserData _currentMainUser = ${_currentMainUser.value.toString()}")
            }
        }
    }

    val _googleFitClickable = MutableLiveData<Boolean>()
    var googleFitClickable: LiveData<Boolean> = _googleFitClickable
    val _fitbitClickable = MutableLiveData<Boolean>()
    var fitbitClickable: LiveData<Boolean> = _fitbitClickable
    val _googleFitChecked =
        MutableLiveData<Boolean>()
    var googleFitChecked: LiveData<Boolean> = _googleFitChecked

    val _fitbitChecked = MutableLiveData<Boolean>()
    var fitbitChecked: LiveData<Boolean> = _fitbitChecked

    fun getGoogleFitSwitch(activity: Activity) {
        viewModelScope.launch {
            val data = repository.getMaster(LoginHelper.getUserId()).firstOrNull()
            // Shows checked only when the activity already holds Google Fit permissions; otherwise
            // it is false whatever the stored record says. A null record is passed to the helper
            // as it is.
            _googleFitChecked.value =
                if (ICGoogleFitUtil.hasPermissions(activity)) GoogleFitHelper.getGoogleFitSwitch(
                    data
                ) else false
        }
    }

    fun getFitbitSwitch(
        lifecycleOwner: LifecycleOwner, activity: Activity
    ) {
        viewModelScope.launch {
            val data = repository.getMaster(LoginHelper.getUserId()).firstOrNull()
            val fitbitSwitch = FitbitHelper.getFitbitSwitch(data)
            // The helper's result is a nullable Boolean, and only an explicit true re-runs
            // changeFitSwitch with checked = true. Null or false just unchecks the switch and
            // starts no authorization.
            if (null != fitbitSwitch && fitbitSwitch == true) {
                changeFitSwitch(
                    lifecycleOwner, 1, true, activity, true
                )
            } else {
                _fitbitChecked.value = false
            }
        }
    }

    fun checkGoogleFitPermission(isGoogleFitChecked: Boolean, activity: Activity) {
        // A permission request happens only when the user turned the switch on and permissions are
        // missing. Turning it off never triggers a request.
        if (isGoogleFitChecked && !ICGoogleFitUtil.hasPermissions(activity)) {
            ICGoogleFitUtil.requestPermission(10, activity)
        }
    }

    fun changeFitSwitch(
        lifecycleOwner: LifecycleOwner,
        type: Int,
        checked: Boolean,
        activity: Activity,
        needCheckInvalid: Boolean = true
    ) {
        LogUtils.d("changeGoogleFitSwitch...")
        viewModelScope.launch {
            val data = repository.getMaster(LoginHelper.getUserId()).firstOrNull()
            // Type 0 is Google Fit and type 1 is Fitbit; any other value does nothing. For Google
            // Fit a missing master record aborts silently; otherwise the flag is saved before the
            // helper applies it.
            if (type == 0) {
                if (null == data) {
                    return@launch
                }
                data.googleFit = checked
                repository.insertUserData(data)
                GoogleFitHelper.changeGoogleFitSwitch(data)
                // Read back from the helper rather than taken from checked, so the UI shows what
                // the helper reports for the saved record.
                _googleFitChecked.value = GoogleFitHelper.getGoogleFitSwitch(data)
            } else if (type == 1) {
                // Nothing is stored here; the record and _fitbitChecked change only when the
                // helper invokes the callback, whose String argument is ignored.
                FitbitHelper.changeFitbitSwitch(
                    activity,
                    11,
                    LoginHelper.getUserId(),
                    checked
                ) { _: String, b: Boolean -> fitbitAuthorResult(b) }
            }
        }
    }

    fun fitbitAuthorResult(result: Boolean) {
        viewModelScope.launch {
            val data = repository.getMaster(LoginHelper.getUserId()).firstOrNull()
            // Without a master record nothing is stored and _fitbitChecked keeps its value, but
            // the success or fail hook below still runs.
            if (null != data) {
                data.fitbit = result
                repository.insertUserData(data)
                _fitbitChecked.value = FitbitHelper.getFitbitSwitch(data)
            }
            if (result) {
                FitbitHelper.fitbitAuthorSuccess()
            } else {
                FitbitHelper.fitbitAuthorFail()
            }
        }
    }


    fun initMembership(context: Context) {
        // A non-empty membership end time sets the flag to 1 at once, skipping both the device
        // check and the config fetch.
        if (MembershipServiceUtil.getMembershipEndTimeStr(context).isNotEmpty()) {
            _isDisplayMembership.value = 1
            return
        }
        if (MembershipServiceUtil.hasBranchCode()) {
            checkCode()
        } else {
            launch(
                {
                    val result = repository.getMembershipCode()
                    // Only a Success response stores the popup config and goes on to checkCode;
                    // any other response leaves isDisplayMembership unchanged.
                    if (result is Response.Success) {
                        val data = (result as Response.Success<MembershipPopupConfig>).data
                        LogUtils.d(data.toString())
                        MembershipServiceUtil.initMemberPopupConfig(data)
                        checkCode()
                    }
                }, {}
            )
        }
    }

    private fun checkCode() {
        viewModelScope.launch {
            val userId = LoginHelper.getUserId()
            val devices = repository.queryDeviceInfoList(userId)
            val codes: List<String?> = devices.map({ it.branchCode })
            // For example, no devices gives 1. Two devices give 0 only if
            // MembershipServiceUtil.isOnlyShieldCodes accepts their branch codes, null codes
            // included; otherwise 1.
            if (devices.isEmpty()) {
                _isDisplayMembership.value = 1
            } else {
                _isDisplayMembership.value =
                    if (MembershipServiceUtil.isOnlyShieldCodes(codes)) 0 else 1
            }
        }
    }
}
