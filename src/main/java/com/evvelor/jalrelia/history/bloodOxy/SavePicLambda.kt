/*
 * Scrolls sv back to the top, then opens a SavePicPopup over sv, titled with the product name for
 * the record's device type and branch code. Tapping outside does not close it. Afterwards the
 * share popup is dismissed.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.lxj.xpopup.XPopup
import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.BloodOxyData

class SavePicLambda(
    private val activity: BoDetailActivity,
    private val data: BloodOxyData,
    private val popup: SharePopup
) :
    () -> Unit {
    override fun invoke() {
        activity.binding.sv.scrollTo(0, 0)
        (XPopup.Builder(activity).dismissOnTouchOutside(false)
            .asCustom(
                SavePicPopup(
                    activity,
                    activity.binding.sv,
                    DeviceTools.getProductNameByDeviceType(activity, data.deviceType, data.branchCode)
                )
            ) as SavePicPopup).show()

        popup.dismiss()
    }

}
