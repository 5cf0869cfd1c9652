package testenv

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.rensavik.t31sdk.helper.T31OptionHelper
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts the app as a new process would. Robolectric keeps one class loader, and so every static, for all the
 * tests of a run: the app's singletons (Koin, the shared view models, the signed-in user and its membership, the background thread pool) would
 * carry one test's app into the next. Runs before each test's Application is created; registered as a service in
 * META-INF/services.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        vMStores.values.forEach { it.viewModelStore.clear() } // ends the shared view models' coroutines, as a process end would
        vMStores.clear()
        BaseApplication.curFragmentIndex = 0 // the home's tab, kept in statics
        BaseApplication.curFragmentName = FragmentName.HISTORY
        BaseApplication.isShowMe = false
        T31OptionHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // holds a context
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null) // BaseApplication installs it once per process
        LoginHelper.token = ""
        LoginHelper.userId = ""
        LoginHelper.email = ""
        LoginHelper.remoteToken = ""
        LoginHelper.countryCode = null
        LoginHelper.inviteDialogState = false
        LoginHelper.lastInviteTime = 0
        LoginHelper.newAgreementChecked = false
        LoginHelper.isFreezeMemberService = -1
        LoginHelper::class.java.getDeclaredField("visitorMode").apply { isAccessible = true }.setBoolean(null, false)
        MembershipServiceUtil.membershipPopup = null
        MembershipServiceUtil.membership = null
        MembershipServiceUtil.deepAnalysisLink = null
        // the BLE client of the duoek / vbeat modules' service and its Bluetooth jobs, kept in statics with a context
        listOf(com.evvelor.v2.ble.RxBleHelper::class.java, com.evvelor.v2.bluetooth.BluetoothPresenter::class.java).forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        // the old shell's BP scan and the bp module's link: connecting, connected and the device's info, kept in statics
        com.evvelor.jalrelia.fragment.BpScanFragment.isConnectingFlag = false
        com.evvelor.ktble.BleData.isConnected = false
        com.evvelor.ktble.BleData.bluetooth = null
        com.evvelor.bp.data.GlobalData.info = null
        com.evvelor.measure.oxy.data.OxySmartRtData.clearTrace() // the oximeters' SpO2 trace, kept in statics
        // a new pool for Room's queries and LiveData: a task an earlier test left blocked keeps its thread
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
    }
}
