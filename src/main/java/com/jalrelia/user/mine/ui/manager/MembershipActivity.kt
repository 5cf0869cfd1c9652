/*
 * Shows the membership purchase screen. A pair of tabs switches between a paid and a free view, a
 * SKU list lets the user pick one item, and a WebView shows a benefits page. That page's URL is
 * built from the product detail, the selected tab, device codes and the night-mode flag. The view
 * model's observed product detail, SKU list and purchase result fill the list, load the page and
 * show a success popup. Paying needs a selected SKU, a ticked privacy box, a login and a supported
 * device, and popups route the user elsewhere when one is missing. A separate extension runs a
 * suspend block while a lifecycle owner is resumed, with a cap on attempts.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import coil.load

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.lang
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.databinding.ActivityMembershipBinding
import com.jalrelia.user.login.RegisterEnterActivity
import com.jalrelia.user.mine.dialog.MembershipBuyPopup
import com.jalrelia.user.mine.dialog.MembershipSignUpPopup
import com.jalrelia.user.mine.dialog.MembershipSuccessPopup
import com.jalrelia.user.mine.ui.viewModel.MembershipViewModel

import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MembershipActivity : BaseBVMActivity<ActivityMembershipBinding, MembershipViewModel>(){

    /**
     * Read from the "from" intent extra; 1 or 2 picks which tracking event the purchase observer
     * sends, and any other value sends none.
     */
    private var enterFrom = 0
    private val skuAdapter: SkuAdapter by lazy { SkuAdapter() }

    override fun getLayoutId(): Int = com.jalrelia.user.R.layout.activity_membership

    override fun createViewModel(): MembershipViewModel = MembershipViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        // Only logged-in users trigger the code check on start.
        if (LoginHelper.hasLogin()) {
            viewModel.checkCode()
        }
        enterFrom = intent.getIntExtra("from", 0)
        binding.ivBack.singleClick {
            finish()
        }
        // Logged-in users open the code exchange screen, whose OK result refreshes the expiry text
        // through exchangeSuccess; guests get a sign-up popup that opens registration with
        // REQ_CODE 7, and its second choice does nothing.
        binding.tv.singleClick {
            if (LoginHelper.hasLogin()) {
                //跳转激活码页面
                exchangeSuccess.launch(Intent(this, MembershipExchangeActivity::class.java))
            } else {
                val signUpPopup: BasePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(MembershipSignUpPopup(this))
                (signUpPopup as MembershipSignUpPopup).setOnSelectListener({
                    val intent = Intent(this, RegisterEnterActivity::class.java)
                    intent.putExtra("REQ_CODE", 7)
                    startActivity(intent)
                },{
                }).show()

            }
        }

        // The expiry line is set only when the stored end time string is non-empty, so otherwise
        // the layout's own text stays.
        if (MembershipServiceUtil.getMembershipEndTimeStr(this).isNotEmpty()) {
            val endTime = MembershipServiceUtil.getMembershipEndTimeStr(this)
            binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + endTime
        }
        // Clearing every item's flag before setting the clicked one keeps at most one SKU
        // selected, which tvPay and actionPay rely on when they take the first selected item.
        skuAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as Sku
            adapter.data.forEach {
                (it as Sku).isSelect = false
            }
            item.isSelect = true
            skuAdapter.notifyDataSetChanged()

        }

        binding.rv.setAdapter(skuAdapter)

        binding.tvPrivacy.singleClick {
            MembershipServiceUtil.membershipPopup?.let {
                it.consentAgreementUrl?.let { url ->
                    enterWebViewActivity(url, "")
                }
            }
        }

        // JavaScript must be on for page scripts to reach JsBridge under the name Android.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(JsBridge(), "Android")

        // Nothing happens without a selected SKU. If the privacy box is unticked, a confirm dialog
        // appears; its continue button ticks the box and calls actionPay, and cancel leaves it
        // unticked.
        binding.tvPay.singleClick {
            val sku = skuAdapter.data.firstOrNull {
                (it as Sku).isSelect
            }
            sku?:return@singleClick

            var agree = binding.ckPrivacy.isChecked
            if(!agree){
                //弹窗去同意
                DialogUtils.showCustomizeConfirmVerticalDialog(
                    this,
                    com.evvelor.common.R.string.confirmation_pass,
                    null,
                    com.evvelor.common.R.string.please_read_and_agree,
                    null,
                    com.evvelor.common.R.string.cancel,
                    com.evvelor.common.R.string.continue_pass,
                    {
                        agree = true
                        binding.ckPrivacy.isChecked = true
                        actionPay()
                    })

            }else{
                actionPay()
            }
        }
        // The loader shown here is hidden when the product detail is null, when loadUrl cannot
        // build a URL, or when the WebView finishes a page.
        viewModel.run {
            showLoadingView(true)
            getMaster()
            queryAppProductDetail()

            mProductDetail.observe(this@MembershipActivity) {
                it?.let {
                    // The promotion banner and its end date appear only for a non-empty
                    // promotionUrl; endTime goes through toLong, so it must be a numeric string.
                    if(it.promotionUrl.isNotEmpty()){
                        binding.ivPromotion.isVisible = true
                        binding.ivPromotion.load(it.promotionUrl)

                        binding.endTime.isVisible = true
                        binding.endTime.text= getCountryDayString(it.endTime.toLong())
                    }

                    loadUrl(it)
                } ?: showLoadingView(false)
            }

            skuList.observe(this@MembershipActivity) {
                it?.let {
                    skuAdapter.setList(it)

                    // The pay bar is revealed here only while the member tab is active; after
                    // that, changeTab controls it.
                    if(viewModel.selectTabIsMember){
                        binding.bottom.isVisible = true
                    }
                }
            }

            // A non-null purchase shows the success popup, while the tracking request for
            // enterFrom 1 or 2 is sent on every emission.
            mPurchase.observe(this@MembershipActivity) {
                it?.let {
                    hint(getString(com.evvelor.common.R.string.purchase_success))
                }

                if (enterFrom == 1) {
                    requestBuried(appShareVM, 36)
                } else if (enterFrom == 2) {
                    requestBuried(appShareVM, 37)
                }
            }
        }

        binding.tvPremiumN.singleClick {
            changeTab(true)
        }
        binding.tvFree.singleClick {
            changeTab(false)
        }

        // Page-finish handling is throttled: a finish within 500 ms of the last handled one is
        // ignored. For example, finishes at 1000 ms and 1300 ms hide the loader once.
        binding.webView.webViewClient = object : WebViewClient() {
            private var lastLoadTime = 0L

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if(System.currentTimeMillis() - lastLoadTime < 500) return
                lastLoadTime = System.currentTimeMillis()

                showLoadingView(false) // 页面加载完成，隐藏加载动画
                LogUtils.d("页面加载完成: $url")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // 返回 false，由 WebView 自身继续加载该 URL
                return false
            }
        }
    }

    /**
     * The view model flag is set first because loadUrl reads it to choose ismember=1 or 0; the
     * page is then reloaded only if product detail has already arrived.
     */
    private fun changeTab(isSelectMember:Boolean){
        viewModel.selectTabIsMember = isSelectMember

        binding.clSelectedMembership.isVisible = isSelectMember
        binding.clSelectedFree.isVisible = !isSelectMember

        binding.bottom.isVisible = isSelectMember

        viewModel.mProductDetail.value?.let {
            loadUrl(it)
        }
    }

    private fun loadUrl(purchase: MembershipPopupConfig){
        // Both code lists come from the shared popup config, not from purchase, so until that
        // config is set this method only logs and hides the loader.
        val entranceOxygenMembershipCodes: ArrayList<String>? = MembershipServiceUtil.membershipPopup?.entranceOxygenMembershipCodes
        val entranceEcgMembershipCodes: ArrayList<String>? = MembershipServiceUtil.membershipPopup?.entranceEcgMembershipCodes


        // The URL is built only when the form URL and both code lists are present; otherwise the
        // values are logged, the loading view is hidden and the WebView keeps its current page.
        if (purchase.privilegesFormUrl != null &&
            entranceOxygenMembershipCodes != null &&
            entranceEcgMembershipCodes != null){

            // The build runs in lifecycleScope, so it is dropped if the activity is destroyed; the
            // WebView load itself is done on the main dispatcher.
            lifecycleScope.launch {

                val ismember = "ismember=" + if(viewModel.selectTabIsMember)1 else 0

                val deviceTypes = viewModel.getMemberUrlDeviceType(entranceOxygenMembershipCodes, entranceEcgMembershipCodes)

                // Arrays.toString gives "[1, 2]", and removing the spaces yields devicetype=[1,2].
                val deviceType = "devicetype=" + Arrays.toString(deviceTypes.toIntArray()).replace(" ", "")

                val type = if(isNightMode) 2 else 1

                // Parameters are joined with &, so they follow whatever the form URL ends with.
                // For example, form URL x?a=b, member tab, devices [1,2] and day mode give
                // x?a=b&ismember=1&devicetype=[1,2]&type=1.
                val url = purchase.privilegesFormUrl + "&" + ismember + "&" + deviceType + "&type=" + type

                LogUtils.d("会员权益介绍url $url")
                withContext(Dispatchers.Main){
                    showLoadingView(true)
                    val parseUrl = parseRouter(url)
                    LogUtils.d("加载 $parseUrl")
                    binding.webView.loadUrl(parseUrl)
                }
            }
        }else{
            // Logs the three inputs so that the missing one can be seen.
            LogUtils.d(" " +
                    "${purchase.privilegesFormUrl}, " +
                    "${entranceOxygenMembershipCodes?.joinToString() ?: "null"}, " +
                    "${entranceEcgMembershipCodes?.joinToString() ?: "null"}")
            showLoadingView(false)
        }

    }

    /**
     * Adds a time query parameter before the fragment so each load gets a new URL; blank input, a
     * parse failure or a URL without a fragment is returned unchanged. For example, "h/p?a=1#/m"
     * at time 5 becomes "h/p?a=1&time=5#/m?", and without ?a=1 it becomes "h/p?time=5#/m?".
     */
    fun parseRouter(page: String): String {
        if (page.isBlank()) return page

        val parsedUri = try {
            Uri.parse(page)  // 标准 URI 解析
        } catch (e: Exception) {
            return page
        }

        val rawUrl = page.substringBefore("#")
        val fragment = parsedUri.fragment ?: return page

        // 构造新的 fragment 参数
        val separator = if (fragment.contains("?")) "&" else "?"

        val newParam = "time=${System.currentTimeMillis()}"
        // 拼接新的 URL（保留原有 query）
        val newUrl = if (parsedUri.query != null) {
            "$rawUrl&$newParam#$fragment$separator"
        } else {
            "$rawUrl?$newParam#$fragment$separator"
        }

        return newUrl
    }

    /**
     * Guests get the sign-up popup with source 4. Logged-in users without a supported device pick
     * from a popup: 0 opens the purchase URL, 1 posts a navigation event for device binding, and
     * anything else opens the code introduction page. Otherwise a zero-price SKU is granted
     * through empower with the loader shown, and any other price starts billing with its
     * productId.
     */
    fun actionPay(){
        if(LoginHelper.hasLogin()){
            if(!viewModel.hasSupportDevice){
                //弹窗

                val buyPopup: BasePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(MembershipBuyPopup(this))
                (buyPopup as MembershipBuyPopup).setOnSelectListener({
                    when(it){
                        0 -> { //buy
                            MembershipServiceUtil.membershipPopup?.purchaseUrl?.let {
                                enterWebViewActivity(it, getString(com.evvelor.common.R.string.buy_now))
                            }
                        }
                        1 -> {
                            //跳转绑定设备
                            LiveEventBus
                                .get<PageNavEventData>("notify.to.enter.bind.device.activity")
                                .post(PageNavEventData(1))
                        }
                        else -> {
                            gotoInvite(MembershipServiceUtil.membershipPopup?.codeIntroduceUrl)
                        }
                    }
                }).show()

            }else{
                val sku = skuAdapter.data.firstOrNull {
                    (it as Sku).isSelect
                } as Sku?

                if (sku != null) {
                    if(sku.price == 0.0f){
                        showLoadingView(true)
                        viewModel.empower(null)
                    }else{
                        viewModel.launchBilling(this, sku.productId)
                    }
                }
            }

        }else{
            signHint(4)
        }
    }

    /**
     * Registered at construction, because result launchers must be registered before the activity
     * is started.
     */
    private val exchangeSuccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + MembershipServiceUtil.getMembershipEndTimeStr(this)
        }
    }

    /**
     * Runs after a purchase: it refreshes device info, clears the cached "purchases" object,
     * updates the expiry text and shows the success popup with text.
     */
    private fun hint(text: String) {
        val member = MembershipServiceUtil.membership
        viewModel.getDeviceInfo()
        //弹窗提示成功
        sp().putObject("purchases", null) //恢复成功 清空缓存

        //如果距离到期时间不足8天，则去掉普通会员的tab
        val endTime = member?.endTime

        // 691200000 ms is 8 days, so with less than that left, the first SKU in the list is
        // removed.
        if(member != null && endTime != null && endTime.toLong() - System.currentTimeMillis() < 691200000L){
            //删除普通会员的专属价格tab
            skuAdapter.removeAt(0)
        }

        binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + MembershipServiceUtil.getMembershipEndTimeStr(this)
        (XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(MembershipSuccessPopup(this)) as MembershipSuccessPopup)
            .setText(text)
            .setOnSelectListener {
                // A missing openTime counts as 0 and so falls into the renewal branch. An open
                // time within 2 minutes (120000 ms) of now is treated as a first membership: it
                // posts the main-screen and first-open events and sets first_vip_guide for the
                // user.
                var time = member?.openTime?.let { it1 -> it1.toLong() } ?: 0L
                if (System.currentTimeMillis() - time <= 2 * 60 * 1000) {
                    LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity").post(PageNavEventData(20004, 1))
                    LiveEventBus.get<Boolean>("when_open_membership_first").post(true)
                    sp(LoginHelper.userId).putBoolean("first_vip_guide", true)
                } else {
                    //续费
                    LiveEventBus.get<Boolean>("when_renew_membership").post(true)
                }
            }
            .show()
    }

    /**
     * from becomes the registration REQ_CODE; tracking event 32 is sent after registration opens,
     * and event 33 is sent on the other choice.
     */
    private fun signHint(from:Int){
        //用户注册
        val signUpPopup: BasePopupView = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(MembershipSignUpPopup(this))
        (signUpPopup as MembershipSignUpPopup).setOnSelectListener({
            val intent = Intent(this, RegisterEnterActivity::class.java).apply {
                putExtra("REQ_CODE", from)
            }
            startActivity(intent)
            viewModel.requestBuried(appShareVM, 32)
        }, {
            viewModel.requestBuried(appShareVM, 33)
        }).show()
    }

    private fun gotoInvite(url:String?){
        url?.let {
            // Keeps everything before the first = and puts lang after it, so "h?lang=en&x=1"
            // becomes "h?lang=" plus lang; a URL with no = simply gets "=" plus lang appended.
            enterWebViewActivity(it.split("=")[0] + "=" + lang, getString(com.evvelor.common.R.string.premium))
        }
    }

    /**
     * Page scripts call these as Android.Leanmore() and Android.jumpMemberBenefits(...). WebView
     * runs such calls on a background thread, not the main thread.
     */
    inner class JsBridge{
        @JavascriptInterface
        fun Leanmore(){
            gotoInvite(MembershipServiceUtil.membershipPopup?.jumpUrl)
        }

        @JavascriptInterface
        fun jumpMemberBenefits(isMember:Int,deviceType:String,active:Int){
            LogUtils.d("jumpMemberBenefits $isMember,$deviceType,$active")

            MembershipServiceUtil.membershipPopup?.let {
                it.jumpUrl?.let { url ->
                    val str = "ismember=$isMember&devicetype=$deviceType&active=$active"
                    LogUtils.d("buildStr $str")
                    val type = if(isNightMode) 2 else 1
                    val buildStr = url.split("=")[0] + "=" + lang +"&" + str + "&type=" + type
                    LogUtils.d("url $buildStr")
                    enterWebViewActivity(buildStr, getString( if (isMember == 1) com.evvelor.common.R.string.premium else com.evvelor.common.R.string.free))
                }
            }
        }
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }
}

/**
 * Runs [block] whenever the owner is resumed; stops after the first successful run
 * or after [retryTime] attempts (-1 means no attempt limit).
 */
fun LifecycleOwner.launchWhenResumed(retryTime: Int = 1, block: suspend CoroutineScope.() -> Unit) {
    // repeatOnLifecycle restarts the block on every resume, and cancelling the outer job ends that
    // loop. Each run, whether it completes or is cut short by leaving RESUMED, raises retry in
    // finally. For example, with retryTime 3, two runs interrupted by pauses count 1 and 2, and
    // the third run ends the loop either way. With -1, only a completed block stops it.
    lifecycleScope.launch {
        var retry = 0
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                block()
                this@launch.cancel()
            } finally {
                if (retryTime != -1) {
                    retry++
                    if (retry >= retryTime) {
                        this@launch.cancel()
                    }
                }
            }
        }
    }
}
