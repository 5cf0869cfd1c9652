/*
 * Builds and shows the app's modal dialogs from a companion object, so callers need no instance.
 * Each helper inflates a layout into a Dialog, dims the background, sizes the window from the
 * screen width or an anchor view, and wires its buttons. showBabyHintDialog runs a paged wearing
 * guide at most once per device kind: an AtomicInteger holds the page index, which both of its
 * buttons share, and setPositionPager redraws that page. deleteDataDialog and showPopupDialog
 * start the deletion of history records, either directly through the database helper or by handing
 * off to the adapter, EventBus and SweetAlertUtils.
 */
package com.zalrinix.o2smart.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evvelor.lib.jalrelia.utils.UIUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.SleepDataAdapter
import com.zalrinix.o2smart.event.DeleteDataEvent
import com.zalrinix.o2smart.fragment.HistoryFragment
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.tool.Utils
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

class DialogUtils {
    companion object {
        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        fun showDefaultDialog(context: Context, isType: Int) {
            val dialog = Dialog(context, R.style.dfu_dialog_style)
            // Only types 0 to 3 map to a layout; any other value yields resource id 0 for
            // setContentView.
            val res = when (isType) {
                0 -> R.layout.dialog_low_volume
                1 -> R.layout.dialog_offline
                2 -> R.layout.cloud_dialog
                3 -> R.layout.close_all_reminder_dialog
                else -> 0
            }
            dialog.setContentView(res)
            // The dialog closes only through its buttons, so every chosen layout must contain
            // btnOk.
            dialog.setCanceledOnTouchOutside(false) // 外部点击无效
            dialog.setCancelable(false) // back键无效
            val dialogWindow = dialog.window!!
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.dimAmount = 0.7f

            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
            lp.width = (Utils.getScreenWidth(context) * 0.75).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.show()
            // lp is the window's own attributes object, mutated above; assigning it back after
            // show() is the step that pushes the new dim, width and height to the live window.
            dialog.window!!.attributes = lp
            // Confirm always dismisses first; type 1 then stops the offline volume, type 3 clears
            // the BLE refresh flag and then sends command 0x125 with an empty payload, and types 0
            // and 2 only close.
            dialog.findViewById<TextView>(R.id.btnOk).setOnClickListener {
                dialog.dismiss()
                when (isType) {
                    1 -> {
                        O2Tools.stopOfflineVolume()
                    }
                    3 -> {
                        BleUtils.setIsRefresh(false)
                        BleUtils.sendDownloadBleCmd(0x125, "")
                    }
                }
            }
            // btnCancel is looked up only for type 3, so the other layouts need not contain it.
            if (isType == 3) {
                dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }


        @SuppressLint("SetTextI18n")
        fun showBabyHintDialog(context: Context) {
            // The guide is shown only while its "seen" flag is false; box devices check the
            // separate "babyo2n_guide" key, so they keep their own flag apart from "babyo2_guide".
            var result = SpUtils.getBoolean(context, "babyo2_guide")!!
            if(O2Tools.isStationBox(context)){
                result = SpUtils.getBoolean(context, "babyo2n_guide")!!
            }
            if (result) {
                return
            }
            val dialog = Dialog(context, R.style.dfu_dialog_style)
            dialog.setContentView(R.layout.baby_first_dialog)
            dialog.setCanceledOnTouchOutside(false) // 外部点击无效
            dialog.setCancelable(false) // back键无效
            val dialogWindow = dialog.window!!
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.dimAmount = 0.7f

            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
            lp.width = (Utils.getScreenWidth(context) * 0.85).toInt() // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.show()
            dialog.window!!.attributes = lp
            // Read once, so the page count used by the click handler stays fixed while the dialog
            // is open.
            val isLookee = SpUtils.isLookeeDevice(context)
            // Current page index, captured by both click lambdas; page 0 is drawn right away.
            val atomicInteger = AtomicInteger(0)
            setPositionPager(context, atomicInteger.get(), dialog)
            dialog.findViewById<TextView>(R.id.babyPrevious).setOnClickListener {
                // The page before the current one is drawn first and the counter is decremented
                // afterwards; babyPrevious is hidden on page 0, which keeps the index from going
                // below zero.
                setPositionPager(context, atomicInteger.get() - 1, dialog)
                atomicInteger.decrementAndGet()
            }
            // Lookee devices have pages 0 to 2 and other devices pages 0 to 3; a tap on the last
            // page dismisses and stores the seen flag, and any other tap draws the next page and
            // increments the counter, e.g. index 1 draws page 2 and becomes 2.
            dialog.findViewById<TextView>(R.id.babyPositive).setOnClickListener {
                if(isLookee){
                    if(atomicInteger.get() == 2) {
                        dialog.dismiss()
                        SpUtils.putBoolean(context, "babyo2_guide", true)
                        return@setOnClickListener
                    }
                }else{
                    if(atomicInteger.get() == 3) {
                        dialog.dismiss()
                        if(O2Tools.isStationBox(context)) {
                            SpUtils.putBoolean(context, "babyo2n_guide", true)
                        }else{
                            SpUtils.putBoolean(context, "babyo2_guide", true)
                        }
                        return@setOnClickListener
                    }
                }
                setPositionPager(context, atomicInteger.get() + 1, dialog)
                atomicInteger.incrementAndGet()
            }

            dialog.findViewById<TextView>(R.id.babyLink).setOnClickListener {
                O2Tools.startActionUrl(context,"https://vendor.example/pages/babyo2-wearing-ways")
            }
            // Underlines the link text; the link itself only becomes visible on the last non-box
            // page.
            dialog.findViewById<TextView>(R.id.babyLink).paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // Lookee guides hide the page indicator entirely.
            if(isLookee){
                dialog.findViewById<ImageView>(R.id.babyIndicator).visibility = View.GONE
            }
        }

        /**
         * Redraws one guide page by first resetting the shared views to their defaults (label
         * "next", link hidden, image, previous button and divider visible) and then applying the
         * text and visibility for that index; the reset matters because the same views are reused
         * as the user moves back and forth.
         */
        @SuppressLint("SetTextI18n")
        private fun setPositionPager(context: Context, index: Int, dialog: Dialog) {
            LogUtils.e(this, "下标：$index")
            dialog.findViewById<TextView>(R.id.babyPositive).setText(R.string.next)
            // Lookee guides end at index 2, so that page gets the finish label here; pages 0 to 2
            // set no label of their own, so the later when block keeps it.
            if (SpUtils.isLookeeDevice(context) && index == 2) {
                dialog.findViewById<TextView>(R.id.babyPositive).setText(R.string.finish)
            }
            // Box devices draw from their own image set and keep one fixed title, while the other
            // devices set a title per page below.
            val isBoxDevice = O2Tools.isStationBox(context)
            if(isBoxDevice){
                if(O2Tools.isCnUser()){
                    dialog.findViewById<ImageView>(R.id.babyImg).setImageResource(R.drawable.babyn_china_guide_level)
                }else{
                    dialog.findViewById<ImageView>(R.id.babyImg).setImageResource(R.drawable.babyn_guide_level)
                }
                dialog.findViewById<TextView>(R.id.babyTitle).setText(R.string.babyo2_tip_title)
            }else{
                if(O2Tools.isCnUser()){
                    dialog.findViewById<ImageView>(R.id.babyImg).setImageResource(R.drawable.baby_china_guide_level)
                }else{
                    dialog.findViewById<ImageView>(R.id.babyImg).setImageResource(R.drawable.baby_guide_level)
                }
            }
            // The level is index + 1, so page 0 selects level 1 in both the image and the
            // indicator.
            dialog.findViewById<ImageView>(R.id.babyImg).setImageLevel(index + 1)
            dialog.findViewById<ImageView>(R.id.babyIndicator).setImageLevel(index + 1)
            dialog.findViewById<TextView>(R.id.babyLink).visibility = View.GONE
            dialog.findViewById<ImageView>(R.id.babyImg).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.babyPrevious).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.babyPositive).visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.babyLine).visibility = View.VISIBLE
            // An index outside 0 to 3 receives only the defaults above.
            when (index) {
                0 -> {
                    if (isBoxDevice) {
                        dialog.findViewById<TextView>(R.id.babyContentHint).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.babyContentTitle).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.babyo2_tip_content1)
                    } else {
                        dialog.findViewById<TextView>(R.id.babyTitle).setText(R.string.tip_title_1)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.tip_text1)
                    }
                    // The first page hides the back button and its divider, since there is no
                    // earlier page.
                    dialog.findViewById<TextView>(R.id.babyPrevious).visibility = View.GONE
                    dialog.findViewById<TextView>(R.id.babyPositive).setText(R.string.next)
                    dialog.findViewById<View>(R.id.babyLine).visibility = View.GONE
                }
                1 -> {
                    if (isBoxDevice) {
                        dialog.findViewById<TextView>(R.id.babyContentHint).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.babyContentTitle).visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.babyContentTitle).setText(R.string.babyo2_tip_title2)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.babyo2_tip_content2)
                    } else {
                        dialog.findViewById<TextView>(R.id.babyTitle).setText(R.string.tip_title_2)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.tip_text2)
                    }
                }
                2 -> {
                    if (isBoxDevice) {
                        dialog.findViewById<TextView>(R.id.babyContentHint).visibility = View.GONE
                        // On box page 2 the hint ends up visible, because the VISIBLE call runs
                        // last.
                        dialog.findViewById<TextView>(R.id.babyContentHint).visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.babyContentTitle).setText(R.string.babyo2_tip_title3)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.babyo2_tip_content3_1)
                    } else {
                        dialog.findViewById<TextView>(R.id.babyTitle).setText(R.string.tip_title_3)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.tip_text3)
                    }
                }
                3 -> {
                    if (isBoxDevice) {
                        dialog.findViewById<TextView>(R.id.babyContentHint).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.babyContentTitle).setText(R.string.babyo2_tip_title4)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.babyo2_tip_content4)
                        dialog.findViewById<ImageView>(R.id.babyImg).visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.babyLink).visibility = View.GONE
                    } else {
                        dialog.findViewById<TextView>(R.id.babyTitle).setText(R.string.tip_title_4)
                        dialog.findViewById<TextView>(R.id.babyContent).setText(R.string.tip_text4)
                        // On the last non-box page the link replaces the image; INVISIBLE keeps
                        // the image's space in the layout.
                        dialog.findViewById<ImageView>(R.id.babyImg).visibility = View.INVISIBLE
                        dialog.findViewById<TextView>(R.id.babyLink).visibility = View.VISIBLE
                    }
                    // Both device kinds show "finish" on page 3, matching the dismiss check at
                    // index 3 in the click handler.
                    dialog.findViewById<TextView>(R.id.babyPositive).setText(R.string.finish)
                }
            }
        }

        /**
         * Asks the user to confirm deleting the given history record ids and, on confirm,
         * refreshes the history screen.
         */
        fun deleteDataDialog(
            context: Context, historyFragment: HistoryFragment,
            navigation: BottomNavigationView, listIds: ArrayList<Int>
        ) {
            val dialog = Dialog(context, R.style.dfu_dialog_style)
            dialog.setContentView(R.layout.delete_history_dialog)
            dialog.setCanceledOnTouchOutside(false) // 外部点击无效
            dialog.setCancelable(false) // back键无效
            val dialogWindow = dialog.window!!
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.dimAmount = 0.7f

            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
            lp.width = (Utils.getScreenWidth(context) * 0.75).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.show()
            dialog.window!!.attributes = lp
            // The count fills the format string; exactly one id switches to the singular string.
            var strSize = context.getString(R.string.delete_records, listIds.size)
            if (listIds.size == 1) {
                strSize = context.getString(R.string.delete_record_one, listIds.size)
            }
            dialog.findViewById<TextView>(R.id.numberSize).text = strSize
            // Rows are deleted before updateSleepDataList reloads the list, so the reload no
            // longer includes them; the bottom navigation is then shown again and the adapter's
            // selection view is hidden.
            dialog.findViewById<Button>(R.id.historyDelete).setOnClickListener {
                dialog.dismiss()
                DbSQLiteUtils.getInstance.deleteHistoryData(listIds)
                navigation.visibility = BottomNavigationView.VISIBLE
                historyFragment.updateSleepDataList()
                historyFragment.setAdapterGone()
                LogUtils.e(this, "删除id:：$listIds")
            }
            dialog.findViewById<Button>(R.id.historyCancel).setOnClickListener {
                dialog.dismiss()
            }
        }

        @SuppressLint("SetTextI18n")
        fun showPopupDialog(
            context: Context, recycler: RecyclerView,
            adapter: SleepDataAdapter, fileName: String,
            deletePosition: Int, linear: LinearLayout) {
            // Small action popup placed just above the pressed row, with no dimming settings and
            // default cancel behavior.
            val dialog = Dialog(context, R.style.delete_dialog_style)
            dialog.setContentView(R.layout.dialog_delete)

            val dialogWindow = dialog.window!!
            val lp: WindowManager.LayoutParams = dialogWindow.attributes

            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            val location = IntArray(2)
            // location[1] is the row's top edge in screen pixels.
            linear.getLocationOnScreen(location)
            lp.x = 0
            // Gravity TOP makes y an offset from the top of the screen, so the popup sits 35 dp
            // above the row; e.g. a row top at 600 px with dip2px returning 105 gives y = 495.
            lp.y = location[1] - UIUtils.dip2px(context, 35f)
            // Here the attributes are applied before show(), together with the gravity.
            dialog.window!!.attributes = lp
            dialogWindow.setGravity(Gravity.TOP)
            dialog.show()
            dialog.findViewById<TextView>(R.id.btnSelect).setOnClickListener {
                dialog.dismiss()
                // Enters multi-select mode on the adapter and broadcasts a DeleteDataEvent with
                // true and an empty id list, so that listeners can react to the mode change.
                adapter.selectTable(true)
                EventBus.getDefault().post(DeleteDataEvent(true, ArrayList()))
            }
            dialog.findViewById<TextView>(R.id.btnDelete).setOnClickListener {
                dialog.dismiss()
                // Single-record deletion goes through a second confirmation dialog, which receives
                // the file name and the adapter position.
                SweetAlertUtils.showDeleteRecordDialog(
                        context, fileName,
                        adapter, deletePosition)
            }
            // Logs the half screen width, the screen value, the row's y, the computed popup y and
            // 45 dp in pixels, for checking the placement.
            LogUtils.e(this, "mRawX：" + Utils.getScreenWidth(context) / 2)
            LogUtils.e(this, "mRawX：" + O2Tools.getScreenValue(context))
            LogUtils.e(this, "mRawX：" + location[1])
            LogUtils.e(this, "mRawX：" + lp.y)
            LogUtils.e(this, "mRawX：" + UIUtils.dip2px(context, 45f))
        }
    }

}
