package com.jalrelia.ecgai.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands back the view model instance it was built with, so a page can register its own instance
 * with ViewModelProvider.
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
