/*
 * Base for the app's screens that sets up each one in a fixed order during onCreate. It registers
 * with ActivityManager, injects the shared view model and reads the subclass hooks, then sets the
 * theme mode, content view and status bar before handing off to initialize. The ViewBehavior
 * overrides send toasts, the loading dialog and navigation through shared helpers. Lifecycle
 * callbacks keep isActive and the keep-screen-on flag in step with visibility. A home activity
 * intercepts the back key and exits through ActivityManager only after two presses within two
 * seconds.
 */
package com.evvelor.baselib.mvvm

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.R
import com.evvelor.baselib.mvvm.share.VMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.StatusBarUtils
import com.evvelor.baselib.utils.SystemUtils
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.singleClick
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 功能描述：Activity基类，提供沉浸式状态栏、Toolbar初始化等功能。
 */
abstract class BaseActivity : AppCompatActivity(),ViewBehavior,KoinComponent  {

    //主界面：应用只有一个栈中包含home Activity的时候，需要处理：按两次返回键退出APP
    var isHomeActivity = false

    /**
     * Nothing in this class assigns this field directly; reading it before injection fills it
     * throws UninitializedPropertyAccessException, which appShareVMIsInitialized lets callers
     * check first.
     */
    @VMScope(scopeName = "AppShareViewModel")
    lateinit var appShareVM: AppShareViewModel

    //是否需要屏幕常亮
    var isKeepScreenOn = false

    //当前系统主题：true深色 false浅色
    var isNightMode = false

    //是否是活跃状态
    var isActive = false

    /**
     * Resolved from Koin lazily, on first access rather than at construction.
     */
    val dataStoreUtils: DataStoreUtils by inject()

    /**
     * 禁用系统自动填充功能
     */
    private fun disableAutoFill() {
            // Excludes the decor view and every descendant from autofill, so no field in any
            // subclass layout is offered for filling.
            window.decorView.setImportantForAutofill(
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("Base Activity ${localClassName} onCreate")
        FirebaseUtil.crashInfoLog(this::class.java,"onCreate")
        disableAutoFill()
        // Runs before initialize, so subclasses can use appShareVM from their initialize code.
        initShareViewModel(savedInstanceState)
        ActivityManager.getInstance().addActivity(this)
        // Both hooks are read once here; a subclass changing its answer later has no effect on
        // this instance.
        isHomeActivity = setIsHomeActivity()
        isKeepScreenOn = setKeepScreenOn()
        //是否强制白天模式，（一些特定情况）
        val onlyLightAppTheme = onlyLightAppTheme()
        if (onlyLightAppTheme) {
            // Affects only this activity's delegate, not the app-wide default night mode.
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        //当前是否为深色模式
        val uiMode = resources.configuration.uiMode
        // The mask keeps only the night bits; e.g. uiMode 0x21 & 0x30 gives 0x20, which equals
        // UI_MODE_NIGHT_YES, so isNightMode becomes true.
        isNightMode = ((uiMode.and(Configuration.UI_MODE_NIGHT_MASK))== Configuration.UI_MODE_NIGHT_YES)
        // The content view is in place before the status bar setup and initialize, so subclasses
        // can look up views inside initialize.
        initContentView()
        initStatusBar()
        initialize(savedInstanceState)
    }

    open fun initShareViewModel(savedInstanceState: Bundle?) {
        injectShareViewModel(this)
    }

    /**
     * 设置沉浸式状态栏
     */
    open fun initStatusBar() {
        val statusBarColor = setStatusBarColor()
        // 0 selects the default resource color; dark status bar icons are chosen only when that
        // color is exactly white, any other shade gets light icons.
        if (statusBarColor == 0) {
            val defaultStatusBarColor = getColor(R.color.new_default_second_toolbar_color)
            val isDark = defaultStatusBarColor == Color.WHITE
            ImmersionBar.with(this)
                .fitsSystemWindows(true)// 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.new_default_second_toolbar_color)
                .statusBarDarkFont(isDark)
                .init()
        }else{
            // The subclass value goes to the same statusBarColor overload that receives the
            // resource id above; icons stay light on this path.
            ImmersionBar.with(this)
                .fitsSystemWindows(true)// 使用该属性,必须指定状态栏颜色
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(false)
                .init()
        }
    }


    @LayoutRes
    protected  open fun initContentView() {
        setContentView(getLayoutId())
    }

    /**
     * 是否强制单一主题模式：只进行浅色模式（一些特殊页面）
     */
    open fun onlyLightAppTheme(): Boolean {
        return false
    }

    /**
     * Used by initContentView for setContentView unless a subclass overrides that method.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Called last in onCreate, after the content view and status bar are ready.
     */
    protected abstract fun initialize(savedInstanceState: Bundle?)

    /**
     * 设置StatusBar颜色块，如果为0，使用默认的Toolbar颜色 , 设置成白色状态栏，图标则为黑色
     */
    protected abstract fun setStatusBarColor() : Int

    /**
     * Toast提示，默认使用ToastUtils类显示
     */
    fun showToast(text: String, showLong: Boolean=false) {
        showToast(ToastEvent(content = text,showLong = showLong))
    }

    /**
     * Toast提示，默认使用ToastUtils类显示
     */
    fun showToast(@StringRes resId: Int, showLong: Boolean=false) {
        showToast(ToastEvent(contentResId = resId,showLong = showLong))
    }

    override fun showToast(event: ToastEvent){
        // Direct content wins over the resource id; a null or 0 id yields "", e.g.
        // ToastEvent(contentResId = 0) ends up empty and is skipped below.
        val text: String? = event.content ?: if(event.contentResId != null && event.contentResId!=0) {
            getString(event.contentResId!!)
        }else{
            ""
        }
        // Empty text and any text containing "Job was cancelled" produce no toast at all.
        if (text.isNullOrEmpty()  || text.contains("Job was cancelled"))
            return
        // The icon is set when given and cleared otherwise.
        event.leftIcon?.let { ToastUtils.getDefaultMaker().setLeftIcon(it) }
            ?: ToastUtils.getDefaultMaker().setLeftIcon(null as Drawable?)
        // showLong only picks the duration; the same default maker and icon setting apply to both.
        if (event.showLong) {
            ToastUtils.showLong(text)
        }else {
            ToastUtils.showShort(text)
        }

    }

    override fun showLoadingView(isShow : Boolean,data:String){
        if (isShow)
            // The loading dialog is told whether the status bar is light, which the dialog helper
            // receives alongside the message.
            DialogUtils.showGlobalLoading(this,data, StatusBarUtils.isLightStatusBars(this))
        else
            DialogUtils.closeGlobalLoading()
    }

    override fun showLoadingView(isShow : Boolean){
        showLoadingView(isShow,"")
    }

    override fun showEmptyView(isShow : Boolean){
    }

    override fun navigate(page: Any){
        // page must be a Class; any other type throws ClassCastException before the activity
        // starts.
        val intent = Intent(this, page as Class<*>)
        startActivity(intent)
    }

    override fun backPress(arg: Any?){
        onBackPressed()
    }

    override fun finishPage(arg: Any?){
        finish()
    }

    fun navigate(page: Any,bundle: Bundle){
        val intent = Intent(this, page as Class<*>)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun navigate(page: Any,value:Boolean){
        val intent = Intent(this, page as Class<*>)
        // The target reads the Boolean under the key "values".
        intent.putExtra("values",value)
        startActivity(intent)
    }

    fun navigate(page: Any,value:String){
        val intent = Intent(this, page as Class<*>)
        // The String goes under the same "values" key as the Boolean overload, so the receiver
        // must know which type to read.
        intent.putExtra("values",value)
        startActivity(intent)
    }

    fun navigate(page: Any,value:Int){
        val intent = Intent(this, page as Class<*>)
        // Int values go under "type", not "values".
        intent.putExtra("type",value)
        startActivity(intent)
    }

    /**
     * 初始化Toolbar
     * @param ivBackAction 左边操作事件，默认直接finish
     */
    fun initToolbar(
        tvTitle: TextView, title : String=""  ,ivBack : ImageView,
        isOnlyFinish:Boolean=true,ivBackAction :()->Unit = {} ,
        ivRight : ImageView?=null, @DrawableRes ivRightResId : Int=0, ivRightAction :()->Unit = {},ivRightVisibleNow:Boolean=true,
        tvRight : TextView?=null, @StringRes tvRightTextResId : Int=0, tvRightAction :()->Unit = {}, tvRightVisibleNow:Boolean=true
        ) {
        tvTitle.text =  title
        // The right icon is configured only when both the view and a nonzero resource are given;
        // otherwise the view is left exactly as inflated.
        if (ivRightResId!=0 && ivRight!=null) {
            ivRight.setImageResource(ivRightResId)
            ivRight.visibility = if(ivRightVisibleNow) View.VISIBLE else View.GONE
            ivRight.singleClick {
                ivRightAction()
            }
        }
        // Same rule as the icon: a 0 text resource or null view leaves tvRight untouched.
        if (tvRightTextResId!=0 && tvRight!=null)  {
            tvRight.text = getString(tvRightTextResId)
            tvRight.visibility = if(tvRightVisibleNow) View.VISIBLE else View.GONE
            tvRight.singleClick {
                tvRightAction()
            }
        }
        // With the default isOnlyFinish the back icon just finishes the page and ivBackAction is
        // ignored.
        ivBack.singleClick {
            if (isOnlyFinish) {
                finishPage(null)
            }else
                ivBackAction()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("Base Activity${localClassName}  onResume")
        FirebaseUtil.crashInfoLog(this::class.java,"onResume")
        isActive=true
        // The flag is added on every resume and removed in onPause, so the screen stays on only
        // while this screen is in the foreground.
        if (isKeepScreenOn) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Phones are locked to portrait on each resume; tablets keep whatever orientation the
        // system gives.
        if (!SystemUtils.isPad(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("Base Activity${localClassName}  onPause")
        FirebaseUtil.crashInfoLog(this::class.java,"onPause")
        isActive=false
        // Cleared unconditionally, so it also removes the flag if anything else had set it.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only this two-argument overload is overridden, so isActive is reset only on saves that pass
     * a PersistableBundle.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        LogUtils.d("Base Activity${localClassName}  onSaveInstanceState")
        isActive=false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtils.d("Base Activity${localClassName}  onRestoreInstanceState")
        isActive=true
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("Base Activity${localClassName}  onDestroy")
        FirebaseUtil.crashInfoLog(this::class.java,"onDestroy")
        if (isKeepScreenOn) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        ActivityManager.getInstance().removeActivity(this)
        // Closes any global loading dialog so it does not outlive this screen.
        showLoadingView(false)
    }


    /**
     * 是否启用双击back退出app
     */
    open fun canExitApp(): Boolean {
        return true
    }


    /**
     * 当canExitApp时，主界面back键事件触发调用此方法
     */
    open fun onExitApp() {}



    /**
     * 双次点击退出
     */
    private var isOnKeyBacking = false
    private var mBackToast : Toast?=null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private val mHandler = Handler()
    /**
     * Ends the two-second window and hides the prompt if it is still visible.
     */
    private val onBackTimeRunnable = Runnable { isOnKeyBacking = false
        mBackToast?.cancel() }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only home activities take over the back key; backPressed returns true, so the event is
        // consumed and the default back handling never runs.
        return if (!isHomeActivity) {
            super.onKeyDown(keyCode, event)
        }else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backPressed()
            }else {
                super.onKeyDown(keyCode, event)
            }
        }

    }

    //此方法设置是否为主界面
     protected open fun setIsHomeActivity() : Boolean {
     return false
    }

    //此方法设置是否屏幕常亮
    protected open fun setKeepScreenOn() : Boolean {
        return false
    }

    /**
     * Two states: the first press arms the flag, shows the prompt and schedules a reset after 2000
     * ms; a second press inside the window cancels the reset and exits if canExitApp allows. E.g.
     * presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s just re-arm.
     */
    fun backPressed(): Boolean {
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable)
            mBackToast?.cancel()
            if (canExitApp()) {
                isOnKeyBacking = false
                exitApp()
            } else {
                isOnKeyBacking = false
            }
        } else {
            isOnKeyBacking = true
            // The prompt toast is created once and reused for later presses.
            if (mBackToast == null) {
                mBackToast = Toast.makeText(applicationContext, com.evvelor.common.R.string.press_again_to_exit, Toast.LENGTH_SHORT)
            }
            mBackToast?.show()

            //两秒后隐藏
            mHandler.postDelayed(onBackTimeRunnable,  2000)
        }

        // Always true, whether the press armed, exited or disarmed.
        return true
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // The subclass hook runs before ActivityManager closes the activities.
        onExitApp()
        ActivityManager.getInstance().appExit()
    }

    /**
     * appShareVM 是否已初始化
     */
    fun appShareVMIsInitialized() : Boolean {
         return  this::appShareVM.isInitialized
    }
    /**
     * switchActionByBle : 对ble进行异常检查，是否能进行ble相关操作
     * @param model : 需要进行操作的ble 设备型号
     * @param disconnectMsg : 断开连接时toast的文本，0为使用默认的文本
     */
    fun switchActionByBle(model: Int, disconnectMsg: Int=0) : Boolean {
        // Requires appShareVM to be initialized; a disconnectMsg of 0 selects the default string,
        // any other value is used as a string resource id, and true is returned only when
        // connected.
        return if ( !appShareVM.isBleConnected(model)) {
            showToast(
                if (disconnectMsg == 0) com.evvelor.common.R.string.ble_not_connected
                else disconnectMsg
            )
            false
        }else{
            true
        }
    }


}
