package com.evvelor.remotelinkerlib.utils

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.R

/*
 * Call forms of the helpers in ToolUtils.kt that take the receiver as first argument, and the
 * navigation and view helpers of the remote linker screens.
 */

fun <T> observeOwner(liveData: MutableLiveData<T>, owner: LifecycleOwner, listener: (T) -> Unit) {
    liveData.observeOwner(owner, listener)
}

@JvmName("jumpToActivityOf")
fun <T> jumpToActivity(context: Context, clazz: Class<T>) {
    context.startActivity(Intent(context, clazz))
}

fun <T> Context.jumpToActivity(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

/**
 * Opens clazz with the reset flag under "data", the key the setup screens read it from.
 */
fun <T> actionStartByIsReset(context: Context, clazz: Class<T>, isReset: Boolean) {
    context.startActivity(Intent(context, clazz).putExtra("data", isReset))
}

fun setVisiableByBoolean(view: View, isVisiable: Boolean) {
    view.setVisiableByBoolean(isVisiable)
}

/**
 * VISIBLE when true, otherwise notVisiableStatus (GONE unless given).
 */
fun Boolean.isViewVisiable(notVisiableStatus: Int = View.GONE): Int =
    if (this) View.VISIBLE else notVisiableStatus

fun showMsg(@StringRes msgRes: Int) {
    ToastUtils.showShort(msgRes)
}

/**
 * Intent for the "IntentTransfer" screen, which opens the page named by path.
 */
fun getTransferIntent(path: String): Intent =
    Intent().setAction("IntentTransfer").putExtra("path_key", path)

/**
 * Starts the page named by path through the "IntentTransfer" screen; nothing happens without a
 * context.
 */
fun Context?.startActivityWithoutData(path: String) {
    this?.startActivity(getTransferIntent(path))
}

/**
 * Picture of the paired device: Oxylink or, for every other name, O2Ring.
 */
fun String.getImageDrawableByDeviceType(): Int =
    if (this.lowercase().contains("oxylink")) R.drawable.oxylink_device
    else R.drawable.o2ring_device

@JvmName("getImageDrawableByDeviceName")
fun getImageDrawableByDeviceType(deviceName: String): Int = deviceName.getImageDrawableByDeviceType()

@JvmName("getRemoteLinkerConnectImgByDeviceName")
fun getRemoteLinkerConnectImgByDeviceType(deviceType: String): Int =
    deviceType.getRemoteLinkerConnectImgByDeviceType()

/** Rounded background of this colour; the radius is in px. */
fun Int.createDrawable(cornerRadius: Int): android.graphics.drawable.Drawable =
    createDrawable(this, cornerRadius.toFloat())

@JvmName("createDrawableWithIntRadius")
fun createDrawable(color: Int, cornerRadius: Int): android.graphics.drawable.Drawable =
    createDrawable(color, cornerRadius.toFloat())

fun Context.openLearnMoreLink() {
    openLearnMoreLink(this)
}
