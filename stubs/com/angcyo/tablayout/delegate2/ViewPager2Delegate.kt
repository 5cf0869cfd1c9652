// Stand-in for DslTabLayout (com.angcyo.tablayout.delegate2.ViewPager2Delegate): keeps a ViewPager2 page and a
// DslTabLayout selection in step.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate private constructor(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout
) {
    init {
        val previous = tabLayout.tabLayoutConfig.onSelectIndexChange
        // Page sync is chained onto the listener present at install time, so assigning
        // onSelectIndexChange later drops it. The library drives its delegate apart from that
        // listener.
        tabLayout.tabLayoutConfig.onSelectIndexChange = { from, list, reselect, fromUser ->
            previous(from, list, reselect, fromUser)
            val to = list.lastOrNull() ?: -1
            if (fromUser && to >= 0 && viewPager.currentItem != to) viewPager.setCurrentItem(to, true)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentItem(position, notify = true, fromUser = false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout): ViewPager2Delegate =
            ViewPager2Delegate(viewPager, tabLayout)
    }
}
