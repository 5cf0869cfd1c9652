/*
 * Setup failure screen that shows one failure fragment, chosen by the "type" extra, in
 * fl_container. The "data" reset flag from the intent is passed into each fragment's arguments
 * under the same key. actionStart is the entry point that writes both extras. The screen
 * subscribes to EventActionBus and closes when the finish-progress action arrives.
 */
package com.evvelor.remotelinkerlib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.EventActionBus
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.ActivitySetupFailedReasonBinding
import com.evvelor.remotelinkerlib.fragment.ConnectingLinkerFailedFragment
import com.evvelor.remotelinkerlib.fragment.ConnectingWifiFailedFragment
import com.evvelor.remotelinkerlib.fragment.RegisteringLinkerServerFailedFragment
import com.evvelor.remotelinkerlib.fragment.SearchLikerFiledFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetupFailedReasonActivity : BaseRemoteLinkerActivity<ActivitySetupFailedReasonBinding>() {
    /**
     * Read lazily from the intent on first access in initView. If the extra is missing it defaults
     * to 1, which selects the search failure fragment.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }
    /**
     * The reset flag uses the key "data", the same key that is later placed in each fragment's
     * Bundle.
     */
    private val isReset: Boolean by lazy { intent.getBooleanExtra("data", false) }
    override fun getLayoutId(): Int = R.layout.activity_setup_failed_reason

    companion object {
        /**
         * The keys written here must match those read by the type and isReset properties.
         */
        fun actionStart(context: Context, type: Int = 1, isReset: Boolean = false) {
            val intent = Intent(context, SetupFailedReasonActivity::class.java)
            intent.putExtra("data", isReset)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }

    override fun initView() {
        setCurrentView(type)
    }

    private fun setCurrentView(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Values 2 and 3 both show ConnectingLinkerFailedFragment. Any value outside 1 to 5 adds
        // no fragment, but the empty transaction is still committed.
        when (index) {
            1 -> {
                transaction.replace(
                    R.id.fl_container, SearchLikerFiledFragment().apply {
                        val bun = Bundle()
                        bun.putBoolean("data", isReset)
                        arguments = bun
                    }
                )
            }

            2 -> {
                transaction.replace(
                    R.id.fl_container, ConnectingLinkerFailedFragment().apply {
                        val bun = Bundle()
                        bun.putBoolean("data", isReset)
                        arguments = bun
                    }
                )
            }

            3 -> {
                transaction.replace(
                    R.id.fl_container, ConnectingLinkerFailedFragment().apply {
                        val bun = Bundle()
                        bun.putBoolean("data", isReset)
                        arguments = bun
                    }
                )
            }

            4 -> {
                transaction.replace(
                    R.id.fl_container, ConnectingWifiFailedFragment().apply {
                        val bun = Bundle()
                        bun.putBoolean("data", isReset)
                        arguments = bun
                    }
                )
            }

            5 -> {
                transaction.replace(
                    R.id.fl_container, RegisteringLinkerServerFailedFragment().apply {
                        val bun = Bundle()
                        bun.putBoolean("data", isReset)
                        arguments = bun
                    }
                )
            }
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    /**
     * Returns true so the onEventBus subscriber below can be registered.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventActionBus: EventActionBus) {
        // Every other action is ignored.
        if (eventActionBus.action == EventAction.FINISH_PROGRESS_TIP_ACTIVITY) {
            finish()
        }
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding!!.toolbar
    }

}
