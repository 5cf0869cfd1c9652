/*
 * Lists saved devices of one product, chosen by the productTypeName extra, and switches the app to
 * the device the user taps. The Realm query result feeds a recycler adapter that shows display
 * names and marks the current device. Taps arrive through the adapter's positionClicks stream,
 * throttled, and processClick records the choice in GlobalData, preferences and BleData before
 * restartApp opens the matching module's HomeActivity.
 */
package com.evvelor.lib.oxysmart.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.ktble.BleData
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

class OxysmDataSourceActivity : AppCompatActivity() {
    lateinit var devicesListRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var items: RealmResults<OxySmartDevice>
    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxys_data_source)
        mHandler = Handler(Looper.getMainLooper())

        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        val productName: String? = intent.getStringExtra("productTypeName")
        LogUtils.e("设备名productTypeName："+productName)
        // Each product name selects a query: empty or OxySmart matches names containing OxySmart,
        // Spot-Check Monitor (compared exactly, trailing space included) matches PC-100:, PC-60FW
        // matches PC-60F_SN and POD-2W matches POD-2B_SN, while FS20F and Infrared Thermometer
        // need the exact names VTM 20F and AOJ-20A.
        if (TextUtils.isEmpty(productName) || "OxySmart" == productName) {
            items = OxySmartApplication.oxySmartRealm.where(
                OxySmartDevice::class.java
            ).contains("name", "OxySmart").findAll()
        } else if ("Spot-Check Monitor " == productName) {
            items = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java).contains("name", "PC-100:").findAll()
        } else if ("FS20F" == productName) {
            items = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java).equalTo("name", "VTM 20F").findAll()
        } else if ("Infrared Thermometer" == productName) {
            items = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java).equalTo("name", "AOJ-20A").findAll()
        }else if ("PC-60FW" == productName) {
            items = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java).contains("name", "PC-60F_SN").findAll()
        }else if ("POD-2W" == productName) {
            items = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java).contains("name", "POD-2B_SN").findAll()
        }
        devicesListRv = findViewById(R.id.rv_device_list)

        linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        devicesListRv.layoutManager = linearLayoutManager
        val adapter = object : BaseRealmRecyclerViewAdapter<OxySmartDevice, View>(items, R.layout.oxys_device_item) {
            override fun convert(holder: VH<View>, position: Int, data: OxySmartDevice, status: Int) {
                holder.getView<RelativeLayout>(R.id.rl_oxy_device_item).setOnClickListener {
                    onItemClick(holder, position, data)
                }
                val deivceName = holder.getView<TextView>(R.id.ctv_device)
                // Maps stored names back to product names, the reverse of the query table above;
                // for example PC-60F_SN42 shows as PC-60FW 42 and PC-100:7 as Spot-Check Monitor
                // 7. Names matching no rule are shown unchanged.
                deivceName.text = if (data.name == "VTM 20F") {
                    "FS20F"
                } else if (data.name == "AOJ-20A") {
                    "Infrared Thermometer"
                } else if (data.name.startsWith("PC-100:")) {
                    data.name.replace("PC-100:", "Spot-Check Monitor ")
                } else if (data.name.startsWith("PC-60F_SN")) {
                    data.name.replace("PC-60F_SN", "PC-60FW ")
                } else if (data.name.startsWith("POD-2B_SN")) {
                    data.name.replace("POD-2B_SN", "POD-2W ")
                } else {
                    data.name
                }
                val rb = holder.getView<View>(R.id.rb_device)
                // Only the row whose stored name equals GlobalData.deviceName shows the marker;
                // INVISIBLE rather than GONE keeps the marker's space in every row.
                if (data.name == GlobalData.deviceName) {
                    rb.visibility = View.VISIBLE
                } else {
                    rb.visibility = View.INVISIBLE
                }
            }
        }

        devicesListRv.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Scrolls to the top only when items are inserted at position 0, so a new first
                // entry becomes visible.
                if (positionStart == 0) devicesListRv.scrollToPosition(positionStart)
            }
        })
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap selects once; the handler runs on the main thread.
        adapter.positionClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { device -> processClick(device) }
    }

    /**
     * Marks the chosen device as current and connecting in both GlobalData and BleData and saves
     * its name under current_oxysmart_device, which HomeActivity.setData reads when it has no
     * remembered name; the restart is posted, so it runs after this click handling returns.
     */
    private fun processClick(device: OxySmartDevice) {
        GlobalData.device = device
        GlobalData.deviceName = device.name
        GlobalData.isConnected = false
        GlobalData.isConnecting = true

        BasePrefUtils.savePreferences(
            applicationContext,
            "current_oxysmart_device",
            GlobalData.device?.name
        )
        BleData.isConnected = false
        BleData.isConnecting = true

        mHandler.post { restartApp() }
    }

    // Clears the task and opens the home screen of the module matching the selected device
    private fun restartApp() {
        // Branches are checked in order, so any name containing PC-100: goes to the pc100 module
        // first; a name matching no branch leaves this screen open and starts nothing.
        if(GlobalData.deviceName!!.contains("PC-100:")){
            finishAffinity()
            val intent = Intent()
            intent.setClass(applicationContext, com.evvelor.lib.pc100.activity.HomeActivity::class.java)
            startActivity(intent)
        }else if(GlobalData.deviceName=="AOJ-20A"){
            finishAffinity()
            val intent = Intent()
            intent.setClass(applicationContext, com.evvelor.lib.aoj20a.activity.HomeActivity::class.java)
            startActivity(intent)
        }else if(GlobalData.deviceName=="VTM 20F" || GlobalData.deviceName!!.contains("OxySmart")|| GlobalData.deviceName!!.contains("PC-60F_SN") || GlobalData.deviceName!!.contains("POD-2B_SN")){
            finishAffinity()
            val intent = Intent()
            intent.setClass(applicationContext, HomeActivity::class.java)
            startActivity(intent)
        }
    }
}
