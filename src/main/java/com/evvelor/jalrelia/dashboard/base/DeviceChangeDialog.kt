/*
 * A popup anchored below a given view that lists the devices the user can switch to, with the
 * current device moved to the top, and reports taps to callbacks supplied by the caller. The
 * callbacks are set through the chaining methods onAddDevice and onSelectDevice before show() is
 * called. When the popup is created, onCreate reorders deviceList in place, hands that same list
 * to the adapter and wires the row and add-device clicks. Because of this, a row position always
 * indexes the reordered list, and the caller's list object also ends up reordered.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evvelor.baselib.device.isSameDevice
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.jalrelia.R
import com.jalrelia.db.room.DeviceInfo

class DeviceChangeDialog(
    context: Context,
    var deviceList: MutableList<DeviceInfo>?,
    val curDevice: DeviceInfo?
) : PositionPopupView(context) {

    lateinit var xPopup: BasePopupView

    private var deviceListAdapter: DeviceChangeDialogAdapter? = null

    private var addDeviceCallBack: AddDeviceCallBack? = null

    private var selectDeviceCallBack: SelectDeviceCallBack? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_device_list_dialog;
    }


    override fun onCreate() {
        super.onCreate()
        val rcvDevice = findViewById<RecyclerView>(R.id.rcv_device)
        deviceList?.let {
            if (it.isNotEmpty()) {
                LogUtils.d("可切换设备列表：${it.joinToString()}")
                it.let { list ->
                    // Current device first, followed by the other devices
                    val orderDeviceList: MutableList<DeviceInfo> = mutableListOf()
                    // With no current device the list keeps its given order. Otherwise the current
                    // device goes first and every entry that isSameDevice matches is dropped, e.g.
                    // [A, B, C] with B current becomes [B, A, C]. The current device is added even
                    // when the list did not contain it.
                    curDevice?.let { info ->
                        orderDeviceList.add(info)
                        list.forEach { it2 ->
                            if (!info.isSameDevice(it2)) {
                                orderDeviceList.add(it2)
                            }
                        }
                        // The new order is built in a separate list first, because the list being
                        // read is the same object as deviceList. It is then copied back into the
                        // caller's list rather than replacing it.
                        deviceList?.clear()
                        deviceList?.addAll(orderDeviceList)
                    }

                }
                deviceListAdapter = DeviceChangeDialogAdapter(
                    R.layout.item_change_device_layout,
                    deviceList!!,
                    curDevice
                )
                // The index passed in is the adapter position, which lines up with deviceList
                // because the adapter holds that same list.
                deviceListAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
                    selectDeviceCallBack?.onSelectDevice(this, i, deviceList!![i])
                }

                rcvDevice.adapter = deviceListAdapter
            } else {
                // A null or empty list only hides the RecyclerView; the add-device button below is
                // still wired.
                rcvDevice.visibility = View.GONE
            }
        } ?: kotlin.run {
            rcvDevice.visibility = View.GONE
        }

        // Taps within 500 ms of each other are collapsed into one, so the add-device callback does
        // not fire repeatedly.
        findViewById<TextView>(R.id.tv_add_device).setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                addDeviceCallBack?.onClickAddDevice(this@DeviceChangeDialog)
            }
        })

    }

    /**
     * Returns this so it can be chained; if no callback is set, add-device taps do nothing.
     */
    fun onAddDevice(addDeviceCallBack: AddDeviceCallBack): DeviceChangeDialog {
        this.addDeviceCallBack = addDeviceCallBack
        return this
    }

    fun onSelectDevice(selectDeviceCallBack: SelectDeviceCallBack): DeviceChangeDialog {
        this.selectDeviceCallBack = selectDeviceCallBack
        return this
    }

    /**
     * The vertical offset is the anchor's y within its parent, plus its measured height, plus 8dp.
     * For example, y 100, height 48 and 8dp at density 2 give 164 px. The popup is destroyed on
     * dismiss.
     */
    fun show(context: Context, attachView: View) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .offsetX(0)
            .offsetY(
                attachView.getY().toInt() + attachView.measuredHeight + XPopupUtils.dp2px(getContext(), 8f)
            )
            .hasShadowBg(false)
            .asCustom(this)
            .show()
    }

    interface AddDeviceCallBack {

        fun onClickAddDevice(dialog: DeviceChangeDialog)

    }

    interface SelectDeviceCallBack {

        fun onSelectDevice(dialog: DeviceChangeDialog, position: Int, deviceInfo: DeviceInfo)

    }

}
