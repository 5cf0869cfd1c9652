package com.evvelor.baselib.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands back the view model it was built with, so a page can pass its own instance to
 * ViewModelProvider.
 */
class ViewModelFactory<VM : BaseViewModel>(private val viewModel: VM) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(viewModel.javaClass)) {
            return viewModel as T
        }
        throw IllegalArgumentException("unknown view model class: ${modelClass.name}")
    }
}
