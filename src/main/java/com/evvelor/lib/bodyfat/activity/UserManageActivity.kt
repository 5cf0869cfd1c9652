/*
 * Lists active users (status 0), highest id first, in a swipeable list. Tapping a row opens
 * UserEditActivity with ACTION_TYPE 2 and the user's id, and the add button opens it with
 * ACTION_TYPE 1. A row's swipe menu asks for confirmation before deleting. An adapter observer
 * hides the list while it is empty, and any scrolling closes open swipe menus.
 */
package com.evvelor.lib.bodyfat.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.adpater.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.bodyfat.adpater.recyclerview.VH
import com.evvelor.lib.bodyfat.dialog.DialogHelper
import com.evvelor.lib.bodyfat.event.UserEvent
import com.evvelor.lib.bodyfat.objs.realm.BFUser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class UserManageActivity : AppCompatActivity() {

    lateinit var userListRv: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var recyclerAdapter: SwipeRealmRecyclerViewAdapter<BFUser, View>
    lateinit var mHandler: Handler
    lateinit var dialog: DialogHelper<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_user_manage)
        mHandler = Handler(Looper.getMainLooper())
        initView()
        initData()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
        userListRv = findViewById(R.id.rv_user_list)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        userListRv.layoutManager = layoutManager

        findViewById<TextView>(R.id.tv_btn_to_add).setOnClickListener {
            val intent = Intent(applicationContext, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 1.toByte())
            startActivity(intent)
        }
    }

    private fun initData() {
        // findAll returns live RealmResults, and the adapter is given that result directly.
        val realmUserList = BFApplication.bodyFatRealm.where(BFUser::class.java)
                .and()
                .equalTo(BFUser::status.name, 0.toByte())
                .sort(BFUser::id.name, Sort.DESCENDING)
                .findAll()
        recyclerAdapter = object : SwipeRealmRecyclerViewAdapter<BFUser,View>(realmUserList, R.layout.bf_user_item){
            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.bf_swipe
            }


            // The delete listener is set on every bind. It closes open swipe menus before asking
            // for confirmation.
            override fun convert(holder: VH<View>, position: Int, data: BFUser, status: Int) {
                super.convert(holder, position,data, status)
                val deleteBtn: View = holder.getView(R.id.oxys_list_menu)
                deleteBtn.setOnClickListener {
                    this.closeAllItems()
                    showDeleteUserDialog(data.id)
                }
                holder.getView<TextView>(R.id.tv_item_user_name).text = data.name
            }
        }
        userListRv.adapter = recyclerAdapter

        // Keeps the list visible only while the adapter has items; the insert and remove callbacks
        // both end in onChanged.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if(recyclerAdapter.itemCount>0){
                    userListRv.visibility = View.VISIBLE
                }else{
                    userListRv.visibility = View.GONE
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Inserts at position 0, where the highest id sorts, scroll the list to the top.
                if (positionStart == 0) {
                    userListRv.scrollToPosition(positionStart)
                }
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                onChanged()
            }


        }
        recyclerAdapter.registerAdapterDataObserver(observer)
        // Registering does not call the observer, so it runs once here to set the initial
        // visibility.
        observer.onChanged()

        // throttleFirst keeps the first click and drops the rest for one second, so a double tap
        // opens a single editor. The handler runs on the main thread.
        recyclerAdapter.getPositionClicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            processClick(it)
        }
        userListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var preState = 0
            // Any scroll movement closes open swipe menus.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerAdapter.closeAllItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Also closes them when scrolling returns to idle (state 0) from any other state.
                if (preState > 0 && newState == 0) {
                    recyclerAdapter.closeAllItems()
                }
                preState = newState
            }
        })
    }

    /**
     * Each call builds a new dialog into the lateinit field; confirm closes the dialog and then
     * deletes the user.
     */
    fun showDeleteUserDialog(userId: Long) {
        dialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_confirm)
        dialog.setText(R.id.tv_btn_confirm, R.string.bf_tv_action_delete)
        dialog.setText(R.id.tv_btn_cancel, R.string.bf_bv_action_cancel)
        dialog.setDialogCancelable(true)
                .addListener(R.id.tv_btn_cancel) {
                    dialog.closeDialog()
                }
                .addListener(R.id.tv_btn_confirm) {
                    dialog.closeDialog()
                    deleteUser(userId)
                }
        dialog.getView<TextView>(R.id.tv_dialog_msg).setText(R.string.bf_tv_dialog_delete_user)
        dialog.show(supportFragmentManager, "deleteDialog")
    }

    private fun deleteUser(userId: Long) {
        // curntId keeps the id from before the delete, and the callback compares it with the
        // deleted id.
        val curntId = BFUser.currentUserId
        BFUser.delete(userId, mHandler) {
            // Sticky, so subscribers that register later still receive UserEvent 2.
            EventBus.getDefault().postSticky(UserEvent(2.toByte()))
            // The deleted user was the current one: store the new current user
            if(curntId == userId){
                BasePrefUtils.savePreferences(applicationContext, "USER_ID", BFUser.currentUserId)
            }
        }
    }


    private fun processClick(user: BFUser) {
        // The id is copied out first, so the posted runnable uses only a Long.
        val id = user.id
        mHandler.post {
            val intent = Intent(applicationContext, UserEditActivity::class.java)
            intent.putExtra("ACTION_TYPE", 2.toByte())
            intent.putExtra("USER_ID", id)
            startActivity(intent)
        }
    }
}
