/*
 * Shows a reminder screen with a toolbar and two tabs, each holding a task list fragment inside a
 * ViewPager2. The back button closes the screen, and the right button opens the add-task screen. A
 * tab delegate links the tab layout to the pager, so selecting a tab and swiping between pages
 * stay in step.
 */
package com.evvelor.jalrelia.health.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityMyTaskBinding
import com.evvelor.jalrelia.health.fragment.TaskListFragment
import com.evvelor.jalrelia.health.viewmodel.MyTaskVieModel

class MyTaskActivity : BaseBVMActivity<ActivityMyTaskBinding, MyTaskVieModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_task
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun createViewModel(): MyTaskVieModel {
        return MyTaskVieModel()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.my_reminder)
        binding.toolbar.ivRight.setImageResource(R.drawable.icon_add)
        binding.toolbar.ivRight.visibility = View.VISIBLE
        binding.toolbar.ivRight.singleClick {
            startActivity(Intent(this, AddTaskListActivity::class.java))
        }
        ViewPager2Delegate.install(binding.viewpager2, binding.tabLayout)
        // The adapter is built on this activity, so its fragments live in this activity's fragment
        // manager and follow its lifecycle.
        binding.viewpager2.adapter = ViewPager2Adapter(this)

    }

    inner class ViewPager2Adapter(private val fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Page 0 gets list argument 1 and page 1 gets argument 2. With an item count of 2, only
         * these two positions are requested.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TaskListFragment.newInstance(1)
                1 -> TaskListFragment.newInstance(2)
                else -> TaskListFragment.newInstance(1)
            }
        }

    }
}
