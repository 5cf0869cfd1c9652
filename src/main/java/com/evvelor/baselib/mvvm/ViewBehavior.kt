package com.evvelor.baselib.mvvm

/**
 * What a view model asks its page to do; BaseActivity and BaseFragment carry it out, BaseViewModel
 * turns each call into an event.
 */
interface ViewBehavior {
    fun showLoadingView(isShow: Boolean)
    fun showLoadingView(isShow: Boolean, data: String)
    fun showEmptyView(isShow: Boolean)
    fun showToast(event: ToastEvent)
    fun navigate(page: Any)
    fun backPress(arg: Any?)
    fun finishPage(arg: Any?)
}
