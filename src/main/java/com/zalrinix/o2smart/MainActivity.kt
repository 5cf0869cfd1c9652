/*
 * Hosts the main screen: a bottom navigation bar switches among four fragments in one container,
 * and EventBus handlers, all marked to run on the main thread, react to device file lists, history
 * selection changes and remote-link codes. setContentData builds the fragment array, whose order
 * depends on device type, and adds only the first fragment. Each navigation selection hides the
 * previous fragment and shows the chosen one, adding it on first use. lastSelectedPosition, timer
 * and listIds are shared between the navigation handler, the event handlers and the header button
 * listeners.
 */
package com.zalrinix.o2smart

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.baselib.events.RemoteLinkerEventMsg
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.cloud.LoginEnterActivity
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.dialog.DownloadProgressDialog
import com.zalrinix.o2smart.event.DeleteDataEvent
import com.zalrinix.o2smart.event.DeviceInfoEvent
import com.zalrinix.o2smart.event.DownloadEvent
import com.zalrinix.o2smart.fragment.BabyRealTimeFragment
import com.zalrinix.o2smart.fragment.FoundFragment
import com.zalrinix.o2smart.fragment.HistoryFragment
import com.zalrinix.o2smart.fragment.RealTimeFragment
import com.zalrinix.o2smart.fragment.SettingFragment
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.CloudDataSyncUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.MyTimerTask
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.OldWithUtils
import com.zalrinix.o2smart.tool.SpUtils

import java.util.Timer

import kotlinx.android.synthetic.main.activity_o2_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Index into fragments of the page now shown; it starts at 0 because initFragments shows
     * fragments[0] first.
     */
    private var lastSelectedPosition = 0
    /**
     * Holds the delayed MyTimerTask started when the history page opens while connected;
     * closeTimer cancels it.
     */
    private var timer: Timer? = null
    private lateinit var historyFragment: HistoryFragment
    private lateinit var settingFragment: SettingFragment
    private lateinit var foundFragment: FoundFragment
    private lateinit var fragmentFirst: Fragment
    private lateinit var fragmentSecond: Fragment
    /**
     * Fixed order of first page, second page, settings and found; menu item ids 0 to 3 index
     * straight into it.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * Set only when downloadFile opens a dialog; download progress events are forwarded to it.
     */
    private var progressDialog: DownloadProgressDialog? = null
    private lateinit var babyRealTimeFragment: BabyRealTimeFragment
    /**
     * IDs selected on the history page, taken from the latest DeleteDataEvent and passed to the
     * delete dialog.
     */
    private var listIds: ArrayList<Int> = arrayListOf()
    private lateinit var dbManager: DbSQLiteUtils // Object that handles all DB queries.

    override fun setLayoutId(): Int {
        return R.layout.activity_o2_main
    }

    override fun onConnectState(state: Boolean) {
    }

    override fun setContentData() {
        SpUtils.getSn(this)
        // The non-null assertion throws if the shared instance is null; dbManager must be set
        // before any navigation or download handler uses it.
        dbManager = DbSQLiteUtils.getInstance!!
        dbManager.getUninstallApp(this)
        initFragments()
        OldWithUtils.showRemoteLinkerDialog(this)
        // Leaves the selection mode that onDeleteDataEvent entered by hiding the navigation bar.
        homeBack.setOnClickListener {
            historyFragment.setAdapterGone()
            navigation.visibility = View.VISIBLE
        }
        homeDelete.setOnClickListener {
            DialogUtils.deleteDataDialog(this, historyFragment, navigation, listIds)
        }
        HttpUtils.updatePersonalInfo(this)
    }

    private fun initFragments() {
        val initDeviceType = getDeviceType()
        // Nav colours are set from the same device type that decides the fragment order below.
        O2Tools.initNavigationColor(this, initDeviceType, navigation)
        navigation.setOnNavigationItemSelectedListener(this)
        historyFragment = HistoryFragment()
        settingFragment = SettingFragment()
        foundFragment = FoundFragment()
        // BabyO2 shows its real-time page first.
        if (getDeviceType() == 5) {
            babyRealTimeFragment = BabyRealTimeFragment()
            fragmentFirst = babyRealTimeFragment
            fragmentSecond = historyFragment
        } else {
            fragmentFirst = historyFragment
            fragmentSecond = RealTimeFragment()
        }
        fragments = arrayOf(
            fragmentFirst,
            fragmentSecond,
            settingFragment,
            foundFragment
        )

        // Implement first fragment.
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // Later fragments are added lazily in the two-argument setDefaultFragment, so only this
        // one exists at start.
        transaction.add(R.id.tb, fragmentFirst).show(fragmentFirst)
            .commit() // default select first item
    }

    // Hides the last fragment and shows the selected one.
    private fun setDefaultFragment(lastIndex: Int, index: Int) {
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        val to = fragments[index]
        val from = fragments[lastIndex]
        transaction.hide(from)
        // A fragment is added the first time it is selected; after that it is only hidden and
        // shown, so its state is kept.
        if (!to.isAdded) {
            transaction.add(R.id.tb, to)
        }
        transaction.show(to).commit()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            // Item ids are used directly as array indexes; any other id is left unhandled and the
            // method returns false.
            0, 1, 2, 3 -> {
                result = true
                setDefaultFragment(item.itemId)
            }
        }
        return result
    }

    private fun setDefaultFragment(number: Int) {
        // Reselecting the current item does nothing, so no timer is started twice and no extra
        // sync runs.
        if (number != lastSelectedPosition) {
            setDefaultFragment(
                lastSelectedPosition,
                number
            )
            lastSelectedPosition = number
            // Position of the history page.
            val index: Int = if (getDeviceType() == 5) {
                1
            } else {
                0
            }

            // Refresh timing only matters while a BLE connection is up. For example, with device
            // type 5 and a connection, choosing item 1 turns refresh off and schedules MyTimerTask
            // after 3000 ms, while choosing item 0, 2 or 3 cancels it.
            if (BleUtils.isConnectState()) {
                if (number == index) {
                    BleUtils.setIsRefresh(false)
                    timer = Timer()
                    timer?.schedule(MyTimerTask(), 3000)
                }
                if (getDeviceType() == 5) {
                    if (number != 1) {
                        closeTimer()
                    }
                } else {
                    if (number != 0) {
                        closeTimer()
                    }
                }
            }
            // Index 3 is always foundFragment, so opening it syncs cloud data through dbManager.
            if (number == 3) {
                CloudDataSyncUtils.syncCloudData(this, dbManager)
            }
        }
    }

    /**
     * Cancels a pending task and turns refresh back on; it does nothing if no timer was ever made.
     */
    private fun closeTimer() {
        if (timer != null) {
            timer?.cancel()
            BleUtils.setIsRefresh(true)
        }
    }

    override fun getTitleResId(): Int {
        return 0
    }

    // Downloads the files listed by the device.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceInfoEvent(deviceInfoEvent: DeviceInfoEvent) {
        downloadFile(deviceInfoEvent.fileList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDataEvent(deleteDataEvent: DeleteDataEvent) {
        if (deleteDataEvent.visibility) {
            navigation.visibility = View.GONE
        }
        listIds = deleteDataEvent.listIds
        // The delete button is selectable only when at least one ID is chosen; an empty list
        // disables it.
        val isEnabled = deleteDataEvent.listIds.size > 0
        homeDelete.isSelected = isEnabled
        homeDelete.isEnabled = isEnabled
        LogUtils.e(this, "选择的ID：" + deleteDataEvent.listIds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent?) {
        // Events that arrive while no dialog has been created are dropped.
        progressDialog?.dealDownloadData(event!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLinkerEvent(event: RemoteLinkerEventMsg) {
        // Code 7001 opens the login screen with the event's login type, and SINGLE_TOP avoids
        // stacking a second copy if it is already on top. Code 7002 drops the BLE link and tells
        // the user.
        if (event.code == 7001) {
            val intent =
                Intent(this, LoginEnterActivity::class.java)
                    .putExtra(
                        RemoteLinkerEventMsg.intentLoginType,
                        event.loginType
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)

        } else if (event.code == 7002) {
            BleInterface.getInstance.disBleConnect(false)
            showSnackBar(getString(R.string.ble_disconnected))
        }
        LogUtils.e(this, "断开蓝牙：" + event.code)
    }

    // Downloads the device files not stored yet and refreshes the history list.
    private fun downloadFile(fileList: String) {
        LogUtils.e(this, "文件列表：$fileList")
        val temps =
            BleUtils.getDownloadFile(this, fileList, dbManager)
        // The dialog opens only when the list string is non-empty and at least two entries come
        // back; with one or zero entries, refresh is re-enabled instead.
        if (!TextUtils.isEmpty(fileList) && temps.size - 1 > 0) {
            progressDialog = DownloadProgressDialog(false, temps, dbManager)
            progressDialog?.show(
                O2Tools.initDownloadDialog(this),
                "ProgressDialog"
            )
            progressDialog?.setOnClickListener(object :
                DownloadProgressDialog.OnDownloadFinishListener {
                // After the download, the history list reloads so the new records appear.
                override fun downloadFinish() {
                    historyFragment.updateSleepDataList()
                }

            })
            LogUtils.e(this, "文件列表：$temps")
        } else {
            BleUtils.setIsRefresh(true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed when doubleClickExit returns true; otherwise default
            // handling runs.
            O2Tools.doubleClickExit(this) || super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

}
