/*
 * Inflates a fragment's view through data binding and feeds it into the base fragment's setup
 * steps. onCreateView runs a fixed sequence: refreshCurrentState(3), inflation into binding and
 * rootView, initialize with the saved state, then excuteLazyInit(false), and it returns rootView.
 * onDestroyView unbinds the binding, and bindingIsInitialized lets callers check whether binding
 * has been assigned before they read it. The toolbar overloads mirror the activity's but take a
 * required onClickBack action in place of an isOnlyFinish flag.
 */
package com.evvelor.baselib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding

abstract class BaseBindFragment<B : ViewDataBinding> : BaseFragment() {

    lateinit var binding: B
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        refreshCurrentState(3)
        // Must run before initialize, because this is where binding and rootView get their values,
        // and the returned rootView depends on that assignment.
        injectDataBinding(inflater, container)
        initialize(savedInstanceState)
        excuteLazyInit(false)
        return rootView
    }

    /**
     * An override must still assign binding and rootView, since onCreateView returns rootView and
     * onDestroyView unbinds binding.
     */
    protected open fun injectDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Passing false for attachToParent means container only supplies layout params; the
        // fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(),
            container, false
        )
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    fun bindingIsInitialized(): Boolean {
        // isInitialized on a lateinit property can only be checked where its backing field is
        // visible, so subclasses and other callers rely on this method.
        return ::binding.isInitialized
    }

    fun initBindingToolbar(
        toolbarBinding: BaseLayoutSecondToolbarBinding,
        titleText: String = "",
        onClickBack: () -> Unit,
        hasIvRight: Boolean = false,
        @DrawableRes ivRightResId: Int = 0,
        ivRightAction: () -> Unit = {},
        ivRightVisibleNow: Boolean = true,
        hasTvRight: Boolean = false,
        @StringRes tvRightResId: Int = 0,
        tvRightAction: () -> Unit = {},
        tvRightVisibleNow: Boolean = true
    ) {
        initToolbar(
            toolbarBinding.tvTitle,
            titleText,
            toolbarBinding.ivBack,
            onClickBack,
            if (hasIvRight) toolbarBinding.ivRight else null,
            ivRightResId,
            ivRightAction,
            ivRightVisibleNow,
            if (hasTvRight) toolbarBinding.tvRight else null,
            tvRightResId,
            tvRightAction,
            tvRightVisibleNow
        )
    }

    fun initBindingToolbar(
        toolbarBinding: BaseLayoutSecondToolbarBinding,
        @StringRes titleResId: Int = 0,
        onClickBack: () -> Unit,
        hasIvRight: Boolean = false,
        @DrawableRes ivRightResId: Int = 0,
        ivRightAction: () -> Unit = {},
        ivRightVisibleNow: Boolean = true,
        hasTvRight: Boolean = false,
        @StringRes tvRightResId: Int = 0,
        tvRightAction: () -> Unit = {},
        tvRightVisibleNow: Boolean = true
    ) {
        // Resource id 0 falls back to a blank title, because getString(0) would throw; onClickBack
        // has no default, so callers that skip the title must name it.
        val titleText = if (titleResId != 0) getString(titleResId) else ""
        initBindingToolbar(
            toolbarBinding,
            titleText,
            onClickBack,
            hasIvRight,
            ivRightResId,
            ivRightAction,
            ivRightVisibleNow,
            hasTvRight,
            tvRightResId,
            tvRightAction,
            tvRightVisibleNow
        )
    }
}
