/*
 * Gives fragments a shared base that inflates the layout from getLayoutId, calls initialize on the
 * new view, and offers toast, navigation, loading-dialog and toolbar helpers. Each lifecycle
 * callback records a stage number in currentState and then calls excuteLazyInit. excuteLazyInit
 * runs lazyInit once, when lazy loading is on, the fragment counts as visible and the stage has
 * reached onResume. Visibility comes from isHidden, or from setUserVisibleHint once that has been
 * called. onDestroyView clears the flags, so lazyInit runs again for the next view.
 */
package com.evvelor.baselib.mvvm

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mvvm.share.VMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.StatusBarUtils
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.singleClick
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseFragment : Fragment(), ILazyLoad, ViewBehavior, KoinComponent {
    // 生命周期阶段：1 onAttach，2 onCreate，3 onCreateView，4 onActivityCreated，5 onStart，6 onResume
    var currentState = 5
    @JvmField protected var rootView: View? = null
    val dataStoreUtils: DataStoreUtils by inject()
        /**
         * Until setUserVisibleHint is called, every lazy-load check recomputes this from isHidden.
         * After that, only setUserVisibleHint and onHiddenChanged change it.
         */
        var isVisibleToUser = false  //判断是否已显示，配合isOpenLazyInit，可能setUserVisibleHint或者onHiddenChanged多次调用



    /**
     * Makes lazyInit run at most once per view; onDestroyView resets it.
     */
    private var hasLazyInit = false
    /**
     * Filled by injectShareViewModel during onCreate; use appShareVMIsInitialized to test it
     * before reading it from code that may run earlier.
     */
    @VMScope(scopeName = "AppShareViewModel")
    lateinit var appShareVM: AppShareViewModel

    /**
     * Once true, excuteLazyInit stops deriving visibility from isHidden, so the visibility given
     * by setUserVisibleHint is not overwritten.
     */
    private var isCallUserVisibleHint = false //setUserVisibleHint方法是否被调用过

    protected fun getRootView(): View? {
        return rootView
    }

    protected fun setRootView(view: View) {
        rootView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(this::class.java.toString() + "  onCreate")
        initShareViewModel()
        refreshCurrentState(2)
        // The state here is 2, below 6, so this call can only update isVisibleToUser, never start
        // lazyInit.
        excuteLazyInit(false)
    }

/**
 * Defaults to on. Call openLazyInit(false) before onResume to stop lazyInit from ever running
 * through excuteLazyInit.
 */
private var isOpenLazyInit = true
protected fun openLazyInit(isOpen:Boolean){
    isOpenLazyInit=isOpen
}

    open fun initShareViewModel() {
        injectShareViewModel( )
    }

    override fun onStart() {
        super.onStart()
        LogUtils.i(this::class.java.toString() + "  onStart")
        // Going back through onStart drops the state to 5, so a visibility change between onStart
        // and onResume does not start lazyInit.
        refreshCurrentState(5)
        excuteLazyInit(false)
    }

    override fun onResume() {
        LogUtils.i(this::class.java.toString() + "  onResume")
        super.onResume()
        refreshCurrentState(6)
        // First point where the state reaches 6. A fragment that is shown and not hidden runs
        // lazyInit here. A fragment added hidden waits until onHiddenChanged(false).
        excuteLazyInit(false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        refreshCurrentState(1)
        excuteLazyInit(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.i(this::class.java.toString() + "  onCreateView")
        FirebaseUtil.crashInfoLog(this::class.java,"onCreateView")

        refreshCurrentState(3)
        // attachToRoot is false because the fragment manager attaches the returned view.
        // initialize runs right after, so subclasses can look up views there.
        rootView = inflater.inflate(getLayoutId(), container, false)
        initialize(savedInstanceState)
        excuteLazyInit(false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.i(this::class.java.toString() + "  onActivityCreated")
        refreshCurrentState(4)
        excuteLazyInit(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.d(this::class.java.toString() + "  setUserVisibleHint")
        this.isVisibleToUser = isVisibleToUser
        isCallUserVisibleHint = true
        // Passing true keeps excuteLazyInit from replacing the visibility just stored with
        // !isHidden.
        excuteLazyInit(true)
    }

    //重入条件x： onResume  setUserVisibleHint isHidden
    protected fun excuteLazyInit(callInUserVisibleHint:Boolean) {
        //isVisibleToUser是否可见 在显示（show）或者隐藏（hide）的时候也会被调用多次
        if (!callInUserVisibleHint && !isCallUserVisibleHint) {
            isVisibleToUser = !isHidden
        }
        //自选择是否使用懒加载，且懒加载未完成，并确保Fragment已经完全显示
        if (isOpenLazyInit && !hasLazyInit && isVisibleToUser && currentState >= getLazyLoadtState()) {
            // The flag is set before the call, so an excuteLazyInit reached from inside lazyInit
            // does not start it a second time.
            hasLazyInit = true
            lazyInit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i(this@BaseFragment::class.java.toString() + "  onHiddenChanged")
        isVisibleToUser = !hidden
        excuteLazyInit(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d(this::class.java.toString() + "  onDestroyView")
        // Resetting these lets the next onCreateView cycle derive visibility from isHidden again
        // and run lazyInit for the new view.
        hasLazyInit = false
        isVisibleToUser = false
        isCallUserVisibleHint = false
    }

    override fun lazyInit() {}

    /**
     * 懒加载需要Fragment初始化到的阶段（onResume）
     */
    protected fun getLazyLoadtState(): Int = 6

    protected fun refreshCurrentState(state: Int) {
        currentState = state
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @UiThread
    protected abstract fun initialize(savedInstanceState: Bundle?)

    protected fun showToast(text: String, showLong: Boolean = false) {
        showToast(ToastEvent(content = text, showLong = showLong))
    }

    protected fun showToast(@StringRes resId: Int, showLong: Boolean = false) {
        showToast(ToastEvent(contentResId = resId, showLong = showLong))
    }

    override fun showToast(event: ToastEvent) {
        context ?: return
        // Text in content wins. Otherwise a non-zero resource id is resolved to a string. A zero
        // or missing id gives an empty string, which the next check drops.
        val content = event.content ?: event.contentResId?.let { if (it != 0) getString(it) else "" } ?: ""
        // Empty messages and any message containing the "Job was cancelled" text are dropped
        // without a toast.
        if (content.isEmpty() or content.contains("Job was cancelled"))
            return
        // The default maker is shared across toasts, so the icon is cleared when the event has
        // none; otherwise an earlier toast's icon would be reused.
        event.leftIcon?.let { ToastUtils.getDefaultMaker().setLeftIcon(it) }
            ?: ToastUtils.getDefaultMaker().setLeftIcon(null as Drawable?)
        if (event.showLong) ToastUtils.showLong(content) else ToastUtils.showShort(content)
    }

    override fun navigate(page: Any) {
        context?.let {
            // page must be a Class, or the cast throws. When the fragment has no context, nothing
            // is started.
            val intent = Intent(it, page as Class<*>)
            startActivity(intent)
        }
    }

    fun navigate(page: Any, value: Boolean) {
        context?.let {
            val intent = Intent(it, page as Class<*>)
            // The target activity must read this extra under the same "values" key. The overloads
            // below use "data" for the second string and "object" for a Serializable.
            intent.putExtra("values", value)
            startActivity(intent)
        }
    }

    fun navigate(page: Any, value: String) {//普通字符串参数传递
        context?.let {
            val intent = Intent(it, page as Class<*>)
            intent.putExtra("values", value)
            startActivity(intent)
        }
    }

    fun navigate(page: Any, value: String, data: String) {//传递两个字符串参数
        context?.let {
            val intent = Intent(it, page as Class<*>)
            intent.putExtra("values", value)
            intent.putExtra("data", data)
            startActivity(intent)
        }
    }

    fun navigate(page: Any, any: Serializable) {//传递生产对象参数(实体类放第二位)
        context?.let {
            val intent = Intent(it, page as Class<*>)
            intent.putExtra("object", any)
            startActivity(intent)
        }
    }

    fun navigate(page: Any, bundle: Bundle) {//传递bundle参数
        context?.let {
            val intent = Intent(it, page as Class<*>)
            // The bundle's entries are copied into the intent extras with their own keys, not
            // under "values".
            intent.putExtras(bundle)
            startActivity(intent)

        }

    }

    override fun backPress(arg: Any?) {
        activity?.onBackPressed()
    }

    override fun finishPage(arg: Any?) {
        activity?.finish()
    }

    override fun showEmptyView(isShow: Boolean) {
    }

    override fun showLoadingView(isShow: Boolean) {
        // Launching on the main dispatcher lets this be called from any thread. The job belongs to
        // lifecycleScope, so it is dropped if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingView(isShow, "")
        }

    }

    override fun showLoadingView(isShow: Boolean, data: String) {
        // Showing needs the host activity and does nothing without one. Closing goes through
        // DialogUtils.closeGlobalLoading and does not need it.
        if (isShow) {
            activity?.let {
                DialogUtils.showGlobalLoading(it, data, StatusBarUtils.isLightStatusBars(it))
            }
        } else {
            DialogUtils.closeGlobalLoading()
        }
    }

    private var loadingDialog: BasePopupView? = null

    fun appShareVMIsInitialized(): Boolean {
        return this::appShareVM.isInitialized
    }

    /**
     * Activity是否存活
     */
    fun activityIsActive(): Boolean {
        // Returns true only when the host is a BaseActivity whose isActive is true. No host, or
        // any other activity type, gives false.
        return when (activity) {
            is BaseActivity -> {
                (activity as BaseActivity).isActive
            }

            else -> {
                false
            }
        }
    }

    /**
     * 一行代码快速实现 toolbar 显示 title，返回按钮，右边功能按钮
     *  tv_title_content
     * toolbar_img_back
     * toolbar_img_right
     * toolbar_tv_right
     */
    fun initToolbar(
        tvTitle: TextView,
        title: String = "",
        ivBack: ImageView,
        onClickBack: () -> Unit,
        ivRight: ImageView? = null,
        @DrawableRes ivRightResId: Int = 0,
        ivRightAction: () -> Unit = {},
        ivRightVisibleNow: Boolean = true,
        tvRight: TextView? = null,
        @StringRes tvRightTextResId: Int = 0,
        tvRightAction: () -> Unit = {},
        tvRightVisibleNow: Boolean = true,
    ) {
        // The title is always set, even to the empty default.
        tvTitle.text = title
        // 可选实现 右上图片 按钮功能
        if (ivRightResId != 0 && ivRight != null) {
            ivRight.setImageResource(ivRightResId)
            ivRight.visibility = if (ivRightVisibleNow) View.VISIBLE else View.GONE
            ivRight.singleClick { ivRightAction() }
        }
        // 可选实现 右上Tv 按钮功能
        if (tvRightTextResId != 0 && tvRight != null) {
            tvRight.text = getString(tvRightTextResId)
            tvRight.visibility = if (tvRightVisibleNow) View.VISIBLE else View.GONE
            tvRight.singleClick { tvRightAction() }
        }
        // The back button uses DebouncedOnClickListener with 500 as its interval, and onClickBack
        // is the only thing it runs.
        ivBack.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                onClickBack()
            }
        })

    }
}
