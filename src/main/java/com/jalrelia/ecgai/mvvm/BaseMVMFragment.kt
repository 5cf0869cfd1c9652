/*
 * Base fragment that pairs a screen-specific view model with a second one of a
 * BaseAiActivityViewModel type, and routes the first one's UI events to handler methods. Both view
 * models are created in onCreate. The view is inflated and observers are attached later, in
 * onCreateView, so the view models exist before any observer reads them.
 */
package com.jalrelia.ecgai.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel

abstract class BaseMVMFragment<VM : BaseViewModel,MVM:BaseAiActivityViewModel> : BaseFragment() {
    protected lateinit var viewModel: VM
    protected lateinit var mainViewModel: MVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads viewModel; touching a lateinit field before it is
        // assigned would throw.
        injectViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setCurrentState(3)
        setRootView(inflater.inflate(getLayoutId(), container, false))
        initialize(savedInstanceState)
        initInternalObserver()
        excuteLazyInit(false)
        return rootView
    }

    protected abstract fun createViewModel(): VM

    protected abstract fun createMainViewModel(): MVM

    protected fun injectViewModel() {
        val vm = createViewModel()
        val mvm = createMainViewModel()
        // Both providers use this fragment as store owner, and the factory is only used when no
        // instance of that class is stored yet, so a retained instance wins over the freshly
        // created one.
        viewModel = ViewModelProvider(this, BaseViewModel.createViewModelFactory(vm)).get(vm::class.java)
        mainViewModel = ViewModelProvider(this, BaseViewModel.createViewModelFactory(mvm)).get(mvm::class.java)
    }

    /**
     * Observers are bound to the fragment's view lifecycle, and null event values are skipped before
     * reaching the handlers.
     */
    protected fun initInternalObserver() {
        viewModel._loadingEvent.observeNonNull(viewLifecycleOwner, ::showLoadingView)
        viewModel._emptyPageEvent.observeNonNull(viewLifecycleOwner, ::showEmptyView)
        viewModel._toastEvent.observeNonNull(viewLifecycleOwner, ::showToast)
        viewModel._pageNavigationEvent.observeNonNull(viewLifecycleOwner, ::navigate)
        viewModel._backPressEvent.observeNonNull(viewLifecycleOwner, ::backPress)
        viewModel._finishPageEvent.observeNonNull(viewLifecycleOwner, ::finishPage)
    }
}
