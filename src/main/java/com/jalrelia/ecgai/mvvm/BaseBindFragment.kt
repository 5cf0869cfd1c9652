/*
 * Inflates a fragment's layout with data binding, keeps its root in rootView and unbinds when the
 * view is destroyed.
 */
package com.jalrelia.ecgai.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindFragment<B : ViewDataBinding> : BaseFragment() {

    protected lateinit var binding: B
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCurrentState(3)

        // A view that was already built is handed back as is, skipping inflation and initialize.
        rootView?.let {
            return@onCreateView it
        }

        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        excuteLazyInit(false)
        return rootView ?: return rootView
    }

    protected open fun injectDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

}
