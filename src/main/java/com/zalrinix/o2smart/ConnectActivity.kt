/*
 * Runs the Bluetooth connect screen in one of two modes: a device passed in the intent under
 * "object" is connected directly; without one, the screen scans and waits for a four-character PIN
 * to choose a scanned device by model name. Device info comes back through a DataViewModel
 * registered with BleInterface. Its observer saves the connection details, then either opens a
 * download progress dialog for the reported file list or saves device info and opens the main
 * screen. EventBus events report connect failure and download progress, and scanning stops in
 * onDestroy.
 */
package com.zalrinix.o2smart

import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chaos.view.PinView
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.ble.BleScanUtils
import com.zalrinix.o2smart.ble.DataViewModel
import com.zalrinix.o2smart.config.CONNECT_HINT_IMAGES
import com.zalrinix.o2smart.config.CONNECT_HINT_TITLES
import com.zalrinix.o2smart.config.TITLE_BG_COLOR
import com.zalrinix.o2smart.dialog.DownloadProgressDialog
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.event.DownloadEvent
import com.zalrinix.o2smart.event.FinishLoadingEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.widget.titlebar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifImageView

class ConnectActivity : BaseActivity() {

    private val mContext by lazy { this }
    /**
     * Null means scan-and-PIN mode and non-null means direct mode; the same check also sets title
     * bar visibility and picks the failure dialog.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    private lateinit var progressDialog: DownloadProgressDialog
    private val dataViewModel = DataViewModel()
    private val dbManager = DbSQLiteUtils.getInstance
    /**
     * Filled when a connection starts and passed to connectSuccessSaveInfo; both stay empty if a
     * direct device has no name or address.
     */
    private var devicesName = ""
    private var devicesMac = ""


    override fun setLayoutId(): Int {
        return R.layout.activity_connect
    }

    override fun setContentData() {

        bluetoothDevice = intent.getParcelableExtra("object")
        if (null == bluetoothDevice) {
            titleBar.title = O2Tools.connectBleName(this)
            titleBar.setOnTitleBarListener(object : TitleBar.OnTitleBarListener {
                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {

                }

            })

            titleBar.visibility = View.VISIBLE

        } else {
            titleBar.visibility = View.GONE
        }

        // getDeviceType is used as an index into CONNECT_HINT_TITLES, so it must stay within that
        // array.
        findViewById<TextView>(R.id.pinTip).text = getString(CONNECT_HINT_TITLES[getDeviceType()])

        // The !! throws if no int comes back, and the value must be a valid index into
        // CONNECT_HINT_IMAGES.
        val connectModel = SpUtils.getInt(mContext, "connect_device_model")!!
        findViewById<GifImageView>(R.id.connectImg).setImageResource(
            CONNECT_HINT_IMAGES[connectModel]
        )

        // INVISIBLE hides the PIN entry but keeps its space; in this style the info observer takes
        // name and MAC from BleScanUtils instead of a PIN match.
        if (O2Tools.isO2Style(this@ConnectActivity)) {
            findViewById<PinView>(R.id.pinView).visibility = View.INVISIBLE
        }

        // Registered before any connect starts, so the info reply reaches the observer set up in
        // initBleSetting.
        BleInterface.getInstance.setViewModel(dataViewModel)
        initBleSetting()
    }

    private fun initBleSetting() {
        if (null == bluetoothDevice) {
            BleScanUtils.getInstance.startScanBle(mContext, findViewById<TextView>(R.id.connectDevices))
            initPinViewListener()
        } else {
            // If the name or address is empty, no connection starts and the layout stays
            // unchanged, but the info observer below is still registered.
            if (!TextUtils.isEmpty(bluetoothDevice!!.name) && !TextUtils.isEmpty(bluetoothDevice!!.address)) {
                devicesName = bluetoothDevice!!.name
                devicesMac = bluetoothDevice!!.address
                BleUtils.startConnect(mContext, bluetoothDevice!!)
                findViewById<LinearLayout>(R.id.linearConnect).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linearView).setBackgroundColor(
                    Color.parseColor(
                        TITLE_BG_COLOR
                    )
                )
            }
        }

        // Runs for each info value while the activity is active; the saved name and MAC are
        // whatever the current mode has set by then.
        dataViewModel.info.observe(this) {
            if (null == bluetoothDevice && O2Tools.isO2Style(this@ConnectActivity)) {
                devicesName = BleScanUtils.getInstance.connectDeviceName
                devicesMac = BleScanUtils.getInstance.connectDeviceMac
            }
            O2Tools.connectSuccessSaveInfo(this@ConnectActivity, it, devicesName, devicesMac)
            downloadFile(it.fileList)
            LogUtils.e(mContext, "设备信息：$it")
        }
    }

    private fun matchingSNConnect(sn: String) {
        // The timer dialog and keyboard hiding happen before the search, so they also happen when
        // no scanned device matches and nothing connects.
        O2Tools.showTimerDialog(mContext, 2)
        O2Tools.closeHintKeyBoard(mContext)
        // The first scanned device whose name equals the model derived from sn gets startConnect.
        // The loop stops at that match.
        for (scanResult in BleScanUtils.getInstance.getScanDeviceList()) {
            val name = scanResult.name
            if (name == O2Tools.getScannerModel(mContext, sn)) {
                devicesName = scanResult.name
                devicesMac = scanResult.address
                BleUtils.startConnect(mContext, scanResult)
                LogUtils.e(mContext, "开始连接：${scanResult.name}")
                LogUtils.e(mContext, "开始连接：${scanResult.address}")
                LogUtils.e(mContext, "开始连接：${O2Tools.getScannerModel(mContext, sn)}")
                break
            }
        }
    }

    private fun downloadFile(fileList: String) {
        val dataList = BleUtils.getDownloadFile(mContext, fileList, dbManager)
        // Needs at least two entries. A one-entry list gives 1 - 1 = 0 and takes the else branch,
        // the same as an empty fileList.
        if (fileList.isNotEmpty() && dataList.size - 1 > 0) {
            // This is the only place the lateinit progressDialog is set, which onDownloadEvent
            // depends on.
            progressDialog = DownloadProgressDialog(true, dataList, dbManager)
            progressDialog.show(O2Tools.initDownloadDialog(this), "ProgressDialog")
            LogUtils.e(mContext, "文件列表：$dataList")
        } else {
            dbManager.saveDevicesInfo(mContext)
            O2Tools.startMainActivity(mContext, true)
        }
    }

    /**
     * 连接失败，断开连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLoadingEvent(event: FinishLoadingEvent?) {
        // Clearing the PIN lets the user enter four characters again to retry. Direct mode shows a
        // timeout dialog for that device, and scan mode shows hint dialog 1. The connection is
        // then dropped with true.
        findViewById<PinView>(R.id.pinView).setText("")
        if (null != bluetoothDevice) {
            SweetAlertUtils.showConnectTimeout(
                mContext,
                bluetoothDevice!!
            )
        } else {
            SweetAlertUtils.showHintDialog(mContext, 1)
        }
        BleInterface.getInstance.disBleConnect(true)
    }

    private fun initPinViewListener() {
        findViewById<PinView>(R.id.pinView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The length check makes the empty check redundant. Every edit that leaves exactly
                // four characters starts a new search.
                if (!TextUtils.isEmpty(s.toString()) && s.length == 4) {
                    matchingSNConnect(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    /**
     * 文件下载结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent?) {
        // Assumes downloadFile has already created progressDialog and that the event is non-null;
        // otherwise this line throws.
        progressDialog.dealDownloadData(event!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan that initBleSetting started in scan mode.
        BleScanUtils.getInstance.stopScanBle()
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun onConnectState(isConnected: Boolean) {

    }
}
