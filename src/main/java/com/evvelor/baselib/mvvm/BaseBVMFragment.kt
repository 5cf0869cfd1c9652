/*
 * Base for a data-binding fragment with one view model and a hook that runs when the system clock
 * is set. The model is scoped to the fragment by default, or to the host activity. onCreate fixes
 * the scope, obtains the model and registers a time-set receiver, which onDestroy unregisters.
 * onCreateView binds the layout, runs subclass setup and routes the model's UI events to the base
 * display methods.
 */
package com.evvelor.baselib.mvvm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.LogUtils

abstract class BaseBVMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseBindFragment<B>() {

    lateinit var viewModel: VM
        private set

    var viewModelStoreOwnerIsFragment: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This resets the flag to true just before injectViewModel reads it, so setting the field
        // earlier has no effect. For activity scope, a subclass must override
        // initViewModelStoreOwnerIsFragment.
        initViewModelStoreOwnerIsFragment(true)
        injectViewModel()
        context?.registerReceiver(
            broadcastReceiver, IntentFilter().apply {
                addAction("android.intent.action.TIME_SET")
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        refreshCurrentState(3)
        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        initInternalObserver()
        excuteLazyInit(false)
        return getRootView()
    }

    protected abstract fun createViewModel(): VM

    protected fun injectViewModel() {
        val vm = createViewModel()
        // With activity scope, the model outlives this fragment and is shared with any fragment in
        // that activity that uses the same class. With fragment scope, it is cleared along with
        // this fragment.
        val viewModelStoreOwner: ViewModelStoreOwner = if (viewModelStoreOwnerIsFragment) this else requireActivity()
        viewModel = ViewModelProvider(viewModelStoreOwner, BaseViewModel.createViewModelFactory(vm))[vm::class.java]
    }

    open fun initViewModelStoreOwnerIsFragment(viewModelStoreOwnerIsFragment: Boolean = true) {
        this.viewModelStoreOwnerIsFragment = viewModelStoreOwnerIsFragment
    }

    protected fun initInternalObserver() {
        viewModel._loadingEvent.observeNonNull(viewLifecycleOwner) { showLoadingView(it) }
        viewModel._emptyPageEvent.observeNonNull(viewLifecycleOwner) { showEmptyView(it) }
        viewModel._toastEvent.observeNonNull(viewLifecycleOwner) {
            // Each toast is logged before it is shown, which helps trace where it came from.
            LogUtils.d("_toastEvent = $it")
            showToast(it)
        }
        viewModel._pageNavigationEvent.observeNonNull(viewLifecycleOwner) { navigate(it) }
        viewModel._backPressEvent.observeNonNull(viewLifecycleOwner) { backPress(it) }
        viewModel._finishPageEvent.observeNonNull(viewLifecycleOwner) { finishPage(it) }
    }

    // Notifies subclasses when the system time is set
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onTimeChange()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onCreate. If no context is attached at that moment,
        // the call is skipped.
        context?.unregisterReceiver(broadcastReceiver)
    }

    open fun onTimeChange() {

    }


}
