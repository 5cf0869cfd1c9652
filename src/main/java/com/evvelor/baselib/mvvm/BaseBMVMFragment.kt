/*
 * Base for a data-binding fragment with two view models. Both are scoped to the host activity, so
 * the activity and other fragments that use the same classes share them. onCreate obtains the
 * models. onCreateView then binds the layout, runs subclass setup and routes the page model's UI
 * events to the base display methods.
 */
package com.evvelor.baselib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseBMVMFragment<B : ViewDataBinding, VM : BaseViewModel,MVM: BaseViewModel> : BaseBindFragment<B>() {

    protected lateinit var viewModel: VM
        private set

    protected lateinit var mainViewModel: MVM
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        refreshCurrentState(3)
        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // attach again on the next onCreateView.
        initInternalObserver()
        excuteLazyInit(false)
        return getRootView()
    }

    protected abstract fun createViewModel(): VM

    protected abstract fun createMainViewModel(): MVM

    protected fun injectViewModel() {
        val vm = createViewModel()
        val mvm = createMainViewModel()
        // The activity's store keys models by runtime class. If a model of that class already
        // exists, it is returned and the instance just created goes unused. If VM and MVM are the
        // same class, both fields get one object.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModel.createViewModelFactory(vm))[vm::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), BaseViewModel.createViewModelFactory(mvm))[mvm::class.java]
    }

    protected fun initInternalObserver() {
        viewModel._loadingEvent.observeNonNull(viewLifecycleOwner) { showLoadingView(it) }
        viewModel._emptyPageEvent.observeNonNull(viewLifecycleOwner) { showEmptyView(it) }
        viewModel._toastEvent.observeNonNull(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel._pageNavigationEvent.observeNonNull(viewLifecycleOwner) { navigate(it) }
        viewModel._backPressEvent.observeNonNull(viewLifecycleOwner) { backPress(it) }
        viewModel._finishPageEvent.observeNonNull(viewLifecycleOwner) { finishPage(it) }
    }

}
