/*
 * Sets an activity's content through data binding and connects a shared toolbar layout to the base
 * class's toolbar setup. initContentView inflates the layout from getLayoutId into binding and
 * makes the activity its lifecycle owner, and onDestroy unbinds it before super runs. The two
 * initBindingToolbar overloads differ only in how the title arrives: the resource-id overload
 * resolves the string and delegates to the String overload, which passes the toolbar binding's
 * views to initToolbar.
 */
package com.evvelor.baselib.mvvm

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding

abstract class BaseBindActivity<B : ViewDataBinding> : BaseActivity() {

    /**
     * Assigned only in injectDataBinding, so reading it before initContentView has run throws
     * UninitializedPropertyAccessException; the private setter keeps subclasses from swapping it.
     */
    lateinit var binding: B
        private set

    override fun initContentView() {
        injectDataBinding()
    }

    protected fun injectDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed and the views would not update.
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        // Unbinding comes before super so the binding's listeners are released while the activity
        // is still intact.
        binding.unbind()
        super.onDestroy()
    }

    fun initBindingToolbar(
        toolbarBinding: BaseLayoutSecondToolbarBinding,
        title: String = "",
        isOnlyFinish: Boolean = true,
        ivBackAction: () -> Unit = {},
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
            title,
            toolbarBinding.ivBack,
            isOnlyFinish,
            ivBackAction,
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
        @StringRes titleRes: Int = 0,
        isOnlyFinish: Boolean = true,
        ivBackAction: () -> Unit = {},
        hasIvRight: Boolean = false,
        @DrawableRes ivRightResId: Int = 0,
        ivRightAction: () -> Unit = {},
        ivRightVisibleNow: Boolean = true,
        hasTvRight: Boolean = false,
        @StringRes tvRightResId: Int = 0,
        tvRightAction: () -> Unit = {},
        tvRightVisibleNow: Boolean = true
    ) {
        // Zero is never a valid resource id and getString(0) would throw, so the default titleRes
        // gives a blank title instead; a String or Int second argument picks the overload.
        val title = if (titleRes != 0) getString(titleRes) else ""
        initBindingToolbar(
            toolbarBinding,
            title,
            isOnlyFinish,
            ivBackAction,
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
