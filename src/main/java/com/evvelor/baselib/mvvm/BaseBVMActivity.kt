package com.evvelor.baselib.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * 继承 BaseBindActivity，并持有 ViewModel
 */
abstract class BaseBVMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseBindActivity<B>() {

    lateinit var viewModel: VM
        private set

    /**
     * Order matters: super sets binding, then the model is created, and only then can the
     * observers read viewModel.
     */
    override fun initContentView() {
        super.initContentView()
        injectViewModel()
        initInternalObserver()
    }

    protected abstract fun createViewModel(): VM

    protected open fun injectViewModel() {
        val vm = createViewModel()
        viewModel = ViewModelProvider(this, BaseViewModel.createViewModelFactory(vm))[vm::class.java]
    }

    protected fun initInternalObserver() {
        viewModel._loadingEvent.observeNonNull(this) { showLoadingView(it) }
        viewModel._emptyPageEvent.observeNonNull(this) { showEmptyView(it) }
        viewModel._toastEvent.observeNonNull(this) { showToast(it) }
        viewModel._pageNavigationEvent.observeNonNull(this) { navigate(it) }
        viewModel._backPressEvent.observeNonNull(this) { backPress(it) }
        viewModel._finishPageEvent.observeNonNull(this) { finishPage(it) }
    }
}
