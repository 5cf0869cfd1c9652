/*
 * Adapts the picker's selection-change event by passing the three wheel indexes, along with every
 * value given at construction, to UserInformationActivity.handleOptionsSelectChanged.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import kotlin.jvm.internal.Ref

class UserInfoOptionsSelectChangeListener(
    val indexRef: Ref.IntRef,
    val firstOptions: List<*>,
    val text: String,
    val context: Context,
    val activity: UserInformationActivity,
    val optionItems: ArrayList<*>,
    val secondOptions: List<*>,
    val thirdOptions: List<*>,
    val fourthOptions: List<*>,
    val unitType: Int
) : OnOptionsSelectChangeListener {
    /**
     * Runs as the wheels move, before the user confirms. indexRef is a mutable int box, so the
     * handler and the listener's creator share the same value.
     */
    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
        UserInformationActivity.handleOptionsSelectChanged(indexRef, firstOptions, text, context, activity, optionItems, secondOptions, thirdOptions, fourthOptions, unitType, options1, options2, options3)
    }
}
