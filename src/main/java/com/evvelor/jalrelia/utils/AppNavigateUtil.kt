/*
 * Centralises screen navigation: each method builds an Intent for one destination, stores its
 * arguments as extras under shared keys such as "type", "data" and "data_1", and starts it,
 * sometimes for a result. enterDeviceSettingActivity maps a device model number to one settings
 * screen through an ordered chain of BleControl tests and literal model numbers, falling back to a
 * default screen. Home and other reset-style navigations go through startNewTaskActivity, which
 * clears the target task and finishes the caller's affinity, so nothing from the old stack
 * survives. The object keeps no state, so calls can be made in any order from any Activity.
 */
package com.evvelor.jalrelia.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.mvvm.web.VideoPlayActivity
import com.evvelor.baselib.remote.CommonDelegate
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import com.evvelor.jalrelia.bind.activity.BindNoBleActivity
import com.evvelor.jalrelia.bind.activity.HelpFindDeviceActivity
import com.evvelor.jalrelia.bind.activity.SubDeviceScanActivity
import com.evvelor.jalrelia.bind.fragment.Bp2ScanFragment
import com.evvelor.jalrelia.bind.fragment.Bp3ScanFragment
import com.evvelor.jalrelia.bind.fragment.DuoekScanFragment
import com.evvelor.jalrelia.bind.fragment.O2ScanFragment
import com.evvelor.jalrelia.bind.fragment.OxyIIScanFragment
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardLandActivity
import com.evvelor.jalrelia.dashboard.fragment.Pc300DashboardLandMultiActivity
import com.evvelor.jalrelia.health.activity.DeepAnalysisCopyActivity
import com.evvelor.jalrelia.history.bloodOxy.BoDetailActivity
import com.evvelor.jalrelia.history.bp.BpListActivity
import com.evvelor.jalrelia.history.ecg.EcgDetailActivity
import com.evvelor.jalrelia.history.ecg.EcgEnlargeActivity
import com.evvelor.jalrelia.history.ecg.EcgListActivity
import com.evvelor.jalrelia.history.ecg.EcgNewReportActivity
import com.evvelor.jalrelia.history.ecg.EcgPdfActivity
import com.evvelor.jalrelia.history.ecg.Er3DetailActivity
import com.evvelor.jalrelia.history.monitor.BbMonitorDetailActivity
import com.evvelor.jalrelia.history.monitor.MonitorListActivity
import com.evvelor.jalrelia.history.ventilator.VentilatorDailyDetailActivity
import com.evvelor.jalrelia.history.ventilator.VentilatorListActivity
import com.evvelor.jalrelia.history.weight.Ele8WeightPdfReportActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.settings.BabyToneSettingsActivity
import com.evvelor.jalrelia.settings.BloodDeviceSettingActivity
import com.evvelor.jalrelia.settings.Bp2SettingsActivity
import com.evvelor.jalrelia.settings.Bp2wSettingsActivity
import com.evvelor.jalrelia.settings.Bp3CSettingsActivity
import com.evvelor.jalrelia.settings.CkPodDeviceSettingActivity
import com.evvelor.jalrelia.settings.DefaultDeviceSettingActivity
import com.evvelor.jalrelia.settings.DuoEkSettingsActivity
import com.evvelor.jalrelia.settings.Er1SettingsActivity
import com.evvelor.jalrelia.settings.Er3SettingActivity
import com.evvelor.jalrelia.settings.O2SettingsActivity
import com.evvelor.jalrelia.settings.OxySmartDeviceSettingActivity
import com.evvelor.jalrelia.settings.PC100SettingsActivity
import com.evvelor.jalrelia.settings.PC300DeviceSettingActivity
import com.evvelor.jalrelia.settings.Pf10IIDeviceSettingActivity
import com.evvelor.jalrelia.settings.RemoteLinkSettingActivity
import com.evvelor.jalrelia.settings.T31SettingActivity
import com.evvelor.jalrelia.settings.bbsmp1.AbdominalMovementSettingActivity
import com.evvelor.jalrelia.settings.bbsmp1.BabySleepClipSettingActivity
import com.evvelor.jalrelia.settings.bbsmp1.FeelingTempSettingActivity
import com.evvelor.jalrelia.settings.blood.Pc300EcgDeviceActivity
import com.evvelor.jalrelia.settings.blood.Pc300GluDeviceActivity
import com.evvelor.jalrelia.settings.bp.Bp2WifiSetupActivity
import com.evvelor.jalrelia.settings.bp.MeasureIntervalActivity
import com.evvelor.jalrelia.settings.ventilator.SupplyReminderActivity
import com.evvelor.jalrelia.settings.ventilator.VentilatorSettingsActivity
import com.evvelor.jalrelia.splash.GuideActivity
import com.evvelor.jalrelia.upgrade.FwUpgradeActivity
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.login.LoginModeActivity
import com.jalrelia.user.mine.ui.manager.InviteMembershipActivity
import com.jalrelia.user.mine.ui.manager.MembershipActivity

/**
 * Stateless singleton with no fields; every method acts only on the Activity passed in and on the
 * arguments of that call.
 */
object AppNavigateUtil {
    /**
     * Stores enterType under "type" and ckproBleMode under "data_1", where -1 stands when the
     * caller gives no mode. HomeActivity is then started in a cleared new task, and every activity
     * of the caller's affinity is finished, so call this only when the current back stack should
     * be thrown away.
     */
    fun navigateToHomeActivity(activity: Activity, enterType: Int, ckproBleMode: Int = -1) {
        LogUtils.d("navigateToHomeActivity...enterType = $enterType, ckBleMode = $ckproBleMode")
        val bundle = Bundle()
        bundle.putInt("type", enterType)
        bundle.putInt("data_1", ckproBleMode)
        startNewTaskActivity(activity, HomeActivity::class.java, bundle)
    }
    /**
     * Keeps the current task, unlike the overloads that go through startNewTaskActivity.
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing HomeActivity instance in
     * this task, and the calling activity is not finished explicitly.
     */
    fun navigateToHomeActivityNoNewTask(activity: Activity, enterType: Int, ckproBleMode: Int = -1) {
        LogUtils.d("navigateToHomeActivity...enterType = $enterType, ckBleMode = $ckproBleMode")
        val intent = Intent(activity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("type", 20004)
        intent.putExtra("type", enterType)
        intent.putExtra("data_1", ckproBleMode)
        activity.startActivity(intent)
    }

    /**
     * Same new-task path as the first overload, plus a parcelled JumpEvent under
     * "notification_jump_data". Because jumpData is the third parameter, it is what tells this
     * overload apart from the one without it.
     */
    fun navigateToHomeActivity(activity: Activity, enterType: Int, jumpData: JumpEvent, ckproBleMode: Int = -1) {
        LogUtils.d("navigateToHomeActivity...enterType = $enterType, ckBleMode = $ckproBleMode")
        val bundle = Bundle()
        bundle.putInt("type", enterType)
        bundle.putInt("data_1", ckproBleMode)
        bundle.putParcelable("notification_jump_data", jumpData)
        startNewTaskActivity(activity, HomeActivity::class.java, bundle)
    }
    /**
     * The request code is passed twice, as the "REQ_CODE" extra and as the result code, so
     * BindHomeActivity can read which flow opened it.
     */
    fun navigateToBindHomeActivity(activity: Activity, requestCode: Int) {
        LogUtils.d("requestCode = $requestCode")
        val intent = Intent(activity, BindHomeActivity::class.java)
        intent.putExtra("REQ_CODE", requestCode)
        activity.startActivityForResult(intent, requestCode)
        // With -1, Android delivers no result, so the caller's affinity is also finished and
        // BindHomeActivity is left as the entry point. For example, requestCode 5 keeps the caller
        // alive to receive onActivityResult, while -1 closes it.
        if (requestCode == -1) {
            activity.finishAffinity()
        }
    }

    /**
     * Passes enterType 1 and then finishes the caller's whole affinity, so Back from the
     * login-mode screen cannot return to screens that were open before.
     */
    fun navigate2LoginModeActivity(activity: Activity){
        val intent = Intent(activity, LoginModeActivity::class.java)
        intent.putExtra("enterType", 1)
        activity.startActivity(intent)
        activity.finishAffinity()
    }
    /**
     * The result comes back to the caller's onActivityResult under the given requestCode.
     */
    fun enterHelpFindDeviceActivity(activity: Activity, requestCode: Int) {
       activity.startActivityForResult(Intent(activity, HelpFindDeviceActivity::class.java),requestCode)
    }

    /**
     * A remote device always opens the remote-link screen, whatever its model. Otherwise the
     * branches are tested top to bottom and the first match wins, so a model that passes more than
     * one test gets the earlier screen. For example, model 16 reaches the Er1 branch and model 22
     * reaches the CheckMe pod branch. A model that passes none of the tests gets
     * DefaultDeviceSettingActivity.
     */
    fun enterDeviceSettingActivity(activity: Activity, model: Int, isRemote: Boolean) {
        LogUtils.d("enterDeviceSettingActivity model = $model")
        if (isRemote) {
            enterRemoteDeviceSettingActivity(activity)
        } else {
            // O2 and OxyII models share one settings screen.
            if (BleControl.isO2(model) || BleControl.isOxyII(model)) {
                enterO2DeviceSettingActivity(activity)
            } else if (BleControl.isPF10II(model)){
                enterPf10IIDeviceSettingActivity(activity)
            } else if (19 == model || 192 == model) {
                enterBp2DeviceSettingActivity(activity)
            } else if (BleControl.isBP2Wifi(model) || BleControl.isBp3(model)) {
                // BP2 Wifi and Bp3 models share a screen, but a Bp3C model only gets its own
                // screen if it does not already pass the tests above.
                enterBp2wDeviceSettingActivity(activity)
            } else if (BleControl.isBp3C(model)) {
                activity.startActivity(Intent(activity, Bp3CSettingsActivity::class.java))
            } else if (16 == model || 7 == model || 147 == model || 148 == model || 145 == model || 127 == model) {
                enterEr1DeviceSettingActivity(activity)
            } else if (8 == model || 149 == model || 165 == model) {
                enterDuoEkDeviceSettingActivity(activity)
            } else if (BleControl.isPc300(model) || BleControl.isPc200(model)) {
                enterPC300DeviceSettingActivity(activity)
            } else if (BleControl.isLPM311(model) || BleControl.isPoctorM3102(model) || BleControl.isBiolandBGM(model)) {
                enterBloodDeviceSettingActivity(activity)
            } else if (BleControl.isBabyTone(model)) {
                enterBabyToneDeviceSettingActivity(activity)
            }else if (BleControl.isPC100(model)) {
                enterPC100DeviceSettingActivity(activity)
            }else if (model == 36 || model == 30 || BleControl.isPF10(model)
                || BleControl.isPF20(model) || BleControl.isS6W(model)
                || BleControl.isS7W(model) || 70 == model || 141 == model || 139 == model || 190==model
            ) {
                // Reached for literal models 36, 30, 70, 141, 139 and 190, and for models that
                // BleControl reports as PF10, PF20, S6W or S7W, unless an earlier branch has
                // already matched.
                enterOxySmartSettingActivity(activity)
            } else if (model == 22 || model == 114) {
                enterCheckMePodDeviceSettingActivity(activity)
            }
            else if (BleControl.isM12(model) || BleControl.isLepodPro(model)) {
                enterEr3DeviceSettingActivity(activity)
            }else if (BleControl.isBabySleepClip(model)) {
                enterBabyPatchDeviceSettingActivity(activity)
            }else if (BleControl.isVentilator(model)){
                enterVentilatorSettingsActivity(activity)
            }else if (BleControl.isT31(model)){
                enterT31SettingActivity(activity)
            } else {
                // The catch-all for any model that no branch above recognises.
                enterDefaultDeviceSettingActivity(activity)
            }
        }
    }

    /**
     * This and the private helpers below each start one settings screen with no extras. The
     * receiving screen therefore has to get its device context from somewhere other than the
     * Intent.
     */
    private fun enterDefaultDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, DefaultDeviceSettingActivity::class.java))
    }

    private fun enterCheckMePodDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, CkPodDeviceSettingActivity::class.java))
    }

    private fun enterRemoteDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, RemoteLinkSettingActivity::class.java))
    }

    private fun enterO2DeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, O2SettingsActivity::class.java))
    }
    private fun enterPf10IIDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, Pf10IIDeviceSettingActivity::class.java))
    }

    private fun enterBp2DeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, Bp2SettingsActivity::class.java))
    }

    private fun enterBp2wDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, Bp2wSettingsActivity::class.java))
    }

    private fun enterPC100DeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, PC100SettingsActivity::class.java))
    }

    private fun enterEr1DeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, Er1SettingsActivity::class.java))
    }

    private fun enterEr3DeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, Er3SettingActivity::class.java))
    }

    private fun enterDuoEkDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, DuoEkSettingsActivity::class.java))
    }

    private fun enterBloodDeviceSettingActivity(activity: Activity) {
        activity.startActivity(Intent(activity, BloodDeviceSettingActivity::class.java))
    }

    private fun enterPC300DeviceSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, PC300DeviceSettingActivity::class.java))
    }

    private fun enterBabyToneDeviceSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, BabyToneSettingsActivity::class.java))
    }
    /**
     * Public, unlike its sibling helpers, so callers can open this screen directly without going
     * through the model router.
     */
    fun enterBabyPatchDeviceSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, BabySleepClipSettingActivity::class.java))
    }

    private fun enterVentilatorSettingsActivity(activity: Activity){
        activity.startActivity(Intent(activity, VentilatorSettingsActivity::class.java))
    }

    private fun enterT31SettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, T31SettingActivity::class.java))
    }

    private fun enterOxySmartSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity,OxySmartDeviceSettingActivity::class.java))
    }

    fun enterBindRemoteSharedActivity(activity: Activity){
        LogUtils.d("enterBindRemoteSharedActivity...")
        // Only continue to the share-code screen when the user is already signed in
        if (LoginHelper.hasLoginAndJump(activity,true,activity.getString(R.string.you_need_sign_to_user_device),10004)) {
            // Reached only when the login check returns true; otherwise this method starts nothing
            // itself. The check is given request code 10004 and this screen is given 10005, which
            // lets the caller tell the two results apart in onActivityResult.
            CommonDelegate.getInstance().getRemoteLinkerDelegate().jumpToAcceptShareCodeActivity(activity, 10005)
        }
    }

    fun enterNoBleActivity(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, BindNoBleActivity::class.java), requestCode)
    }

    /**
     * Picks a scan fragment by model and pushes it into the host's home_container, so the
     * FragmentActivity must contain a view with that id.
     */
    fun startScanFragment(mActivity: FragmentActivity, modelType: Int, deviceName:String) {
        // Starts as a bare Fragment, which is what gets added when the model passes none of the
        // tests below. The tests run in order, so O2 is checked before Bp2, DuoEk, OxyII and Bp3.
        var fragment = Fragment()
        if (BleControl.isO2(modelType)) {
            fragment = O2ScanFragment.newInstance(modelType, deviceName)
        } else if (BleControl.isBp2(modelType)) {
            fragment = Bp2ScanFragment.newInstance(modelType, deviceName)
        } else if (BleControl.isDuoekEcg(modelType)) {
            fragment = DuoekScanFragment.newInstance(modelType, deviceName)
        } else if (BleControl.isOxyII(modelType)) {
            fragment = OxyIIScanFragment.newInstance(modelType, deviceName)
        }else if (BleControl.isBp3(modelType)){
            fragment = Bp3ScanFragment.newInstance(modelType,deviceName)
        }

        // add, not replace, keeps the current fragment underneath. addToBackStack(null) lets Back
        // pop the scan fragment and show that fragment again.
        mActivity.supportFragmentManager.beginTransaction()
            .add(com.evvelor.jalrelia.R.id.home_container, fragment).addToBackStack(null)
            .commit()
    }
    /**
     * The model goes under "data" and the screen is started for a result under requestCode.
     */
    fun navigateBpWifiSetting(activity: Activity, requestCode: Int, model: Int){
        val intent = Intent(activity, Bp2WifiSetupActivity::class.java)
        intent.putExtra("data", model)
        activity.startActivityForResult(intent, requestCode)
    }
    /**
     * The start type is placed in a Bundle under "type" and then copied into the Intent extras.
     */
    fun navigateGuideActivity(activity: Activity, startType: Int){
        val bundle = Bundle()
        bundle.putInt("type", startType)
        val intent = Intent(activity, GuideActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
    fun navigatePc300LandDashboardActivity(activity: Activity){
        activity.startActivity(Intent(activity, Pc300DashboardLandActivity::class.java))
    }
    fun navigatePc300DashboardLandMutilActivity(activity: Activity){
        activity.startActivity(Intent(activity, Pc300DashboardLandMultiActivity::class.java))
    }
    /**
     * The keys do not follow the parameter names: the title is stored under "type" and the URL
     * under "data".
     */
    fun navigateVideoPlayActivity(activity: Activity,url: String,title: String){
        val intent = Intent(activity, VideoPlayActivity::class.java)
        intent.putExtra("type", title)
        intent.putExtra("data", url)
        activity.startActivity(intent)
    }

    /**
     * The device type, MAC address and name go under their own keys. The nullable upgrade info
     * goes under "data", so the screen may receive null there, and the caller gets a result under
     * requestCode.
     */
    fun navigateFwUpgrade(activity: Activity, deviceType: Int, address:String, deviceName: String, requestCode: Int, info: FirmwareUpgradeInfo?){
        val intent = Intent(activity, FwUpgradeActivity::class.java)
        intent.putExtra("device_type", deviceType)
        intent.putExtra("device_mac", address)
        intent.putExtra("device_name", deviceName)
        intent.putExtra("data", info)
        activity.startActivityForResult(intent, requestCode)
    }

    fun navigatePc300GluDeviceActivity(activity: Activity){
        activity.startActivity(Intent(activity, Pc300GluDeviceActivity::class.java))
    }
    fun navigatePc300EcgDeviceActivity(activity: Activity){
        activity.startActivity(Intent(activity, Pc300EcgDeviceActivity::class.java))
    }
    /**
     * Passes the whole IntArray of models to scan for under "device_model".
     */
    fun navigateScanSubDeviceActivity(activity: Activity, scanModels: IntArray){
        val intent = Intent(activity, SubDeviceScanActivity::class.java)
        intent.putExtra("device_model", scanModels)
        activity.startActivity(intent)
    }

    /**
     * from defaults to 0 when the caller does not name an origin, and the URL goes under "data".
     */
    fun navigateInviteMembershipActivity(activity: Activity, url: String, from: Int = 0){
        val intent = Intent(activity, InviteMembershipActivity::class.java)
        intent.putExtra("data", url)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /**
     * Same from convention as navigateInviteMembershipActivity, with no URL.
     */
    fun navigateMembershipActivity(activity: Activity, from: Int = 0){
        val intent = Intent(activity, MembershipActivity::class.java)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /**
     * The BloodOxyData record itself travels as the "data" extra.
     */
    fun navigateBoDetailActivity(activity: Activity, oxyData: BloodOxyData){
        val intent = Intent(activity, BoDetailActivity::class.java)
        intent.putExtra("data", oxyData)
        activity.startActivity(intent)
    }

    /**
     * Three extras: the user, the body-fat record and the segment list.
     * putParcelableArrayListExtra requires BodyComponentSegmentUM to be Parcelable.
     */
    fun navigateEle8WeightPdfReportActivity(activity: Activity,user: UserData, dto:BodyFatData, data:ArrayList<BodyComponentSegmentUM>){
        val intent = Intent(activity, Ele8WeightPdfReportActivity::class.java)
        intent.putExtra("user", user)
        intent.putExtra("bodyFatData", dto)
        intent.putParcelableArrayListExtra("data", data)
        activity.startActivity(intent)
    }
    /**
     * The measure times are passed as a LongArray under "data".
     */
    fun navigateEcgListActivity(activity: Activity, uploadingMeasureTime: LongArray){
        val intent = Intent(activity, EcgListActivity::class.java)
        intent.putExtra("data", uploadingMeasureTime)
        activity.startActivity(intent)
    }
    fun navigateMeasureIntervalActivity(activity: Activity){
        activity.startActivity(Intent(activity, MeasureIntervalActivity::class.java))
    }
    /**
     * "data_1" is written only when avgSpo2 is non-null, so the report screen can use hasExtra to
     * tell a missing value from any number. For example, avgSpo2 = 97 adds data_1 = 97, while null
     * adds nothing.
     */
    fun navigateEcgNewReportActivity(activity: Activity, fileName: String, avgSpo2: Int? = null ){
        val intent = Intent(activity, EcgNewReportActivity::class.java)
        intent.putExtra("data", fileName)
        avgSpo2?.let {
            intent.putExtra("data_1", it)
        }
        activity.startActivity(intent)
    }
    /**
     * This and the ECG screens below each receive only a file name under "data".
     */
    fun navigateEcgPdfActivity(activity: Activity, fileName: String){
        val intent = Intent(activity, EcgPdfActivity::class.java)
        intent.putExtra("data", fileName)
        activity.startActivity(intent)
    }
    fun navigateEcgDetailActivity(activity: Activity, fileName: String){
        val intent = Intent(activity, EcgDetailActivity::class.java)
        intent.putExtra("data", fileName)
        activity.startActivity(intent)
    }
    fun navigateEr3EcgDetailActivity(activity: Activity, fileName: String){
        val intent = Intent(activity, Er3DetailActivity::class.java)
        intent.putExtra("data", fileName)
        activity.startActivity(intent)
    }
    fun navigateEcgEnlargeActivity(activity: Activity, fileName: String){
        val intent = Intent(activity, EcgEnlargeActivity::class.java)
        intent.putExtra("data", fileName)
        activity.startActivity(intent)
    }
    /**
     * The url parameter is nullable, so "data" may be present with a null value.
     */
    fun navigateDeepAnalysisCopyActivity(activity: Activity, url: String?){
        val intent = Intent(activity, DeepAnalysisCopyActivity::class.java)
        intent.putExtra("data", url)
        activity.startActivity(intent)
    }

    fun navigateMonitorListActivity(activity: Activity){
        activity.startActivity(Intent(activity, MonitorListActivity::class.java))
    }
    /**
     * The file name goes under "data".
     */
    fun navigateBbMonitorDetailActivity(activity: Activity, fileName: String){
        val intent = Intent(activity, BbMonitorDetailActivity::class.java)
        intent.putExtra("data", fileName)
        activity.startActivity(intent)
    }

    fun navigateAbdominalMovementSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, AbdominalMovementSettingActivity::class.java))
    }

    fun navigateFeelingTempSettingActivity(activity: Activity){
        activity.startActivity(Intent(activity, FeelingTempSettingActivity::class.java))
    }
    /**
     * The file name goes under "data" and the serial number under "data_1".
     */
    fun navigateVentilatorDailyDetailActivity(activity: Activity, filename:String, sn: String){
        val intent = Intent(activity, VentilatorDailyDetailActivity::class.java)
        intent.putExtra("data", filename)
        intent.putExtra("data_1", sn)
        activity.startActivity(intent)
    }
    fun navigateVentilatorListActivity(activity: Activity){
        activity.startActivity(Intent(activity, VentilatorListActivity::class.java))
    }
    /**
     * type is forwarded under "data" without any check on its range.
     */
    fun navigateVentilatorSupplyReminderActivity(activity: Activity, type: Int){
        val intent = Intent(activity, SupplyReminderActivity::class.java)
        intent.putExtra("data", type)
        activity.startActivity(intent)
    }
    /**
     * The Boolean share flag is stored under "data" and defaults to false.
     */
    fun navigateBpListActivity(activity: Activity,isShare:Boolean=false) {
        val intent = Intent(activity, BpListActivity::class.java)
        intent.putExtra("data", isShare)
        activity.startActivity(intent)
    }

}

/**
 * Extension that launches clazz as the root of a fresh task and then closes the caller's affinity.
 * The bundle extras are merged in only when the bundle is non-null.
 */
fun Activity.startNewTaskActivity(clazz: Class<*>, bundle: Bundle? = null, requestCode: Int? = null) {
    val intent = Intent(this, clazz)
    bundle?.let {
        intent.putExtras(bundle)
    }
    // Assigns rather than ORs the flags, so NEW_TASK|CLEAR_TASK are the only flags set, and any
    // existing activities in the target task are cleared before clazz starts.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // When a request code is given, it is also stored as "REQ_CODE" so the started screen can read
    // it. Without one, the screen is started plainly.
    requestCode?.let {
        intent.putExtra("REQ_CODE", it)
        startActivityForResult(intent, it)
    } ?: run {
        startActivity(intent)
    }
    // Runs in both branches after the start call, finishing this activity and every activity below
    // it that shares its affinity.
    finishAffinity()
}

/** The same, with the activity passed as the first argument. */
@JvmName("startNewTaskActivityOf")
fun startNewTaskActivity(activity: Activity, clazz: Class<*>, bundle: Bundle? = null, requestCode: Int? = null) =
    activity.startNewTaskActivity(clazz, bundle, requestCode)
