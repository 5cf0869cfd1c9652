/*
 * Lists the stored devices whose name contains "Checkme Pod" and lets the user switch the active
 * one. initView queries Realm and binds each row through an anonymous adapter. The adapter marks
 * the row whose name equals Constant.deviceName and feeds its click stream into processClick.
 * processClick clears the connection flags, saves the chosen name under two preference keys and
 * posts restartApp. restartApp then restarts HomeActivity as the only activity in a new task.
 * Because that restart intent carries no Bluetooth extra, HomeActivity takes the device name from
 * the saved preference.
 */
package com.evvelor.checkpod.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.ex.RealmDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.checkpod.adapter.recyclerview.VH
import com.evvelor.checkpod.data.GlobalData
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.activity.IxnedexApplication
import com.evvelor.ixnedex.objects.Constant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults
import java.util.concurrent.TimeUnit

class DataSourceActivity : AppCompatActivity() {

    lateinit var devicesListRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var items: RealmResults<RealmDevice>
    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ckpod_activity_data_source)
        mHandler = Handler(Looper.getMainLooper())
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        // The `!!` is only an assertion: findAll returns an empty result rather than null when
        // nothing matches, so no matching devices simply means an empty list.
        items = IxnedexApplication.exRealm.where(RealmDevice::class.java).contains("name", "Checkme Pod").findAll()!!

        devicesListRv = findViewById<RecyclerView>(R.id.rv_device_list)
        linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        devicesListRv.layoutManager = linearLayoutManager

        val adapter1 = object : BaseRealmRecyclerViewAdapter<RealmDevice, View>(items, R.layout.ckpod_device_item) {
            // Binds one row: the name text comes from the record, and the check mark (rb_device)
            // is shown only for the device currently held in Constant.deviceName. INVISIBLE rather
            // than GONE keeps every row the same width.
            override fun convert(holder: VH<View>, position: Int, data: RealmDevice, status: Int) {
                var itemRL = holder.getView<RelativeLayout>(R.id.rl_oxy_device_item)
                itemRL.setOnClickListener { onItemClick(holder, position, data) }
                var deviceNameT = holder.getView<TextView>(R.id.ctv_device)
                deviceNameT.text = data.name
                var deviceRB = holder.getView<View>(R.id.rb_device)

                if (data.name == Constant.deviceName) {
                    deviceRB.visibility = View.VISIBLE
                } else {
                    deviceRB.visibility = View.INVISIBLE
                }
            }
        }

        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap triggers only one restart. Delivery is moved to the main thread
        // before processClick runs.
        adapter1.positionClicks.throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            processClick(it)
        }

        devicesListRv.adapter = adapter1
    }

    private fun processClick(device: RealmDevice) {
        // Both flags are cleared so the HomeActivity started next begins with no link marked live
        // or in progress.
        Constant.btConnectFlag = false
        GlobalData.isConnecting = false

        // The same name goes under both keys; HomeActivity.onCreate reads
        // "current_checkme_pod_device" to pick the device when it is started without a Bluetooth
        // extra.
        BasePrefUtils.savePreferences(applicationContext, "current_checkme_pod_device", device.name)
        BasePrefUtils.savePreferences(applicationContext, "current_device_name", device.name)
        // Posting defers the restart until the current click callback has returned.
        mHandler.post {
            restartApp()
        }
    }

    // Relaunch the home screen in a fresh task so the newly selected device is picked up
    private fun restartApp(){
        // finishAffinity closes this screen and the ones below it that share its affinity. The
        // CLEAR_TASK and NEW_TASK flags set below also empty the target task, so HomeActivity ends
        // up alone in it.
        finishAffinity()
        var intent = Intent()
        intent.setClass(applicationContext, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
