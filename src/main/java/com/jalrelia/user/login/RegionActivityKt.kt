/*
 * Launches RegionActivity for a result, handing it the current selection under the "data" extra.
 */
@file:JvmName("RegionActivityKt")

package com.jalrelia.user.login

import android.app.Activity
import android.content.Intent

fun Activity.enterRegionActivity(activity: Activity, requestCode: Int, selectedIso: String) {
    val intent = Intent(activity, RegionActivity::class.java)
    intent.putExtra("data", selectedIso)
    // The chosen region returns through this activity's onActivityResult, matched by requestCode.
    activity.startActivityForResult(intent, requestCode)

}
