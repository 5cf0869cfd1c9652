/*
 * Closes the activity's options picker and ignores the TextView it is given.
 */
package com.jalrelia.user.mine.ui.manager

import android.widget.TextView

internal class DismissOptionsPickerCallback(private val activity: UserInformationActivity) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        activity.pvOptions.dismiss()
    }
}
