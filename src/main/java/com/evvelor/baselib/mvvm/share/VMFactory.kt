/*
 * Builds view models reflectively through their public no-argument constructor, so a class without
 * one makes creation throw.
 */
package com.evvelor.baselib.mvvm.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = modelClass.newInstance()
        return vm!!
    }
}
