/*
 * Gives a data-binding fragment two view models, a page one and a main one, both obtained through
 * ViewModelProvider with this fragment as owner. onCreate obtains them, then onCreateView inflates
 * the binding, runs initialize, routes the page view model's events to the fragment's handlers and
 * runs the lazy init step. The view models must exist before onCreateView, because the observers
 * read the lateinit viewModel.
 */
package com.jalrelia.ecgai.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel

abstract class BaseBMVMFragment<B : ViewDataBinding, VM : BaseViewModel, MVM : BaseAiActivityViewModel> :
    BaseBindFragment<B>() {

    protected lateinit var viewModel: VM
        private set
    protected lateinit var mainViewModel: MVM
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectViewModel()
    }

    /**
     * Unlike the parent, this does not return a cached rootView early, so each call inflates a new
     * binding and registers the observers again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCurrentState(3)

        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        initInternalObserver()
        excuteLazyInit(false)
        return rootView ?: return rootView
    }

    protected abstract fun createViewModel(): VM

    protected abstract fun createMainViewModel(): MVM

    /**
     * Each create method's instance is passed to the factory, and that instance's runtime class is
     * the key given to get.
     */
    protected fun injectViewModel() {
        val vmClazz = createViewModel()
        val mvmClazz = createMainViewModel()
        viewModel =
            ViewModelProvider(this, BaseViewModel.createViewModelFactory(vmClazz)).get(vmClazz.javaClass as Class<VM>)
        mainViewModel =
            ViewModelProvider(this, BaseViewModel.createViewModelFactory(mvmClazz)).get(mvmClazz.javaClass as Class<MVM>)
    }

    protected fun initInternalObserver() {
        // Tied to viewLifecycleOwner, so these observers stop when the fragment's view is
        // destroyed.
        observeNonNull(viewModel._loadingEvent, viewLifecycleOwner) { showLoadingView(it) }
        observeNonNull(viewModel._emptyPageEvent, viewLifecycleOwner) { showEmptyView(it) }
        observeNonNull(viewModel._toastEvent, viewLifecycleOwner) { showToast(it) }
        observeNonNull(viewModel._pageNavigationEvent, viewLifecycleOwner) { navigate(it) }
        observeNonNull(viewModel._backPressEvent, viewLifecycleOwner) { backPress(it) }
        observeNonNull(viewModel._finishPageEvent, viewLifecycleOwner) { finishPage(it) }
    }

}
