/*
 * Builds and shows SweetAlertDialog prompts, then runs a follow-up action when the user taps a
 * button: returning a scan result, sending a BLE command, marking a record deleted, retrying a
 * connection, logging out, or exiting after a firmware update. Each function builds, configures
 * and shows one dialog and keeps no state of its own. The real work runs only inside the click
 * listeners, after the user responds. Functions that take a BaseActivity do so because their
 * listeners finish it, open another screen or close the app.
 */
package com.zalrinix.o2smart.dialog

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import cn.bingoogolapple.qrcode.zxing.ZXingView
import cn.pedant.SweetAlert.SweetAlertDialog

import com.evvelor.baselib.utils.BaseUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.SleepDataAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.cloud.LoginEnterActivity
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.AppManagerUtils
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils

/**
 * All helpers live in the companion object, so callers use them as SweetAlertUtils.name(...)
 * without creating an instance.
 */
class SweetAlertUtils {
    companion object {
        /**
         * Confirm hands the scanned text back to the screen that opened this activity. Cancel
         * turns scanning back on so the user can try again on the same screen.
         */
        fun scannerResult(activity: AppCompatActivity, string: String, zXingView: ZXingView) {
            SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("扫描结果")
                .setContentText(string)
                .setConfirmText(activity.getString(R.string.ok))
                .setCancelText("重新扫描")
                .setContentTextSize(18)
                .setConfirmClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    // The text goes under the key "values" with result code 0x123 (291), so the
                    // caller must check for exactly that code and key when the result comes back.
                    val intent = Intent()
                    intent.putExtra("values", string)
                    activity.setResult(0x123, intent)
                    // The result is set before finish(), because a result set after the activity
                    // finishes is not delivered.
                    activity.finish()
                }.setCancelClickListener { sweetAlertDialog ->
                    zXingView.startCamera()
                    // Both the camera and detection restart, so the scanner is expected to have
                    // stopped after the last read.
                    zXingView.startSpot()
                    sweetAlertDialog.dismissWithAnimation()
                }.show()
        }

        /**
         * Asks twice before anything happens. Confirming the first dialog only opens a second one,
         * and only the second confirm sends the command. Cancel on either dialog just dismisses
         * it.
         */
        fun showLockFlash(context: Context){
            SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("!!!!" + " \n " + "Lock Flash?")
                .setConfirmText(context.getString(R.string.ok))
                .setCancelText(context.getString(R.string.cancel))
                .setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->

                    sweetAlertDialog.dismissWithAnimation()
                    SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确认锁Flash？")
                        .setConfirmText(context.getString(R.string.ok))
                        .setConfirmClickListener { sweetAlertDialog1: SweetAlertDialog ->
                            sweetAlertDialog1.dismiss()
                            // Sends command 0x115 with an empty payload. Nothing else guards this
                            // call, so the two confirmations are its only protection.
                            BleInterface.getInstance.sendDownloadBle(0x115,"")
                        }
                        .setCancelClickListener { sweetAlertDialog1: SweetAlertDialog -> sweetAlertDialog1.dismissWithAnimation() }
                        .show()
                }
                .setCancelClickListener { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }.show()
        }

        /**
         * On confirm, the record named fileName gets the value 1 in the database before its row is
         * removed from the adapter. Position must still point at that row when the user taps.
         */
        fun showDeleteRecordDialog(mContext: Context, fileName: String,adapter: SleepDataAdapter, position: Int) {
            val mDialog = SweetAlertDialog(mContext)
            mDialog.setTitleText(mContext.getString(R.string.delete_record))
            mDialog.setConfirmText(mContext.getString(R.string.delete))
            mDialog.setConfirmClickListener {
                DbSQLiteUtils.getInstance.updateData(mContext,fileName,1)
                mDialog.dismissWithAnimation()
                adapter.remove(position)
            }
            mDialog.showCancelButton(true)
            mDialog.setCancelText(mContext.getString(R.string.cancel))
            mDialog.setCancelClickListener { mDialog.dismissWithAnimation() }
            // Back cannot close the dialog, so the user must choose delete or cancel.
            mDialog.setCancelable(false)
            mDialog.show()
        }

        /**
         * true shows a success icon with the restart text. false shows an error icon with the
         * update-failed text. Either way, confirm only dismisses the dialog.
         */
        fun showUpdateDialog(context: Context, isType: Boolean) {
            var isGeneralType = SweetAlertDialog.ERROR_TYPE
            var isTitleId = R.string.update_failed
            if (isType) {
                isGeneralType = SweetAlertDialog.SUCCESS_TYPE
                isTitleId = R.string.restart_app
            }
            val dialog = SweetAlertDialog(context, isGeneralType)
            dialog.setTitleText(context.getString(isTitleId))
            // Neither a tap outside nor Back closes it, so the user has to read the message and
            // tap OK.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setConfirmText(context.getString(R.string.ok))
            dialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
            }
            dialog.show()

        }

        /**
         * Vibrates, then shows a one-button alert chosen by isType: 0 is device offline (warning),
         * 1 is retry serial (error), 2 is unsupported version (warning).
         */
        fun showHintDialog(context: Context, isType: Int) {
            var isTitleId = ""
            var isGeneralType = SweetAlertDialog.NORMAL_TYPE
            O2Tools.startVibrator(context)
            // Any other isType value keeps the initial title and NORMAL_TYPE.
            when (isType) {
                0 -> {
                    isTitleId = context.getString(R.string.device_offline)
                    isGeneralType = SweetAlertDialog.WARNING_TYPE
                }
                1 -> {
                    isTitleId = context.getString(R.string.retry_sn)
                    isGeneralType = SweetAlertDialog.ERROR_TYPE
                }
                2 -> {
                    isTitleId = context.getString(R.string.version_not_supported)
                    isGeneralType = SweetAlertDialog.WARNING_TYPE
                }
            }
            val dialog = SweetAlertDialog(context, isGeneralType)
            dialog.setTitleText(isTitleId)
            dialog.setCancelable(false)
            dialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
            }
            dialog.show()
        }

        /**
         * Offered after a connection attempt to this device fails.
         */
        fun showConnectTimeout(context: BaseActivity, device: BluetoothDevice) {
            val mDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
            mDialog.setTitleText(context.getString(R.string.retry_sn))
            mDialog.setConfirmText(context.getString(R.string.again_connect))
            mDialog.setConfirmClickListener {
                mDialog.dismissWithAnimation()
                // Dismisses first, then reconnects with the same BluetoothDevice, so the retry
                // needs no new scan.
                BleUtils.startConnect(context, device)
            }
            mDialog.showCancelButton(true)
            mDialog.setCancelText(context.getString(R.string.exit))
            mDialog.setCancelClickListener {
                mDialog.dismissWithAnimation()
                // Exit closes the calling activity instead of just the dialog.
                context.finish()
            }
            mDialog.setCancelable(false)
            mDialog.show()
        }

        /**
         * Maps type to a confirmation question and to the action run on confirm. Types 0 and 1 ask
         * about deleting data or the account. Type 2 asks about logging out, type 3 about signing
         * in to buy, and types 4 and 5 are warnings.
         */
        fun showGeneralDialog(activity: BaseActivity, type: Int) {
            val sweetAlertDialog = SweetAlertDialog(activity)
            var typeId = 0
            when(type){
                0 -> typeId = R.string.confirm_delete_data
                1 -> typeId = R.string.confirm_delete_account
                2 -> typeId = R.string.confirm_log_out
                3 ->{
                    typeId = R.string.sign_in_to_buy
                    // Only type 3 relabels the confirm button as login. The others keep the
                    // library's default label.
                    sweetAlertDialog.setConfirmText(activity.getString(R.string.login))
                }
                4 -> typeId = R.string.note_measuring
                5 -> typeId = R.string.low_power
            }
            sweetAlertDialog.setTitle(typeId)
            sweetAlertDialog.setCancelable(false)
            // The cancel button is set with a string resource and a listener together, and the
            // calls are chained from that point.
            sweetAlertDialog.setCancelButton(R.string.cancel) { sweetAlertDialog: SweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                }.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                    when(type){
                        2 ->{ O2Tools.clearAllUserInfo(activity)}
                        3 ->{
                            activity.showActivity(LoginEnterActivity::class.java)
                        }
                        4, 5 ->{
                            activity.finish()
                        }
                        else ->{
                            HttpUtils.generalRequest(activity, type)
                        }
                    }
                    // Runs after whichever branch ran, so the dialog always closes after its
                    // action starts.
                    sweetAlertDialog.dismissWithAnimation()
                }.show()
        }

        /**
         * Same as the overload above, except for type 2. Only the type 2 branch uses listener: it
         * is passed to clearAllUserInfo, and BaseUtils.loginOut() is called as well.
         */
        fun showGeneralDialog(activity: BaseActivity, type: Int, listener: () -> Unit) {
            val sweetAlertDialog = SweetAlertDialog(activity)
            var typeId = 0
            when(type){
                0 -> typeId = R.string.confirm_delete_data
                1 -> typeId = R.string.confirm_delete_account
                2 -> typeId = R.string.confirm_log_out
                3 ->{
                    typeId = R.string.sign_in_to_buy
                    sweetAlertDialog.setConfirmText(activity.getString(R.string.login))
                }
                4 -> typeId = R.string.note_measuring
                5 -> typeId = R.string.low_power
            }
            sweetAlertDialog.setTitle(typeId)
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.setCancelButton(R.string.cancel) { sweetAlertDialog: SweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                }.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                    when(type){
                        2 ->{
                            O2Tools.clearAllUserInfo(activity, listener)
                            BaseUtils.loginOut()
                        }
                        3 ->{
                            activity.showActivity(LoginEnterActivity::class.java)
                        }
                        4, 5 ->{
                            activity.finish()
                        }
                        else ->{
                            HttpUtils.generalRequest(activity, type)
                        }
                    }
                    sweetAlertDialog.dismissWithAnimation()
                }.show()
        }

        /**
         * Success and failure differ only in icon and text. Both confirm paths disconnect and exit
         * the app.
         */
        fun showDfuSuccessDialog(activity: BaseActivity, isSuccess :Boolean){
            val dialog = SweetAlertDialog(activity, if(isSuccess) SweetAlertDialog.SUCCESS_TYPE else SweetAlertDialog.ERROR_TYPE)
            dialog.setTitleText(if (isSuccess)activity.getString(R.string.restart_app) else activity.getString(R.string.update_failed_restart_app))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setConfirmText(activity.getString(R.string.ok))
            dialog.setConfirmClickListener {
                    // Drops the BLE connection first, with true as its argument, before any config
                    // is cleared or screens close.
                    BleInterface.getInstance.disBleConnect(true)
                    // Saved config is wiped unless O2Tools reports this as a station box, so a
                    // station box keeps its settings across the restart.
                    if(!O2Tools.isStationBox(activity)) SpUtils.clearAllConfig(activity)
                    it.dismiss()
                    activity.finish()
                    // Runs after finish() to tear down the app's remaining activities.
                    AppManagerUtils.instance.appExit()
                }
            dialog.show()
        }
    }
}
