/*
 * Runs the screen where a user links health-data sources (Google Fit, Fitbit, Health Connect,
 * other apps and a further sharing page) to their account. `subUi` attaches observers to the view
 * model's LiveData, which set the switch states and show or hide sections. `initClick` connects
 * the switches and rows to view-model calls and permission flows. Results come back through two
 * activity-result launchers and through `onActivityResult`, which matches request codes 10 and 11
 * as passed to the Google Fit and Fitbit helpers. A login check controls which lists are loaded
 * and whether most actions run; when the user is not logged in, it shows a toast instead.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.health.connect.client.PermissionController
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.ToastEvent
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.fit.fitbit.FitbitHelper
import com.evvelor.baselib.user.fit.google.HealthConnectAvailability
import com.evvelor.baselib.user.fit.google.HealthConnectManager
import com.evvelor.baselib.user.fit.google.ICGoogleFitUtil
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityDataSharePlatformBinding
import com.jalrelia.user.mine.ui.viewModel.ThirdPartyViewModel
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ThirdPartyActivity : BaseBVMActivity<ActivityDataSharePlatformBinding, ThirdPartyViewModel>(),
    KoinComponent {

    /**
     * Comes from Koin. Its `permissions` set is both what the Health Connect switch requests and
     * what a grant is compared against.
     */
    private val healthConnectManager: HealthConnectManager by inject()

    /**
     * Result callback for `OtherAppActivity`. Only `RESULT_OK` hides the other-app row; any other
     * result leaves it as it was.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            binding.clOther.visibility = View.GONE
        }
    }

    /**
     * Collects `AppData` from `mAppData`. Each non-empty emission is appended, not replaced, and
     * the whole list is sent as JSON when the other-app screen opens.
     */
    private var list: MutableList<AppData> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_data_share_platform
    }

    override fun createViewModel(): ThirdPartyViewModel {
        return ThirdPartyViewModel()
    }

    /**
     * Observers are attached before the view model is asked to load, and the clicks are wired
     * before the data arrives.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        subUi()
        initView()
        initClick()
        // Runs even when logged out. Its result triggers the `hasFat` observer, which fetches the
        // Google Fit switch state and, only if the result is true, the Fitbit state.
        viewModel.hasFatDevice()
        if (LoginHelper.hasLogin()) {
            viewModel.getManagerDevice()
            viewModel.getOtherApp()
        }
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    /**
     * 请求Health Connect权限
     */
    private val requestPermissions =
        registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { granted: Set<String?> ->
            LogUtils.e(granted.toString())
            // True only when every permission in the manager's set was granted. A partial grant
            // leaves the switch off and hides the settings link.
            val enable = granted.containsAll(healthConnectManager.permissions)
            binding.sbHealth.isChecked = enable
            binding.tvSetting.visibility = if (enable) View.VISIBLE else View.GONE
        }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, so that returning from the Play Store or the settings
        // screen updates the Health Connect rows.
        healthConnectManager.checkAvailability()
        // `NOT_INSTALLED` shows the install row. `INSTALLED` hides it and shows `ctl`.
        // `NOT_SUPPORTED` only hides the install row and leaves `ctl` unchanged.
        when (healthConnectManager.availability) {
            HealthConnectAvailability.NOT_INSTALLED -> {
                binding.clHealth.visibility = View.VISIBLE
            }

            HealthConnectAvailability.INSTALLED -> {
                binding.clHealth.visibility = View.GONE
                binding.ctl.visibility = View.VISIBLE
            }

            HealthConnectAvailability.NOT_SUPPORTED -> {
                binding.clHealth.visibility = View.GONE
            }
        }
    }

    fun subUi() {
        // Mirrors the server-side Google Fit state onto the switch. If the state is on and the
        // user is logged in, it queues the upload worker for the user id, and it then checks
        // Google Fit permission with the same value.
        viewModel.googleFitChecked.observe(this) {
            binding.sbGoogleFit.isChecked = it
            if (it && LoginHelper.hasLogin()) {
                UploadFitWorker.run(this, LoginHelper.getUserId())
            }
            viewModel.checkGoogleFitPermission(it, this)
        }

        viewModel.fitbitChecked.observe(this) {
            binding.sbFitbit.isChecked = it
            if (it && LoginHelper.hasLogin()) {
                UploadFitWorker.run(this, LoginHelper.getUserId())
            }

            // Authorization starts only when the switch is on and no Fitbit authorization state
            // exists yet. The outcome returns to `onActivityResult` with request code 11.
            if (it && FitbitHelper.authorState == null) {
                FitbitHelper.checkFitbitAuthorization(this, 11, true)
            }

        }

        // The Google Fit switch is fetched in both cases; the Fitbit switch and row only when the
        // value is true.
        viewModel.hasFat.observe(this) {
            viewModel.getGoogleFitSwitch(this)
            if (it) {
                viewModel.getFitbitSwitch(this, this)
                binding.clFitbit.visibility = View.VISIBLE
            } else {
                binding.clFitbit.visibility = View.GONE
            }
        }

        viewModel.mAppData.observe(this) {
            if (it.isNotEmpty()) {
                list.addAll(it)
                binding.clOther.visibility = View.VISIBLE
            }
        }
        // The sleep row is shown once any entry has a non-empty `orgList`. For example, an empty
        // list, or entries whose lists are all null or empty, give `GONE`.
        viewModel.data.observe(this) { data ->
            var isHq = false
            for (managerData in data) {
                if (!managerData.orgList.isNullOrEmpty()) {
                    isHq = true
                    break
                }
            }

            binding.clSleepHq.visibility = if (isHq) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initView() {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.data_share_platform))
        val hasPermissions = ICGoogleFitUtil.hasPermissions(this)
        // Sets up the first Google Fit layout from the permissions currently held.
        initGoogleLoginUi(hasPermissions)
    }

    /**
     * With permissions, the sign-in row is hidden and the Google Fit label and switch are shown;
     * without them, the reverse. The sign-in click handler is attached again on each call,
     * including after an authorization result.
     */
    private fun initGoogleLoginUi(hasPermissions: Boolean) {
        binding.signInGooglefit.visibility = if (hasPermissions) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.googlefit.visibility = if (hasPermissions) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.sbGoogleFit.visibility = if (hasPermissions) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.signInGooglefit.singleClick {
            if (initDataShareEnable()) {
                ICGoogleFitUtil.requestPermission(10, this)
            }
        }
    }

    private fun initClick() {
        // Turning the switch on without permission starts the permission request, which returns
        // with code 10. Otherwise the view model is told the new state; 0 is passed for Google Fit
        // here and 1 for Fitbit below.
        binding.sbGoogleFit.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.d("sbGoogleFit isChecked= $isChecked")
            if (isChecked) {
                if (!ICGoogleFitUtil.hasPermissions(this)) {
                    //没有权限
                    LogUtils.d("google fit requestPermission")
                    ICGoogleFitUtil.requestPermission(10, this)
                } else {
                    viewModel.changeFitSwitch(this, 0, true, this)
                }
            } else {
                viewModel.changeFitSwitch(this, 0, false, this)
            }
        }

        // Each switch's click action runs the login check, which shows a toast when no user is
        // logged in.
        binding.sbGoogleFit.setClickAction {
            initDataShareEnable()
        }

        binding.sbFitbit.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeFitSwitch(this, 1, isChecked, this)
        }

        binding.sbFitbit.setClickAction {
            initDataShareEnable()
        }

        // Turning the switch on launches the Health Connect permission request, and any exception
        // it throws is caught and printed. Turning it off asks the view model to revoke every
        // granted permission.
        binding.sbHealth.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    requestPermissions.launch(healthConnectManager.permissions)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                viewModel.revokeAllPermissions(healthConnectManager)
            }
        }

        binding.sbHealth.setClickAction {
            initDataShareEnable()
        }

        // Reads the current Health Connect grants once. The observer then keeps the switch and the
        // settings link in step with that result.
        viewModel.checkPermissions(healthConnectManager)
        viewModel.mHasPermissions.observe(this) {
            binding.sbHealth.isChecked = it
            binding.tvSetting.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Opens the Play Store listing for Health Connect so the user can install it.
        binding.clHealth.singleClick {
            // Open Play Store to download Health Connect.
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
                }
            )
        }

        binding.tvSetting.singleClick {
            try {
                // Uses the Health Connect settings intent action. If no activity handles it, the
                // exception is caught and printed, so the tap does nothing.
                startActivity(Intent().apply {
                    action = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.clOther.singleClick {
            // The list goes out as a JSON string under the `"AppData"` extra. The result is
            // handled by `launcher` above.
            launcher.launch(Intent(this, OtherAppActivity::class.java).apply {
                putExtra("AppData", list.toJson())
            })
        }
        binding.clSleepHq.singleClick {
            // The more-sharing page opens only for a logged-in user.
            if (initDataShareEnable()) {
                startActivity(Intent(this, ThirdPartyMoreActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Fit authorization result. The outcome drives the toast, the layout, the
            // stored switch state and a broadcast on the `LiveEventBus` key, so other screens
            // waiting for the permission result are told too.
            10 -> {
                val hasPermissions = if (resultCode == RESULT_OK) {
                    viewModel.showToast(
                        ToastEvent(
                            null,
                            com.evvelor.common.R.string.google_fit_authorized_success,
                            false
                        )
                    )
                    LogUtils.d("GoogleFit授权成功")
                    true
                } else {
                    viewModel.showToast(
                        ToastEvent(
                            null,
                            com.evvelor.common.R.string.google_fit_authorization_failed,
                            false
                        )
                    )
                    LogUtils.d("GoogleFit授权失败")
                    false
                }

                initGoogleLoginUi(hasPermissions)
                viewModel.changeFitSwitch(this, 0, hasPermissions, this)
                LiveEventBus.get<Boolean>("google.fit.request.permission.result").post(hasPermissions)
            }

            //fitbit
            11 -> {
                // Fitbit result: a null intent is ignored. An error reports failure to the view
                // model and shows a toast.
                data?.let {
                    val response = AuthorizationResponse.fromIntent(data)
                    val error = AuthorizationException.fromIntent(data)

                    error?.let {
                        viewModel.fitbitAuthorResult(false)
                        LogUtils.d("Fitbit授权失败, ${error.localizedMessage}")
                        showToast(com.evvelor.common.R.string.fitbit_authorization_failed)
                    }

                    // A response without an error is exchanged for a token under the current user
                    // id. The callback's success flag decides the reported result and the toast;
                    // if both response and error are null, nothing happens.
                    if (error == null && response != null) {
                        FitbitHelper.exChangeFitbitToken(response, LoginHelper.getUserId()) { _, isSuccess ->
                            if (isSuccess) {
                                LogUtils.d("Fitbit授权成功")
                                viewModel.fitbitAuthorResult(true)
                                showToast(com.evvelor.common.R.string.fitbit_authorized_success)
                            } else {
                                viewModel.fitbitAuthorResult(false)
                                showToast(com.evvelor.common.R.string.fitbit_authorization_failed)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for a logged-in user. Otherwise it shows the login-and-main-member toast and
     * returns false, so callers skip their action.
     */
    private fun initDataShareEnable(): Boolean {
        return if (LoginHelper.hasLogin()) {
            true
        } else {
            showToast(com.evvelor.common.R.string.make_sure_logged_and_main_member)
            false
        }
    }

}
