package com.evvelor.remotelinkerlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evvelor.remotelinkerlib.viewmodel.LinkerViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Base of the remote linker pages shown inside the setup screens. The view comes from
 * getLayoutId() through data binding (B is its binding class); a layout without a binding is
 * inflated as it is and binding stays unset. The hooks run in the order initView, initListener,
 * initData once the view exists.
 */
abstract class BaseRemoteLinkerFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
        private set

    val viewModel: LinkerViewModel by lazy {
        ViewModelProvider(this).get(LinkerViewModel::class.java)
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    /**
     * Read on register and on unregister, so it must give the same value for the whole lifetime.
     */
    open fun isRegisterEventBus(): Boolean = false

    /**
     * Same flag as the host setup screen's; false under any other host.
     */
    fun isSupportRMV200(): Boolean =
        (activity as? BaseRemoteLinkerActivity<*>)?.isSupportRMV200 ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b: B? = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        if (b == null) {
            return inflater.inflate(getLayoutId(), container, false)
        }
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initListener()
        initData()
    }

    override fun onDestroyView() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
