/*
 * Builds a fragment on two view models that are held by the hosting activity's ViewModelProvider,
 * so they are shared with that activity and with any fragment asking for the same class. onCreate
 * obtains both view models, and onCreateView then inflates the layout, runs initialize and
 * subscribes to the view model's UI events. This order matters: the view models are lateinit, so
 * subscribing before onCreate has run would throw.
 */
package com.evvelor.baselib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils

/**
 * A fragment as base for MVVM
 */
abstract class BaseMVMFragment<VM : BaseViewModel, MVM : BaseViewModel> : BaseFragment() {
    /**
     * Assigned only by injectViewModel, which is why the setter is private; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM
        private set
    protected lateinit var mainViewModel: MVM
        private set
    protected abstract fun createViewModel(): VM
    protected abstract fun createMainViewModel(): MVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() inside injectViewModel needs an attached fragment, which holds by the
        // time onCreate runs.
        injectViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        LogUtils.d("onCreateView")
        refreshCurrentState(3)
        setRootView(
            inflater.inflate(
                getLayoutId(),
                container,
                false
            )
        )
        initialize(savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed, and a re-created view does not add duplicates.
        initInternalObserver()
        excuteLazyInit(false)
        return getRootView()
    }

    /**
     * 注入ViewModel
     */
    protected fun injectViewModel() {

        // These fresh instances reach the provider only through the factory; if the activity
        // already stores a view model of that class, the stored one is returned and these are
        // dropped.
        val viewMoile = createViewModel()
        val mainViewModel = createMainViewModel()
        viewModel =
            ViewModelProvider(
                requireActivity(),
                BaseViewModel.createViewModelFactory(viewMoile)
            )[viewMoile::class.java]
        // The store is keyed by class, so if VM and MVM resolve to the same class, both properties
        // end up holding one instance.
        this.mainViewModel =
            ViewModelProvider(
                requireActivity(),
                BaseViewModel.createViewModelFactory(mainViewModel)
            )[mainViewModel::class.java]

    }

    /***
     * 处理MVM基类中的IUI事件
     */
    protected fun initInternalObserver() {
        viewModel._loadingEvent.observeNonNull(viewLifecycleOwner) { showLoadingView(it) }
        viewModel._emptyPageEvent.observeNonNull(viewLifecycleOwner) { showEmptyView(it) }
        viewModel._toastEvent.observeNonNull(viewLifecycleOwner) { showToast(it) }
        viewModel._pageNavigationEvent.observeNonNull(viewLifecycleOwner) { navigate(it) }
        viewModel._backPressEvent.observeNonNull(viewLifecycleOwner) { backPress(it) }
        viewModel._finishPageEvent.observeNonNull(viewLifecycleOwner) { finishPage(it) }

    }


}
