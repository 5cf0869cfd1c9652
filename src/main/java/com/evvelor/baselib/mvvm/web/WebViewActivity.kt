package com.evvelor.baselib.mvvm.web

import android.app.Activity
import android.content.Intent

/**
 * Extra keys that the sender and the receiving activity must share.
 */
const val WEB_URL = "web_url"
const val WEB_TITLE = "web_title"
fun Activity.enterWebViewActivity(webUrl: String, title: String) {
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(WEB_URL, webUrl)
    intent.putExtra(WEB_TITLE, title)
    startActivity(intent)
}

/** The same, with the activity passed first (as most callers write it). */
@JvmName("enterWebViewActivityOf")
fun enterWebViewActivity(activity: Activity, webUrl: String, title: String) = activity.enterWebViewActivity(webUrl, title)
