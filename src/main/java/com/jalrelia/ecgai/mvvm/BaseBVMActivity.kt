/*
 * Adds one view model to a data-binding activity. After the base class binds the layout in
 * initContentView, the view model is obtained through ViewModelProvider scoped to the activity,
 * and its events are routed to the ViewBehavior methods.
 */
package com.jalrelia.ecgai.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * 继承 BaseBindActivity，并持有 ViewModel
 */
abstract class BaseBVMActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseBindActivity<B>(), ViewBehavior {

    protected lateinit var viewModel: VM
        private set

    /**
     * super must run first so that binding exists, and injectViewModel must come before
     * initInternalObserver because the observers read viewModel.
     */
    override fun initContentView() {
        super.initContentView()
        injectViewModel()
        initInternalObserver()
    }

    protected fun injectViewModel() {
        val clazz = createViewModel()
        viewModel = ViewModelProvider(
            this,
            BaseViewModel.createViewModelFactory(clazz)
        ).get(clazz.javaClass as Class<VM>)
    }


    override fun onDestroy() {
        //Unbinds all binding expressions, 当页面销毁的时候，这部分资源就会被清理
        binding.unbind()
        super.onDestroy()
    }

    protected abstract fun createViewModel(): VM

    protected fun initInternalObserver() {
        observeNonNull(viewModel._loadingEvent, this) { showLoadingView(it) }
        observeNonNull(viewModel._emptyPageEvent, this) { showEmptyView(it) }
        observeNonNull(viewModel._toastEvent, this) { showToast(it) }
        observeNonNull(viewModel._pageNavigationEvent, this) { navigate(it) }
        // Back-press and finish events use observeNullable here, while the fragments use
        // observeNonNull.
        observeNullable(viewModel._backPressEvent, this) { backPress(it) }
        observeNullable(viewModel._finishPageEvent, this) { finishPage(it) }
    }
}
