/*
 * Activity that sells cloud backup through Google Play and switches backup on or off.
 * setContentData wires the buttons and opens a billing connection. When setup succeeds, it queries
 * the in-app products and lists them in the recycler. Picking a product stores it in skuDetails
 * and sets trialType to true, so the buy button launches the billing flow. Tapping the month row
 * sets trialType to false, so the button sends HttpUtils.generalRequest instead. A finished
 * purchase goes to HttpUtils.syncOrderState, and a later ConsumeOrderEvent consumes its token,
 * refreshes the page and posts UploadEvent.
 */
package com.zalrinix.o2smart.cloud

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.BuyCloudAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.config.ERROR_CODES
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.event.BuyTrialEvent
import com.zalrinix.o2smart.event.ConsumeOrderEvent
import com.zalrinix.o2smart.event.UploadEvent
import com.zalrinix.o2smart.event.UploadSettingEvent
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.widget.changeRunOnUi
import kotlinx.android.synthetic.main.activity_online_backup_enter.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Online backup enter page
 */
class OnlineBackupEnterActivity : BaseActivity() {
    private var adapter: BuyCloudAdapter? = null
    private var billingClient: BillingClient? = null
    /**
     * The product the user has selected. Both callers of setBuyImgVisibility(true, …) assign it
     * first, so it is set whenever trialType is true, which launchBillingFlow relies on.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Written only by setBuyImgVisibility: true after a product is selected, false after the month
     * row is tapped. The buy button reads it to pick the billing flow or the server request.
     */
    private var trialType = false

    override fun getTitleResId(): Int {
        return R.string.online_backup
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_online_backup_enter
    }

    override fun setContentData() {
        initClickListener()
        startConnectGooglePlay()
    }

    override fun onConnectState(state: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so login, device and switch state changed elsewhere
        // are shown again.
        initVisibility()
    }

    /**
     * Refreshes the backup layout, backup switch and cloud month state.
     */
    internal fun initVisibility() {
        rlOnlineBackup.visibility = O2Tools.isVisibility(this@OnlineBackupEnterActivity)
        // The same "backup_switch_state" key is written by the switch listener in
        // initClickListener and by onBuyTrialEvent.
        switchState.isChecked = SpUtils.getBoolean(
            this@OnlineBackupEnterActivity,
            "backup_switch_state"
        )!!

        O2Tools.setCloudMonth(
            this@OnlineBackupEnterActivity,
            rlMonth,
            btnBuy,
            tvTipTime,
            trialType
        )
        // Leaves product mode: the button shows the trial text, the month row gets its highlight,
        // and the adapter receives position 3.
        rlMonth.setOnClickListener {
            setBuyImgVisibility(isDetection = false, position = 3)
        }
    }

    private fun initClickListener() {
        switchState.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean(
                this@OnlineBackupEnterActivity,
                "backup_switch_state",
                isChecked
            )
        }
        // Checks run in order: login first (dialog 3 if not logged in), then device availability
        // (dialog 2 if unavailable), and only then trialType chooses between the Play purchase and
        // request what = 2.
        btnBuy.setOnClickListener {
            if (SpUtils.isLogin(this@OnlineBackupEnterActivity)) {
                LogUtils.e(this, "sleepListData：${O2Tools.isAvailableDevice(this)}")

                if (O2Tools.isAvailableDevice(this)) {
                    if (trialType) {
                        launchBillingFlow()
                    } else {
                        HttpUtils.generalRequest(activity = this, what = 2)
                    }
                } else {
                    DialogUtils.showDefaultDialog(this, 2)
                }
            } else {
                SweetAlertUtils.showGeneralDialog(
                    this@OnlineBackupEnterActivity,
                    3
                )
            }
        }

        tvTerms.setOnClickListener {
            O2Tools.startActionUrl(this@OnlineBackupEnterActivity, "https://cloud.vendor.example/terms")
        }
        tvPrivacy.setOnClickListener {
            O2Tools.startActionUrl(this@OnlineBackupEnterActivity, "https://cloud.vendor.example/privacy")
        }

    }

    /**
     * Runs on the main thread. It refreshes the views, turns the backup switch preference on and
     * asks for the upload settings to be sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyTrialEvent(event: BuyTrialEvent) {
        initVisibility()
        SpUtils.putBoolean(this@OnlineBackupEnterActivity, "backup_switch_state", true)
        EventBus.getDefault().post(UploadSettingEvent())
        LogUtils.e(this, "购买成功回调免费")
    }

    /**
     * The token is consumed through the billing client that this page owns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeOrderEvent(event: ConsumeOrderEvent) {
        handlePurchase(purchaseToken = event.purchaseToken)
        LogUtils.e(this, "购买成功回调付费：${event.purchaseToken}")
    }

    /***************************************************** GooglePlay *****************************************************/
    private fun startConnectGooglePlay() {
        // The dialog is dismissed either when setup fails or when the product query returns,
        // whatever its result.
        LoadingDialog.showDialog(this@OnlineBackupEnterActivity)
        // purchasesUpdatedListener is a property set at construction, so it already exists when
        // setContentData calls this. Every launchBillingFlow result arrives there.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                } else {
                    // ERROR_CODES is looked up by the raw response code. On failure no product
                    // query is made, so the list stays empty.
                    showSnackBar(ERROR_CODES[billingResult.responseCode])
                    changeRunOnUi {
                        LoadingDialog.dismissDialog()
                    }
                }
                LogUtils.e(this, "建立连接：${billingResult.responseCode}")
            }

            // A lost connection is only logged; no reconnect is attempted, so later calls use the
            // disconnected client.
            override fun onBillingServiceDisconnected() {
                LogUtils.e(this, "建立连接：连接失败")
            }
        })
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
        // Product ids come from DataUtils.getBuyCloudList and are queried as one-time INAPP items,
        // which handlePurchase consumes so they can be bought again.
        params.setSkusList(DataUtils.getBuyCloudList()).setType(BillingClient.SkuType.INAPP)
        billingClient!!.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
                changeRunOnUi {
                    // Process the result.
                    LoadingDialog.dismissDialog()
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        initAdapter(skuDetailsList!!)
                    } else {
                        showSnackBar(ERROR_CODES[billingResult.responseCode])
                    }
                    LogUtils.e(this, "展示可购买的商品：${billingResult.responseCode}")
                    LogUtils.e(this, "展示可购买的商品：$skuDetailsList")
                }
            }
        })
    }

    /**
     * The list order defines positions, for example tapping position 2 stores list[2] and tells
     * the adapter to mark 2. If isHasTrial is true, item 0 is preselected as though it had been
     * tapped.
     */
    internal fun initAdapter(list: List<SkuDetails>) {
        adapter = BuyCloudAdapter(this@OnlineBackupEnterActivity, list)
        recordBuyCloud.layoutManager = LinearLayoutManager(this@OnlineBackupEnterActivity)

        recordBuyCloud.adapter = adapter
        if (O2Tools.isHasTrial(this@OnlineBackupEnterActivity)) {
            skuDetails = list[0]
            setBuyImgVisibility(true, 0)
        }
        adapter?.setOnItemClickListener { parent, itemView, position ->
            skuDetails = list[position]
            setBuyImgVisibility(true, position)
        }
    }

    /**
     * true means a product is chosen: buy text, the month row background cleared with resource 0,
     * the image hidden. false gives the try text, the backup_shape background and a visible image.
     * Both cases enable the button and store the flag in trialType.
     */
    private fun setBuyImgVisibility(isDetection: Boolean, position: Int) {
        val btnTxt = if (isDetection) getText(R.string.buy_action) else getText(R.string.try_action)
        val rlSrc = if (isDetection) 0 else R.drawable.backup_shape
        val imgVisibility = if (isDetection) View.INVISIBLE else View.VISIBLE

        btnBuy.text = btnTxt
        rlMonth.setBackgroundResource(rlSrc)
        imgBuy.visibility = imgVisibility
        adapter?.setPositionList(position)
        trialType = isDetection
        btnBuy.isEnabled = true
    }

    /**
     * Runs for purchases started from this client. Only purchases[0] is synced, priced from the
     * currently selected skuDetails; if none is selected nothing is sent. Any non-OK code,
     * including a user cancel, shows a snackbar.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            // 用户成功购买后的回调
            val responseCode = billingResult.responseCode
            LogUtils.e(this, "onPurchasesUpdated：$responseCode")
            LogUtils.e(this, "onPurchasesUpdated：$purchases")
            if ((responseCode == BillingClient.BillingResponseCode.OK) && purchases != null) {
                changeRunOnUi {
                    skuDetails?.let {
                        HttpUtils.syncOrderState(
                            activity = this@OnlineBackupEnterActivity,
                            purchase = purchases[0],
                            price = it.price
                        )
                    }
                }
            } else {
                showSnackBar(ERROR_CODES[responseCode])
            }
        }

    /**
     * The outcome is not returned here; it arrives later in purchasesUpdatedListener.
     */
    private fun launchBillingFlow() {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        // Launch the billing flow
        billingClient!!.launchBillingFlow(this@OnlineBackupEnterActivity, flowParams)
    }

    /**
     * Consuming frees the INAPP item for another purchase. On OK the views are refreshed on the UI
     * thread and UploadEvent is posted directly from the callback. A failed consume is only
     * logged.
     */
    private fun handlePurchase(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient!!.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            LogUtils.e(this, "处理购买交易：${billingResult.responseCode}")
            LogUtils.e(this, "处理购买交易：$purchaseToken")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                changeRunOnUi {
                    initVisibility()
                }
                EventBus.getDefault().post(UploadEvent())
            }
        }
    }
    /***************************************************** GooglePlay *****************************************************/

}
