/*
 * Lists the users whose status is 0, highest id first, and lets each row be edited with a tap or
 * deleted through a swipe menu. onCreate creates the main-looper handler, then initView wires the
 * back button, the vertical list and the add button, and refresh builds the adapter over a Realm
 * query, hides the list while it is empty and subscribes to row clicks. Deletion removes temp
 * records first and the user second, and posts a sticky AojUserEvent(2) when the deleted user is
 * the current one. Adding and editing both open UserInfoActivity, and only editing passes an "id"
 * extra.
 */
package com.evvelor.lib.aoj20a.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.lib.aoj20a.data.AojData
import com.evvelor.lib.aoj20a.eventbus.AojUserEvent
import com.evvelor.lib.aoj20a.objs.realm.AojTempDao
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.aoj20a.objs.realm.AojUserDao
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.oxysmart.dialog.DialogHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class UserManageActivity : AppCompatActivity() {
    lateinit var recyclerAdapter: SwipeRealmRecyclerViewAdapter<AojUser, View>
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Main-looper handler that is passed to both DAO delete calls and used by processClick to post
     * the activity start.
     */
    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoj_activity_user_manage)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mHandler = Handler(Looper.getMainLooper())
        initView()
        refresh()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
        list = findViewById(R.id.rv_user_management_values)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        findViewById<TextView>(R.id.btn_add_user).setOnClickListener {
            startActivity(Intent(applicationContext, UserInfoActivity::class.java))
        }
    }

    private fun refresh() {
        // Only rows with status byte 0 are shown, and the descending sort puts the highest id at
        // position 0.
        val recData = OxySmartApplication.oxySmartRealm.where(AojUser::class.java)
            .and()
            .equalTo("status", 0.toByte())
            .sort("id", Sort.DESCENDING).findAll()
        recyclerAdapter = object : SwipeRealmRecyclerViewAdapter<AojUser, View>(
            recData, R.layout.aoj_user_item
        ) {

            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.oxys_swipe
            }

            override fun convert(h: VH<View>, position: Int, data: AojUser, status: Int) {
                super.convert(h, position, data, status)
                h.getView<View>(R.id.oxys_list_menu).setOnClickListener {
                    // Collapses any open swipe row before the delete dialog appears, so no row is
                    // left revealed behind it.
                    closeAllItems()
                    showDeleteUserDialog(data.id)
                }
                h.getView<TextView>(R.id.tv_item_user_name).text = data.name
            }
        }
        list.adapter = recyclerAdapter

        val emptyObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // The list is GONE at zero items and VISIBLE at one or more, so an empty user
                // table shows no list at all.
                if (recyclerAdapter.itemCount > 0) {
                    list.visibility = View.VISIBLE
                } else {
                    list.visibility = View.GONE
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // An insert at position 0 is where the descending id sort places the highest id,
                // so the list scrolls up to show it.
                if (positionStart == 0) {
                    list.scrollToPosition(positionStart)
                }
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                onChanged()
            }
        }
        recyclerAdapter.registerAdapterDataObserver(emptyObserver)
        // The observer only reacts to later changes, so this call sets the visibility for the
        // initial result once.
        emptyObserver.onChanged()
        // throttleFirst lets only the first click in each one-second window through, so two taps
        // 300 ms apart open a single UserInfoActivity.
        recyclerAdapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                processClick(it)
            }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the previous scroll state; 0 is RecyclerView's idle state.
            var preState = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll movement closes open swipe rows so a revealed menu does not scroll
                // away still open.
                recyclerAdapter.closeAllItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Closes the rows again when a scroll ends, that is, when the state goes from
                // non-idle to idle.
                if (preState > 0 && newState == 0) {
                    recyclerAdapter.closeAllItems()
                }
                preState = newState
            }
        })
    }

    /**
     * Reassigned on every showDeleteUserDialog call; the button listeners read this field when
     * they run.
     */
    lateinit var dialog: DialogHelper<View>

    /**
     * Called from the row menu of the adapter, with the id of the row's AojUser.
     */
    internal fun showDeleteUserDialog(id: Long) {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.oxys_dialog_del_rec)
        dialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) {
                dialog.closeDialog()
            }
        dialog.addListener(
            R.id.tv_del_rec_btn_confirm
        ) {
            // The delete is started before the dialog closes, so the confirm button does both in
            // one tap.
            deleteUser(id)
            dialog.closeDialog()
        }
        val tvTitle = dialog.getView<TextView>(R.id.tv_dialog_admin_download_title)
        tvTitle.setText(R.string.aoj_tv_dialog_delete_user)
        dialog.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteUser(id: Long) {
        // The user delete is started from the callback given to AojTempDao.delete, so it only
        // begins once that step calls back.
        AojTempDao.delete(id, mHandler) {
            AojUserDao.deleteUser(id, mHandler) {
                // Type 2 is posted sticky so that UserSwitchActivity, which refreshes on any type
                // other than 1, rebuilds its list even if it registers later.
                if (AojData.currentAojUseId == id) {
                    EventBus.getDefault().postSticky(AojUserEvent(2))
                }
            }
        }
    }

    private fun processClick(it: AojUser) {
        // The id is copied out first, so the posted block captures a Long rather than the AojUser
        // object.
        val id = it.id
        mHandler.post {
            val intent = Intent(applicationContext, UserInfoActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }
}
