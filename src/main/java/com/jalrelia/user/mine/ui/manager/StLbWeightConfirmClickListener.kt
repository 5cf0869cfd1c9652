/*
 * Confirm action for the activity's pvOptions picker: returnData hands back the current selection,
 * then dismiss closes it.
 */
package com.jalrelia.user.mine.ui.manager

import android.widget.TextView

internal class StLbWeightConfirmClickListener(private val activity: UserInformationActivity):(TextView) ->Unit {
    override fun invoke(view: TextView) {
        activity.pvOptions.returnData()
        activity.pvOptions.dismiss()
    }
}
