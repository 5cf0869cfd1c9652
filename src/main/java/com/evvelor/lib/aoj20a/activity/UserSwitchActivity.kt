/*
 * Lets the user choose the active user from two default entries out of a string array, followed by
 * the stored users whose status is 0. The choice is written to AojData.currentAojUseId as -1 or -2
 * for the defaults and as the stored id otherwise. The CompositeRealmAdapter draws default and
 * stored rows through separate convert methods, and the radio view is visible only on the current
 * entry. Choosing a different entry posts a sticky AojUserEvent(1) and closes the screen. The
 * activity stays registered with EventBus from onCreate to onDestroy, and any sticky event of
 * another type rebuilds the adapter.
 */
package com.evvelor.lib.aoj20a.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.lib.aoj20a.adapter.CompositeRealmAdapter
import com.evvelor.lib.aoj20a.data.AojData
import com.evvelor.lib.aoj20a.eventbus.AojUserEvent
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH

import io.realm.Sort

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserSwitchActivity : AppCompatActivity() {
    lateinit var recyclerAdapter: CompositeRealmAdapter<String, AojUser, View>
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoj_activity_user_switch)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        initView()
        // As a sticky subscriber it receives any existing sticky AojUserEvent as soon as it
        // registers. The type 1 event left behind by an earlier selection is ignored, while a
        // pending type 2 causes a refresh.
        EventBus.getDefault().register(this)
        refresh()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
        list = findViewById(R.id.rv_user_switch)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager

        findViewById<TextView>(R.id.btn_add_user).setOnClickListener {
            startActivity(Intent(applicationContext, UserInfoActivity::class.java))
        }
    }

    private fun refresh() {
        val recData = OxySmartApplication.oxySmartRealm.where(AojUser::class.java)
            .and()
            .equalTo("status", 0.toByte())
            .sort("id", Sort.DESCENDING).findAll()
        // Only positions 0 and 1 of this array are mapped to the ids -1 and -2 in the click and
        // indicator code.
        val defals =
            applicationContext.resources.getStringArray(R.array.default_aoj_user_array).asList()
        recyclerAdapter = object :
            CompositeRealmAdapter<String, AojUser, View>(defals, recData, R.layout.oxys_device_item) {

            // The default users are selected through the ids -1 (first entry) and -2 (second entry)
            override fun convertPlainItem(holder: VH<View>, position: Int, data: String, status: Int) {
                val layout = holder.getView<RelativeLayout>(R.id.rl_oxy_device_item)
                layout.setOnClickListener {
                    onDefaultUserClick(holder, position, data)
                }
                val tvName = holder.getView<TextView>(R.id.ctv_device)
                tvName.text = data
                val rb = holder.getView<View>(R.id.rb_device)
                rb.visibility = View.INVISIBLE
                if (AojData.currentAojUseId == -1L && position == 0)
                    rb.visibility = View.VISIBLE
                if (AojData.currentAojUseId == -2L && position == 1)
                    rb.visibility = View.VISIBLE
            }

            fun onDefaultUserClick(holder: VH<View>, position: Int, data: String) {
                // Tapping the default that is already current changes nothing and leaves the
                // screen open.
                if (position == 0 && AojData.currentAojUseId != -1L) {
                    AojData.currentAojUseId = -1L
                    notifyDataSetChanged()
                    processClick()
                }
                if (position == 1 && AojData.currentAojUseId != -2L) {
                    AojData.currentAojUseId = -2L
                    processClick()
                }
            }

            override fun convertRealmItem(
                holder: VH<View>,
                position: Int,
                data: AojUser,
                status: Int
            ) {
                val layout = holder.getView<RelativeLayout>(R.id.rl_oxy_device_item)
                layout.setOnClickListener {
                    onStoredUserClick(holder, position, data)
                }
                val tvName = holder.getView<TextView>(R.id.ctv_device)
                tvName.text = data.name
                val rb = holder.getView<View>(R.id.rb_device)
                // For example, with currentAojUseId equal to 5, only the stored row whose id is 5
                // shows the indicator.
                if (data.id == AojData.currentAojUseId)
                    rb.visibility = View.VISIBLE
                else
                    rb.visibility = View.INVISIBLE
            }

            fun onStoredUserClick(holder: VH<View>, position: Int, data: AojUser) {
                // Reselecting the current stored user neither posts an event nor closes the
                // screen.
                if (AojData.currentAojUseId != data.id) {
                    AojData.currentAojUseId = data.id
                    processClick()
                }
            }
        }
        list.adapter = recyclerAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAojUserEvent(event: AojUserEvent) {
        // Type 1 is the event this activity posts itself on selection, so only other types, such
        // as the type 2 sent when the current user is deleted, rebuild the list.
        if (event.type != 1.toByte()) {
            refresh()
        }
    }

    fun processClick() {
        // Posted sticky so that subscribers registering after this point still receive the last
        // selection.
        EventBus.getDefault().postSticky(AojUserEvent(1))
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
}
