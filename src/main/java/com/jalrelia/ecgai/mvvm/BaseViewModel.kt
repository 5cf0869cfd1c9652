/*
 * Base view model exposing one MutableLiveData per UI event; subclasses set values and
 * BaseMVMFragment observes them, skipping nulls.
 */
package com.jalrelia.ecgai.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModel : ViewModel() {
    val _loadingEvent = MutableLiveData<Boolean>()
    val _emptyPageEvent = MutableLiveData<Boolean>()
    val _toastEvent = MutableLiveData<ToastEvent>()
    val _pageNavigationEvent = MutableLiveData<Any>()
    val _backPressEvent = MutableLiveData<Any>()
    val _finishPageEvent = MutableLiveData<Any>()

    companion object {
        // Passes an already built instance to ViewModelFactory so ViewModelProvider can hand it
        // out.
        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory = ViewModelFactory(viewModel)
    }
}
