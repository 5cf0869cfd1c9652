/*
 * Handlers matching BaseViewModel's event types: Boolean flags, ToastEvent, and untyped page
 * arguments that may be null.
 */
package com.jalrelia.ecgai.mvvm

interface ViewBehavior {
    fun showLoadingView(isShow: Boolean)
    fun showEmptyView(isShow: Boolean)
    fun showToast(event: ToastEvent)
    fun navigate(page: Any?)
    fun backPress(arg: Any?)
    fun finishPage(arg: Any?)
}
