/*
 * Builds and shows a full-width bottom dialog that lists user records in a space sized from an
 * anchor view, and sends its clicks to one shared listener. The object keeps the last dialog, its
 * all-users label and the listener in fields. setOnClickListener must therefore be called before
 * any click or dismissal reaches them, and dismissDialog acts on the most recently shown dialog.
 * Each action dismisses the dialog, which also triggers close through the dismiss listener, and
 * calls its own listener method.
 */
package com.evvelor.baselib.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.R
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BottomAdapter
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils

object BottomDialogUtils {
    /**
     * Replaced on each showBottomDialog call; because it is lateinit, calling dismissDialog before
     * any dialog has been shown throws.
     */
    private lateinit var dialog: Dialog
    private lateinit var tvAllUser: TextView
    private lateinit var listener: OnClickListener
    @JvmStatic
    fun showBottomDialog(
        activity: Activity,
        view: View,
        list: List<RealmUserListDto>,
        selectUser: String
    ): Dialog {

        this.dialog = Dialog(activity, R.style.dialog_style)
        val dialog = this.dialog
        dialog.setContentView(R.layout.bottom_dialog)
        this.dialog.setCanceledOnTouchOutside(true)
        this.dialog.setCancelable(true)
        val window: Window? = dialog.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        //将dialog的宽设置为全屏
        dialog.window!!.let {
            it.decorView.setPadding(0, 0, 0, 0)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            if (list.isNotEmpty() && list.size >= 5) {
                lp.height = BaseUtils.getScreen(activity, false) / 2
            }

            val intArray = IntArray(2)
            view.getLocationInWindow(intArray)
            view.getLocationOnScreen(intArray)
            // The height is the value from BaseUtils.getScreen minus the anchor's on-screen top
            // and its height. For example, a value of 2000, a view top of 300 and a view height of
            // 100 give 1600.
            lp.height =
                BaseUtils.getScreen(activity,false) - intArray[1] - view.height + 0
            //设置弹出动画
            lp.windowAnimations = R.style.dialog_bottom_top
            it.attributes = lp
        }

        //设置显示位置
        window.setGravity(Gravity.BOTTOM)
        dialog.show()
        val recyclerBottom = dialog.findViewById<RecyclerView>(R.id.recycler_bottom)
        val linearClose = dialog.findViewById<LinearLayout>(R.id.linear_bottom_close)
        linearClose.setOnClickListener {
            this.dialog.dismiss()
        }

        // Runs on every dismissal, including the item, close, add-user and all-users paths, so
        // close is called together with their own callbacks.
        dialog.setOnDismissListener {
            listener.close()
        }
        val titleAddUser = dialog.findViewById<TextView>(R.id.title_add_user)
        titleAddUser.setOnClickListener {
            this.dialog.dismiss()
            listener.startUserList()
        }
        // An empty list hides the recycler, but the add-user title and the all-users label still
        // respond.
        recyclerBottom.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        BaseUtils.initRecycler(activity, recyclerBottom)
        val bottomAdapter = BottomAdapter(activity, list)
        recyclerBottom.adapter = bottomAdapter
        // Marks the current selection in the adapter by the user's id string.
        bottomAdapter.setPosition(selectUser)
        bottomAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // The adapter is given the record id, while the listener receives the adapter
                // position.
                bottomAdapter.setPosition(list[position].id.toString())
                listener.click(position)
                this@BottomDialogUtils.dialog.dismiss()
            }
        })
        tvAllUser = dialog.findViewById<TextView>(R.id.all_user)
        tvAllUser.setOnClickListener {
            if (::listener.isInitialized) {
                // Passes an empty id to the adapter before notifying the all-users callback.
                bottomAdapter.setPosition("")
                this@BottomDialogUtils.dialog.dismiss()
                listener.clickAllUser()

            }
        }
        return this@BottomDialogUtils.dialog
    }
    /**
     * For callers whose list is declared as names but holds the member records (BaseAiBpFragment).
     */
    @JvmStatic
    @JvmName("showBottomDialogOfNames")
    @Suppress("UNCHECKED_CAST")
    fun showBottomDialog(
        activity: Activity,
        view: View,
        list: MutableList<String>,
        selectUser: String
    ): Dialog = showBottomDialog(activity, view, list as List<RealmUserListDto>, selectUser)

    @JvmStatic
    fun dismissDialog() {
        dialog.dismiss()
    }
    @JvmStatic
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.listener = onClickListener

    }
    /**
     * click receives the tapped position, close runs on every dismissal, startUserList is called
     * from the add-user title, and clickAllUser from the all-users label.
     */
    interface OnClickListener {
        fun click(position: Int)
        fun close()
        fun startUserList()
        fun clickAllUser()
        }
}
