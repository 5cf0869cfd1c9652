/*
 * Helpers for runtime permission requests and Bluetooth readiness checks on an activity. The
 * request helpers build a permission list and run it through PermissionX, which offers a settings
 * dialog for permanently denied entries. They report success only when the granted count matches
 * the requested count. checkBleEnable checks location services and then the Bluetooth adapter,
 * opening a dialog or system screen when one is off. The single location dialog lives in the
 * shared bleLocationDialog field, which clear() dismisses and resets.
 */
package com.evvelor.baselib.permission

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import com.evvelor.baselib.utils.LocationUtils
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R

object PermissionXUtil {
	/**
	 * Holds at most one location prompt, so repeated checks reuse it instead of stacking dialogs;
	 * both dialog buttons set it back to null.
	 */
	var bleLocationDialog: BasePopupView? = null

	fun requestBlePermission(context: FragmentActivity, callBack: (Boolean) -> Unit) {
		val permissionList = mutableListOf<String>()
		// From API 31 (S) the request asks for the three Bluetooth permissions; earlier versions
		// ask only for fine location.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
			permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
			permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
		} else {
			permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
		}
		try {
			PermissionX.init(context)
				.permissions(permissionList)
				.explainReasonBeforeRequest()
				.onForwardToSettings { scope, deniedList ->
					val message = context.getString(R.string.ble_permissions_request_in_settings_manually)
					val i = context.getString(R.string.ok)
					val cancle = context.getString(R.string.cancel)
					scope.showForwardToSettingsDialog(deniedList, message, i, cancle)
				}
				.request { allGranted, grantedList, deniedList ->
					LogUtils.d("allGranted = $allGranted")
					LogUtils.d("grantedList = ${grantedList.joinToString()}")
					LogUtils.d("deniedList = ${deniedList.joinToString()}")

					// Success is a count match, e.g. 3 granted of 3 requested on API 31+;
					// allGranted itself is only logged.
					callBack.invoke(grantedList.size == permissionList.size)
				}
		} catch (e: Exception) {
			// On this path callBack is never invoked.
			e.printStackTrace()
		}
	}


	/**
	 * Same flow as requestBlePermission for a caller-chosen list, without
	 * explainReasonBeforeRequest, and it also passes the granted and denied lists through.
	 */
	fun FragmentActivity.permissionX(
		permissions: List<String>,
		callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit
	) {
		try {
			PermissionX.init(this)
				.permissions(permissions)
				.onForwardToSettings { scope, deniedList ->
					val message = getString(R.string.ble_permissions_request_in_settings_manually)
					val i = getString(R.string.ok)
					val cancle = getString(R.string.cancel)
					scope.showForwardToSettingsDialog(deniedList, message, i, cancle)
				}
				.request { allGranted, grantedList, deniedList ->
					LogUtils.d("allGranted = $allGranted")
					LogUtils.d("grantedList = ${grantedList.joinToString()}")
					LogUtils.d("deniedList = ${deniedList.joinToString()}")
					callback.invoke(grantedList.size == permissions.size, grantedList, deniedList)
				}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Plain-call form of the extension: both compile to the same (FragmentActivity, List,
	 * Function3) JVM signature, so this one needs a different JVM name.
	 */
	@JvmName("permissionXOf")
	fun permissionX(
		activity: FragmentActivity,
		permissions: List<String>,
		callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit
	) = activity.permissionX(permissions, callback)

	/**
	 * Returns true only when Bluetooth is on and, where required, location services are on; with
	 * no Bluetooth adapter it returns false and shows nothing.
	 */
	fun checkBleEnable(activity: FragmentActivity, isIBeaconDevice: Boolean): Boolean {
		val defaultAdapter = BluetoothAdapter.getDefaultAdapter() ?: return false
		LogUtils.d("checkBleEnable")

		// Location is required below API 31 or for iBeacon devices; when it is off, only the
		// location prompt is shown and the adapter state is not checked on this call.
		return if (!LocationUtils.isLocationEnable(activity) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isIBeaconDevice)) {
			LogUtils.d("isLocationEnable false")
			//api <= 30: 需要打开 location
			showReqLocationDialog(activity)
			false
		} else if (!defaultAdapter.isEnabled) {
			showBleAdapterEnableDialog(activity)
			false
		} else {
			true
		}
	}

	private fun showReqLocationDialog(activity: FragmentActivity) {
		// run yields Unit for a held dialog, which is re-shown if hidden, so showDialog is null
		// only when no dialog is held and a new one must be built.
		val showDialog = bleLocationDialog?.run {
			if (!isShow) {
				show()
			}
		}
		if (showDialog == null) {
			bleLocationDialog = DialogUtils.showCustomizeConfirmVerticalDialog(
				activity,
				title = R.string.app_wants_to_use_bluetooth,
				content = R.string.need_your_location,
				cancleStr = R.string.not_allow,
				confirmStr = R.string.allow, {
					// Request code 10006 marks the return from location settings in the activity's
					// result callback.
					activity.startActivityForResult(
						Intent(
							android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
						),
						10006
					)
					bleLocationDialog?.dismiss()
					bleLocationDialog = null
				}
			) {
				//dismiss
				bleLocationDialog?.dismiss()
				bleLocationDialog = null
			}
		}
	}

	private fun showBleAdapterEnableDialog(activity: FragmentActivity) {
		// Below API 31 the enable request needs no runtime permission; from 31 on, nothing is
		// shown unless BLUETOOTH_CONNECT is already granted.
		val isGranted =
			Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
				activity,
				Manifest.permission.BLUETOOTH_CONNECT
			) == PackageManager.PERMISSION_GRANTED
		LogUtils.d("checkBlePermissionAndAdapter Manifest.permission.BLUETOOTH_CONNECT isGranted == $isGranted")
		if (isGranted) {
			try {
				// A failure to start the system enable screen is only logged.
				activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10010)
			} catch (e: java.lang.Exception) {
				LogUtils.e("showBleAdapterEnableDialog", e.message ?: "error: ACTION_REQUEST_ENABLE")
			}

		}
	}

	/**
	 *
	 * 清除状态
	 */
	fun clear() {
		bleLocationDialog?.dismiss()
		bleLocationDialog = null
	}


	private fun checkPermission(context: Context, permissions: List<String>): Boolean {
		// Returns false at the first permission that is not granted; an empty list returns true.
		permissions.forEach { permission ->
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false
			}
		}
		return true
	}

	fun checkBlePermission(context: Context): Boolean {
		val permissionList = mutableListOf<String>()
		// Builds the same list as requestBlePermission, with API 31 written as a number.
		if (Build.VERSION.SDK_INT >= 31) {
			permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
			permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
			permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
		} else {
			permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
		}

		return checkPermission(context, permissionList)
	}

	fun checkMicPermission(context: Context): Boolean {
		val permissionList = getMicPermissionList()

		return checkPermission(context, permissionList)
	}

	/**
	 * checkMicPermission checks this same list, so a mic request built from it and the check stay
	 * in step; from API 33 the list drops WRITE_EXTERNAL_STORAGE.
	 */
	fun getMicPermissionList(): List<String> = if (Build.VERSION.SDK_INT >= 33) {
		listOf(
			Manifest.permission.RECORD_AUDIO, //录音
		)
	} else {
		listOf(
			Manifest.permission.RECORD_AUDIO, //录音
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
		)
	}
}
