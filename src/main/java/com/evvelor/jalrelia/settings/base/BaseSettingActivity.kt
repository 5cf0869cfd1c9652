/*
 * Base activity for simple setting screens: initialize calls initView and then initClick. It also
 * provides helpers for list layout and BLE connection checks.
 */
package com.evvelor.jalrelia.settings.base

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.R
import com.evvelor.baselib.mvvm.BaseBindActivity

abstract class BaseSettingActivity<B : ViewDataBinding> : BaseBindActivity<B>() {

    override fun setIsHomeActivity(): Boolean = false
    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initClick()
    }

    /**
     * Sets a vertical linear layout and a divider drawn with the color_f3f4f6 resource. If that
     * drawable cannot be resolved, the decoration keeps its default divider. Each call adds
     * another decoration, so calling it twice on one RecyclerView stacks dividers.
     */
    fun initRecycler(context: Context, recycler: RecyclerView) {
        recycler.run {
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.color.color_f3f4f6)
            drawable?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Shows a not-connected toast and returns false when the given model's BLE link is down;
     * otherwise returns true.
     */
    fun switchActionByBle(model: Int): Boolean {
        return if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            false
        } else true
    }

    abstract fun initView()

    abstract fun initClick()
}
