// Stand-in for DslTabLayout (com.angcyo.tablayout.DslTabLayout): a row of tab views (its children, declared in the
// layout) of which one is selected by a click or by code.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Selection settings and callbacks. */
    var tabLayoutConfig: DslTabLayoutConfig = DslTabLayoutConfig()

    /** The selected tab, -1 before any selection. */
    var currentItemIndex: Int = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindChildren()
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0, notify = false, fromUser = false)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        bindChildren()
    }

    private fun bindChildren() {
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { setCurrentItem(i, notify = true, fromUser = true) }
        }
    }

    /** Changes the tab layout's configuration in place. */
    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    /** Selects the tab at index; notify reports the change to the config's listener. */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        if (from == index) return
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) tabLayoutConfig.onSelectIndexChange(from, listOf(index), false, fromUser)
    }
}

/** Selection callbacks of a DslTabLayout. */
open class DslTabLayoutConfig {

    /** fromIndex, selected indexes, reselect, fromUser. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
        @JvmName("assignOnSelectIndexChange") set

    fun setOnSelectIndexChange(listener: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        onSelectIndexChange = listener
    }
}

/** Changes the tab layout's configuration in place (the importable form). */
fun DslTabLayout.configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
    tabLayoutConfig.config()
}
