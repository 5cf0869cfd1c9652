/*
 * Shows the picked target weight text and stores the result unchanged in selectTgWeight.
 */
package com.jalrelia.user.mine.ui.manager

internal class TargetWeightKgCallback(private val activity: UserInformationActivity) : (String, String) -> Unit {

    override fun invoke(result: String, content: String) {
        activity.binding.userTgWeight.setText(content)
        activity.selectTgWeight = result
    }
}
