/*
 * Forwards the picker's confirm event, with its three wheel indexes and clicked view, to
 * UserInformationActivity.handleOptionsSelect. The unit type, result callback, first two option
 * lists and context go along with it.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class UserInfoOptionsSelectListener(
    val unitType: Int,
    val onSelect: Function3<*, *, *, *>,
    val firstOptions: List<*>,
    val secondOptions: List<*>,
    val context: Context
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View?) {
        UserInformationActivity.handleOptionsSelect(unitType, onSelect, firstOptions, secondOptions, context, options1, options2, options3, view)
    }
}
