/*
 * Single-view-model version of the two-view-model fragment. onCreate obtains the view model
 * through ViewModelProvider scoped to this fragment. onCreateView then inflates the binding and
 * runs initialize. It routes the view model's loading, empty page, toast, navigation, back-press
 * and finish events to the fragment's own handlers, then runs the lazy init step.
 */
package com.jalrelia.ecgai.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseBVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseBindFragment<B>() {

    protected lateinit var viewModel: VM
        private set

    /**
     * Runs before onCreateView, so the lateinit viewModel is set when initInternalObserver reads
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCurrentState(3)

        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        initInternalObserver()
        excuteLazyInit(false)
        return rootView ?: return rootView
    }

    protected abstract fun createViewModel(): VM

    protected fun injectViewModel() {
        val clazz = createViewModel()
        viewModel =
            ViewModelProvider(this, BaseViewModel.createViewModelFactory(clazz)).get(clazz.javaClass as Class<VM>)
    }

    protected fun initInternalObserver() {
        // viewLifecycleOwner ends these observers along with the view, so registering them again
        // for a new view does not pile up old ones.
        observeNonNull(viewModel._loadingEvent, viewLifecycleOwner) { showLoadingView(it) }
        observeNonNull(viewModel._emptyPageEvent, viewLifecycleOwner) { showEmptyView(it) }
        observeNonNull(viewModel._toastEvent, viewLifecycleOwner) { showToast(it) }
        observeNonNull(viewModel._pageNavigationEvent, viewLifecycleOwner) { navigate(it) }
        observeNonNull(viewModel._backPressEvent, viewLifecycleOwner) { backPress(it) }
        observeNonNull(
            viewModel._finishPageEvent,
            viewLifecycleOwner
        ) { finishPage(it) }
    }
}
