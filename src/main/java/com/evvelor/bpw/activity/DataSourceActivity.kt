/*
 * Shows the stored devices of one model and lets the user switch the active device. onCreate
 * settles the model prefix, initView queries Realm for devices with that prefix and binds them to
 * the list, and taps reach processClick through the adapter's positionClicks stream. processClick
 * writes the choice to GlobalData and preferences, resets the BLE connection flags and restarts
 * the task on BpwMainActivity.
 */
package com.evvelor.bpw.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.ktble.BleData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import java.util.concurrent.TimeUnit

class DataSourceActivity : AppCompatActivity() {

    companion object {
        const val TAG = "BpwDataSource"
    }

    lateinit var layoutManager: LinearLayoutManager
    private lateinit var deviceList: RealmResults<BeDevice>
    lateinit var adapter: BaseRealmRecyclerViewAdapter<BeDevice, View>
    lateinit var list: RecyclerView
    private var data = "BP2W"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_data_source)
        // A missing or empty extra, or the display label "BP2 Connect", becomes "BP2W", reversing
        // the renaming done in convert; e.g. "BP2 Connect" leads to a query for names starting
        // "BP2W ".
        data = intent.getStringExtra("data")?.let {if (it.isEmpty() || it == "BP2 Connect") "BP2W" else {it}} ?: "BP2W"
        initView()

    }


    private fun initView() {

        findViewById<View>(R.id.be_action_back).setOnClickListener { onBackPressed() }
        // The trailing space means the prefix must be followed by a space: with data "BP2W", a
        // name "BP2W 1234" matches but "BP2WX" does not.
        deviceList = BpApplication.bpRealm.where(BeDevice::class.java).beginsWith("name", "$data ").findAll()
        list = findViewById(R.id.rv_device_model_list)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        adapter = object : BaseRealmRecyclerViewAdapter<BeDevice, View>(deviceList, R.layout.bp_device_item) {
            override fun convert(holder: VH<View>, position: Int, data: BeDevice, status: Int) {
                holder.getView<RelativeLayout>(R.id.rl_bp_device_item).setOnClickListener {
                    onItemClick(holder, position, data)
                }
                val cvDevice = holder.getView<TextView>(R.id.ctv_device)
                // Only the label changes; the stored name keeps "BP2W", so it still compares equal
                // to GlobalData.deviceName and matches the query prefix.
                cvDevice.text = if (data.name.startsWith("BP2W")) data.name.replace("BP2W","BP2 Connect") else data.name
                val radio = holder.getView<View>(R.id.rb_device)
                // The marker appears only on the row of the currently selected device; INVISIBLE
                // rather than GONE keeps every row's layout the same.
                if (data.name == GlobalData.deviceName) {
                    radio.visibility = View.VISIBLE
                } else {
                    radio.visibility = View.INVISIBLE
                }
            }
        }
        list.adapter = adapter
        // Taps within one second of the first are dropped, so processClick, which restarts the
        // task, runs once per burst; it runs on the main thread because it starts an activity.
        adapter.positionClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { processClick(it) }

    }

    private fun processClick(device: BeDevice) {
        // GlobalData and the saved preference are written before the task is cleared, so the new
        // BpwMainActivity starts with the chosen device.
        GlobalData.device = device
        GlobalData.deviceName = device.name
        GlobalData.info?.run { sn = device.sn }
        BasePrefUtils.savePreferences(
                applicationContext,
                "current_bp2_device",
                device.name
        )

        // The BLE flags are set to connecting and the bind flag to 0 before the main screen
        // restarts.
        BleData.isConnected = false
        BleData.isConnecting = true
        Bp2wConstant.isDeviceBind = 0
        finishAffinity()
        val intent = Intent()
        intent.setClass(applicationContext, BpwMainActivity::class.java)
        intent.putExtra("isOffline", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Returns code 403 and result -1 to the listener without a request when either the saved user
     * ID or the token is empty; otherwise the listener is passed on to
     * HttpUtils.getBoundDeviceList.
     */
    private fun getBp2wBoundDeviceList(listener: (code: Int, result: Int) -> Unit) {
        val prefHelper = SharedPrefHelper.newInstance(applicationContext)
        val userID = prefHelper.readStringValue("new_user_id")
        val token = prefHelper.readStringValue("new_token")
        if (TextUtils.isEmpty(userID)) {
            listener.invoke(403, -1)
            return
        }
        if (TextUtils.isEmpty(token)) {
            listener.invoke(403, -1)
            return
        }
        HttpUtils.getBoundDeviceList(applicationContext, userID, token, listener)
    }


}
