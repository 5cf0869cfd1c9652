package com.evvelor.jalrelia.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.startNewTaskActivity(clazz: Class<*>, bundle: Bundle? = null, requestCode: Int? = null) {
    val intent = Intent(this, clazz)
    bundle?.let {
        intent.putExtras(bundle)
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    requestCode?.let {
        intent.putExtra("REQ_CODE", it)
        startActivityForResult(intent, it)
    } ?: run {
        startActivity(intent)
    }
    // Closes this activity and the ones below it in the same task, so Back cannot return to them.
    finishAffinity()
}
