/*
 * Shows the history screen for the current member: a tab strip with one tab per record type that
 * has data, above a content area that holds one child page per type. When appShareVM.curMember
 * changes, initData clears the tabs and asks the view model for that member's data. The mData
 * observer then calls dealWithTab for each type, which adds or removes tabs through addTab and
 * deleteTab. showFragment hides the previous child page and shows or creates the page for the
 * chosen type. tabsData is kept sorted by type in the same order as the TabLayout, and mIndex
 * records which type's page is on screen. The fragment also runs imports from a USB drive or over
 * Bluetooth with a progress dialog fed by mProgress, and shows ad and membership popups and icons
 * from several view model streams.
 */
package com.evvelor.jalrelia.history

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.evvelor.baselib.data.ad.AdInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.bp.widget.BeProgressBarWithNumber
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.SleepCreateWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.xpopup.HistoryAdPopup
import com.evvelor.baselib.xpopup.VipAdPopup
import com.evvelor.baselib.xpopup.VipTransformPopup
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.b02.BpmOcrActivity
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentDefaultLayoutBinding
import com.evvelor.jalrelia.history.bbclip.BbMonitorHistoryFragment
import com.evvelor.jalrelia.history.bloodOxy.BloodOxyHistoryFragment
import com.evvelor.jalrelia.history.bloodOxy.MiniMonitorPopup
import com.evvelor.jalrelia.history.bp.BPHistoryFragment
import com.evvelor.jalrelia.history.dataClaim.DataClaimActivity
import com.evvelor.jalrelia.history.dataClaim.DataClaimHintPopup
import com.evvelor.jalrelia.history.ecg.AddDataPopup
import com.evvelor.jalrelia.history.ecg.DataManagerHelper
import com.evvelor.jalrelia.history.ecg.EcgHistoryFragment
import com.evvelor.jalrelia.history.ecg.OTGHintPopup
import com.evvelor.jalrelia.history.fhr.FetalHrHistoryFragment
import com.evvelor.jalrelia.history.glu.GlucoseHistoryFragment
import com.evvelor.jalrelia.history.hr.HRHistoryFragment
import com.evvelor.jalrelia.history.lipids.LipidsHistoryFragment
import com.evvelor.jalrelia.history.other.ActivityItem
import com.evvelor.jalrelia.history.other.AdDetailActivity
import com.evvelor.jalrelia.history.sleep.SleepHistoryFragment
import com.evvelor.jalrelia.history.temp.TempHistoryFragment
import com.evvelor.jalrelia.history.ventilator.VentilatorHistoryFragment
import com.evvelor.jalrelia.history.weight.WeightHistoryFragment
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Its view model is created per activity rather than per fragment (see
 * initViewModelStoreOwnerIsFragment), and its state is rebuilt whenever the current member
 * changes.
 */
class DefaultHistoryFragment : BaseHistoryFragment<FragmentDefaultLayoutBinding, BaseHistoryViewModel>() {

    /**
     * Type of the child page last committed by showFragment. It stays -1 until the first page is
     * shown, so the first lookup of the previous page uses the tag "fragment_tag-1" and finds
     * nothing to hide.
     */
    private var mIndex = -1
    /**
     * Child pages are tagged with this prefix plus their type, for example "fragment_tag4" for
     * type 4, so each type has at most one page instance, and that instance is reused on later
     * selections.
     */
    private val mTag = "fragment_tag"
    /**
     * Id of the member whose data was last requested. initData compares each new member emission
     * against it, so repeated emissions for the same member do not rebuild the tabs. It is empty
     * until the first member arrives.
     */
    private var memberId = ""
    var popupView: DataClaimHintPopup? = null
    /**
     * Assigned only when the progress dialog is first built in the mProgress observer. It is read
     * only while that dialog is showing, so it has been set by then.
     */
    private lateinit var bleDownloadTitle: TextView
    private lateinit var bleDownloadProgressBar: BeProgressBarWithNumber
    /**
     * Built on the first unfinished progress update and reused for every later import.
     */
    private var bleDownloadProgressDialog: Dialog? = null
    private var otgHintPopup: OTGHintPopup? = null
    /**
     * One entry per visible tab, sorted by type after each add. Because the TabLayout uses the
     * same order, a tab position indexes this list directly, for example in onTabSelected and in
     * deleteTab.
     */
    private val tabsData = ArrayList<TabData>()
    /**
     * Last value from viewModel.hasBTDevice. While it is non-null, the weight tab is kept even
     * when its record list is empty.
     */
    private var hasBTDevice: DeviceInfo? = null
    /**
     * Last value from viewModel.hasBO2Device. While it is non-null, the blood pressure tab is kept
     * even when its record list is empty.
     */
    private var hasBO2Device: DeviceInfo? = null
    /**
     * Current device from appShareVM. Its deviceType decides whether syncing goes straight to USB,
     * whether the ECG tab is forced, and which empty-state buttons appear.
     */
    private var curDeviceInfo: DeviceInfo? = null
    private var curUserData: UserData? = null
    /**
     * True until addTab adds the first tab for a member. That first add attaches the tab selection
     * listener once and shows the first page. initData sets it back to true on every member
     * change, after clearing the old listeners.
     */
    private var isFirst = true
    private var mAdDialog: BasePopupView? = null

    /**
     * Gson target for VipAdInfo.expand in handleVipTransform; only privacyUrl is read from it.
     */
    data class Expend(val privacyUrl: String)

    override fun getLayoutId(): Int = R.layout.fragment_default_layout

    /**
     * The argument is ignored, and the flag is always set to false.
     */
    override fun initViewModelStoreOwnerIsFragment(isFragment: Boolean) {
        viewModelStoreOwnerIsFragment = false
    }

    /**
     * The view model receives appShareVM.curModel as it is at creation time.
     */
    override fun createViewModel() = BaseHistoryViewModel(appShareVM.curModel)

    /**
     * With no USB filesystem mounted, this shows the OTG hint and stops there. The connect
     * listener in initialize later dismisses the hint and calls this method again. With a
     * filesystem present, it passes the matching root files to viewModel.getImportData, and
     * progress comes back through mProgress.
     */
    private fun usbDwn() {
        if (mUsbHepler?.mCurrentFs == null) {
            // Kept in a field so that the connect listener and onDestroy can check and dismiss
            // this popup.
            otgHintPopup = XPopup.Builder(requireContext()).asCustom(OTGHintPopup(requireContext())) as OTGHintPopup

            curDeviceInfo?.let {
                // Device type 88 gets a different hint image; every other type keeps the popup's
                // default.
                if (it.deviceType == 88)
                    otgHintPopup?.setImg(R.drawable.otg_hint1)
            }
            otgHintPopup?.show()
        } else {
            // Only names starting with R, W or E are imported. Sorting by name fixes the order in
            // which getImportData receives them.
            val files = mUsbHepler?.mCurrentFs?.rootDirectory?.listFiles()
                ?.filter { it.name.startsWith("R") || it.name.startsWith("W") || it.name.startsWith("E") }
                ?.sortedBy { it.name }

            // This is null only when listFiles or an earlier link in the chain returned null. An
            // empty filtered list is not null and still goes to getImportData.
            if (files == null) {
                ToastUtils.showShort(getString(com.evvelor.common.R.string.all_data_has_been_synchronized))
                return
            }
            // Falls back to 8 * 1024 = 8192 when the helper or filesystem is gone by this point.
            val chunkSize = mUsbHepler?.mCurrentFs?.chunkSize ?: (8 * 1024)
            viewModel.getImportData(
                chunkSize,
                curUserData,
                curDeviceInfo,
                files,
                requireContext()
            )
        }
    }

    /**
     * Device type 88 goes straight to the USB path. Any other type, or no device, first shows
     * AddDataPopup so the user can choose USB or Bluetooth.
     */
    private fun syncData() {
        if (curDeviceInfo != null && curDeviceInfo?.deviceType == 88) {
            usbDwn()
        } else {
            val asCustom =
                XPopup.Builder(requireContext())
                    .asCustom(
                        AddDataPopup(requireContext())
                    ) as AddDataPopup
            asCustom.setOnAdoptListener {
                // Choice 0 means USB, and any other choice means a Bluetooth download.
                if (it == 0) {
                    usbDwn()
                } else {
                    // Only an explicit false blocks the sync. A null map or a missing entry for
                    // curModel compares as null, not false, so the event is still posted.
                    if (appShareVM.bleConnected.value?.get(appShareVM.curModel) == false) {
                        ToastUtils.showShort(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
                        return@setOnAdoptListener
                    }
                    // The Bluetooth download is started by whichever component observes this event
                    // key; this fragment only posts it.
                    LiveEventBus.get<Boolean>("on_click_ecg_download")
                        .post(true)
                }
            }
            asCustom.show()
        }
    }

    private var mUsbHepler: DataManagerHelper? = null

    override fun initialize(savedInstanceState: Bundle?) {
        // Created before initObserver so that any sync started from an observer or a click finds
        // the helper in place.
        mUsbHepler =
            DataManagerHelper(requireContext())
        mUsbHepler?.let {
            // On connect, the import resumes only if the OTG hint is still on screen, meaning the
            // user was waiting for a drive. On disconnect, an import in progress loses its dialog,
            // and the user sees a toast.
            it.setOnConnectListener { connect ->
                if (connect) {

                    if (otgHintPopup?.isShow == true) {
                        otgHintPopup?.dismiss()
                        usbDwn()
                    }
                } else {
                    if (bleDownloadProgressDialog?.isShowing == true) {
                        bleDownloadProgressDialog?.dismiss()
                        ToastUtils.showShort(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
                    }
                }
            }
            // The helper receives this fragment's lifecycle callbacks, so it follows the
            // fragment's start and stop.
            lifecycle.addObserver(it)
        }

        initObserver()
        initListener()

        LiveEventBus.get<Boolean>("when_open_membership_first").observe(this) {
            // Reloads the current member's data. Before any member is known, it sends empty ids.
            viewModel.getData(curUserData?.userId ?: "", curUserData?.memberId?.toString() ?: "")

        }
        // Selects the weight tab (type 4) if it exists. Because tabsData and the TabLayout share
        // their order, indexOf gives the tab position.
        LiveEventBus.get<Boolean>("history_show_weight").observe(this){
            val tabTypes = tabsData.map { it.type }
            LogUtils.d("tab list $tabTypes")
            if (tabTypes.contains(4)) {
                LogUtils.d("weight  ${tabTypes.indexOf(4)}")
                binding.tabs.getTabAt(tabTypes.indexOf(4))?.apply {
                    this.select()
                    updateTabTextView(this, true)
                }
                // Called directly because selecting an already selected tab makes TabLayout call
                // onTabReselected, which does nothing here.
                showFragment(4)
            }
        }
        // Does the same as the weight handler, for the blood pressure tab (type 2).
        LiveEventBus.get<Boolean>("history_show_bp").observe(this){
            val tabTypes = tabsData.map { it.type }
            LogUtils.d("tab list $tabTypes")
            if (tabTypes.contains(2)) {
                LogUtils.d("weight  ${tabTypes.indexOf(2)}")
                binding.tabs.getTabAt(tabTypes.indexOf(2))?.apply {
                    this.select()
                    updateTabTextView(this, true)
                }
                showFragment(2)
            }
        }
        LiveEventBus.get<Boolean>("on_history_sync").observe(this){
            syncData()
        }
    }

    /**
     * Runs only for a logged-in user. The cached ad JSON under "<userId>_history_ad_data" draws
     * the activity icon immediately, while checkAd fetches fresh data into adData. Malformed
     * cached JSON is ignored, and the icon stays as it was.
     */
    override fun lazyInit() {
        if (LoginHelper.hasLogin()) {
            viewModel.checkAd()
            dataStoreUtils.getData("${LoginHelper.userId}_history_ad_data", "").takeIf { it.isNotEmpty() }
                ?.apply {
                    try {
                        val adInfo = GsonUtils.fromJson(this, AdInfo::class.java)
                        initActivityIcon(adInfo)
                    } catch (e : JsonSyntaxException){
                    }
                }
            viewModel.getVipPop()
            viewModel.getVipRightTopAd()
        }
    }

    private fun initObserver() {
        // These three observers only cache values. The mData observer reads whatever arrived last,
        // so the forced tab sizes depend on these values having arrived first.
        viewModel.hasBTDevice.observe(this) {
            hasBTDevice = it
        }

        viewModel.hasBO2Device.observe(this) {
            hasBO2Device = it
        }

        appShareVM.curDevice.observe(this) {
            curDeviceInfo = it
        }

        // The member observer is registered here, so the first data request follows the device
        // observers above.
        initData()

        // Registered only when the fragment is attached; the context is captured for building tab
        // views.
        getContext()?.let { context ->
            viewModel.mData.observe(viewLifecycleOwner) {
                LogUtils.d("mergeDataTourists")
                // the index of each list is its tab type
                it.forEachIndexed { i, e ->
                    when (i) {
                        0 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Oxygen_Level),
                                0,
                                e.size
                            )
                        }
                        1->{
                            // The sleep tab ignores its list size entirely. It is present (size 1)
                            // only when a membership end time exists, the member is the main user,
                            // and the oxy-sleep device flag is set.
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.sleep),
                                1,
                                if (
                                    MembershipServiceUtil.getMembershipEndTimeStr(requireContext()).isNotEmpty()
                                    && curUserData?.isMainUser == true
                                    && MembershipServiceUtil.getHasOxySleepDeviceFlag()
                                ) 1 else 0
                            )
                        }
                        2 -> {
                            // Forced to size 1 while hasBO2Device is non-null, so the tab stays
                            // even with no records.
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Blood_Pressure),
                                2,
                                if (hasBO2Device == null) e.size else 1
                            )
                        }
                        3 -> {
                            // Device types 88, 86 and 85 always keep the ECG tab. Other devices
                            // show it only when records exist.
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.ECG),
                                3,
                                if (curDeviceInfo?.deviceType == 88 || curDeviceInfo?.deviceType == 86 || curDeviceInfo?.deviceType == 85) 1 else e.size
                            )
                        }
                        4 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.weight),
                                4,
                                if (hasBTDevice == null) e.size else 1
                            )
                        }
                        5 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.temperature),
                                5,
                                e.size
                            )
                        }
                        6 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Fetal_heart_rate),
                                6,
                                e.size
                            )
                        }
                        7 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Heart_Rate),
                                7,
                                e.size
                            )
                        }
                        8 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Blood_Glucose),
                                8,
                                e.size
                            )
                        }
                        9 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.Blood_Lipids),
                                9,
                                e.size
                            )
                        }
                        10 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.monitor),
                                10,
                                e.size
                            )
                        }
                        11 -> {
                            dealWithTab(
                                context,
                                getString(com.evvelor.common.R.string.breath),
                                11,
                                e.size
                            )
                        }
                    }
                }
            }
        }
        // Collects only while the lifecycle is at least STARTED. Emitted values are discarded, so
        // the flow is run only for its side effects.
        lifecycleScope.launch {
            viewModel.initAttrData(LoginHelper.userId).flowWithLifecycle(lifecycle)
                .collectLatest { }
        }
        // An ad identical to the one stored for this user does nothing, so the popup appears once
        // for each distinct ad. The new JSON is stored only after the popup and icon have been
        // handled.
        viewModel.adData.observe(this) { adInfo ->
            LogUtils.d("HISTORY_AD_SHOW_FLAG index:$mIndex $adInfo")
            if (!LoginHelper.hasLogin()) return@observe
            val prevJson = dataStoreUtils.getData("${LoginHelper.userId}_history_ad_data", "")
            val json = GsonUtils.toJson(adInfo)
            if (prevJson == json) return@observe
            if (adInfo.popupFlag) {
                activity?.let {
                    showAdDialog(it, adInfo.popupPictureUrl, adInfo.jumpUrl)
                }
            }
            initActivityIcon(adInfo)
            dataStoreUtils.putData("${LoginHelper.userId}_history_ad_data", json)
        }
        // A null value leaves the VIP icon as it was. A false flag hides the icon.
        viewModel.topRightAd.observe(viewLifecycleOwner) { ad ->
            if (ad == null) {
                return@observe
            }
            if (ad.flag) {
                binding.ivVip.visibility = View.VISIBLE
                Coil.imageLoader(binding.ivVip.context).enqueue(
                    ImageRequest.Builder(binding.ivVip.context).data(ad.avatarUrl).target(binding.ivVip).build()
                )
                binding.ivVip.singleClick { _ ->
                    AppNavigateUtil.navigateInviteMembershipActivity(requireActivity(), ad.url, 1)
                }
            } else {
                binding.ivVip.visibility = View.GONE
            }
        }

        // Only popup entries are acted on. Type 7 opens the membership transform popup, type 8
        // opens the picture ad, and any other type is ignored.
        viewModel.vipAdData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (!it.isPopup) return@observe
            when (it.type) {
                7 -> handleVipTransform(it)
                8 -> handleAd(it)
            }
        }
        viewModel.shake.observe(viewLifecycleOwner) {
            if (it) {
                shakeAnimation()
            }
        }
        // The values are read as first = items done, second = total, third = percent. A total of 0
        // means nothing to import. For example, (3, 10, 30) updates the open dialog, and (10, 10,
        // 100) closes it and shows the toast.
        viewModel.mProgress.observe(viewLifecycleOwner) {
            if (it.second == 0) {
                ToastUtils.showShort( getString(com.evvelor.common.R.string.all_data_has_been_synchronized))
            } else {
                // While the dialog is up, each update rewrites the text and bar. Completion closes
                // the dialog, which is reused on the next import.
                if (bleDownloadProgressDialog != null && bleDownloadProgressDialog?.isShowing == true) {
                    bleDownloadTitle.text = "${it.first} / ${it.second}"
                    bleDownloadProgressBar.progress = it.third
                    if (it.third == 100 && (it.first == it.second)) {
                        bleDownloadProgressDialog?.dismiss()
                        ToastUtils.showShort(getString(com.evvelor.common.R.string.all_data_has_been_synchronized))
                    }
                    return@observe
                }
                // If the first update already reports completion, no dialog is created or shown.
                if (it.third == 100 && (it.first == it.second)) {
                    return@observe
                }
                if (bleDownloadProgressDialog == null) {

                    bleDownloadProgressDialog = Dialog(requireContext())
                    bleDownloadProgressDialog?.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(com.evvelor.baselib.R.layout.be_dl_bar)

                        bleDownloadTitle = this.findViewById(com.evvelor.baselib.R.id.be_dl_title)
                        bleDownloadTitle.text = "${it.first} / ${it.second}"
                        bleDownloadProgressBar =
                            this.findViewById(com.evvelor.baselib.R.id.be_dl_progress)
                        bleDownloadProgressBar.max = 100
                        bleDownloadProgressBar.progress = it.third

                        // The user cannot dismiss the dialog. Only completion, a USB disconnect,
                        // or onDestroy closes it.
                        setCancelable(false)
                    }
                }

                bleDownloadProgressDialog?.show()
            }
        }
    }

    /**
     * Asks appShareVM to load the current member for this user, then reacts to each member
     * emission.
     */
    private fun initData() {
        appShareVM.dbCurrentMember(LoginHelper.userId)

        appShareVM.curMember.observe(this) {
            LogUtils.d("mergeDataTourists, curMember ${it?.memberId}, ${it?.name}")
            if (it != null) {
                // Checks this member for any device whose type code is in this fixed list. The
                // result arrives through hasBTDevice and decides whether the weight tab is forced.
                viewModel.hasBTDevice(
                    it.userId,
                    listOf(
                        41,
                        44,
                        93,
                        80,
                        45,
                        46,
                        51,
                        79,
                    )
                )
                viewModel.hasBO2Device(it.userId)

                curUserData = it
                UserInfoTool.showUserIcon(binding.ivUserIcon, it.avatar, it.locationBase64Path)
                binding.tvCurMemberName.text = it.name
                binding.ivUserBabyIcon.visibility = if (it.isBaby) View.VISIBLE else View.GONE
                val curMemberId = it.memberId.toString()
                // Tabs are rebuilt only when the member id changes. Removing listeners here,
                // together with setting isFirst back to true, means the next addTab attaches
                // exactly one fresh listener. The content area stays hidden until showFragment
                // runs.
                if (memberId != curMemberId) {
                    LogUtils.d(curMemberId)
                    isFirst = true
                    memberId = curMemberId
                    binding.tabs.removeAllTabs()
                    binding.tabs.clearOnTabSelectedListeners()
                    tabsData.clear()

                    binding.flContent.visibility = View.GONE
                    viewModel.getData(it.userId, curMemberId)
                }
            } else {
                // With no member, the header is reset, but the tabs are left as they were.
                binding.ivUserIcon.setImageResource(com.evvelor.common.R.drawable.ic_user_icon_default)
                binding.tvCurMemberName.text = ""
                binding.ivUserBabyIcon.visibility = View.GONE
            }
        }
    }

    /**
     * If expand is not valid JSON, no popup is shown. When shown, the popup cannot be dismissed by
     * tapping outside. Its privacy action opens privacyUrl in a web view, and any dismissal
     * refreshes VIP info through the view model.
     */
    private fun handleVipTransform(data: VipAdInfo) {
        try {
            val expend = GsonUtils.fromJson(data.expand, Expend::class.java)
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .customHostLifecycle(lifecycle)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        viewModel.refreshVipInfo()
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
                    override fun onClickOutside(popupView: BasePopupView?) {
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                }).asCustom(VipTransformPopup(requireContext()).apply {
                    // content must hold an integer string, because it is converted with toInt
                    // before the popup is built.
                    setData(data.content.toInt(), {
                        requireActivity().enterWebViewActivity(expend.privacyUrl,
                            getString(com.evvelor.common.R.string.evvelor_privacy))
                    }, {})
                }).show()
        } catch (e: JsonSyntaxException) {
        }
    }

    /**
     * The confirm action navigates to the membership page, closes the popup and reports event 28.
     * The other action reports event 29 and leaves dismissal to the popup itself.
     */
    private fun handleAd(data: VipAdInfo) {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .customHostLifecycle(lifecycle)
            .asCustom(VipAdPopup(requireContext()).apply {
                setData(data.pictureUrl, null, {
                    AppNavigateUtil.navigateInviteMembershipActivity(requireActivity(), data.jumpUrl, 1)
                    dismiss()
                    viewModel.requestBuried(
                        appShareVM,
                        28
                    )
                }, {
                    viewModel.requestBuried(
                        appShareVM,
                        29
                    )
                })
            }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes every popup or dialog this fragment still holds, and clears the static listener
        // on BpmOcrActivity so the listener no longer points at this screen.
        popupView?.dismiss()
        otgHintPopup?.dismiss()
        bleDownloadProgressDialog?.dismiss()

        BpmOcrActivity.setAddDataListener(null)
    }

    /**
     * A non-empty topRightIcon shows the icon, loads the image with Coil, and starts the view
     * model's animation timer. Clicking the icon opens AdDetailActivity with request code 10009
     * and reports event 10. An empty icon URL hides the icon and stops the timer.
     */
    private fun initActivityIcon(adInfo: AdInfo) {
        if (adInfo.topRightIcon.isNotEmpty()) {
            binding.ivActivity.visibility = View.VISIBLE
            Coil.imageLoader(binding.ivActivity.context).enqueue(
                ImageRequest.Builder(binding.ivActivity.context).data(adInfo.topRightIcon).target(binding.ivActivity).build()
            )
            binding.ivActivity.singleClick {
                activity?.let { act ->
                    Intent(act, AdDetailActivity::class.java).apply {
                        putExtra("data", ActivityItem(adInfo.entrancePictureUrl, adInfo.jumpUrl))
                        putExtra("title", adInfo.title)
                        act.startActivityForResult(this, 10009)
                    }
                    viewModel.requestBuried(appShareVM, 10)
                }
            }
            viewModel.animationTimer()
        } else {
            binding.ivActivity.visibility = View.GONE
            viewModel.animationTimerStop()
        }
    }

    private fun shakeAnimation() {
        // Twenty-five keyframes are spaced evenly over the animation fraction. The first twenty
        // swing the rotation between +30 and -30 degrees through 0. The last five stay at 0, so
        // for the final sixth the icon rests upright.
        val dValues = floatArrayOf(
            0F, 30F, 0F, -30F, 0F,
            30F, 0F, -30F, 0F, 30F,
            0F, -30F, 0F, 30F, 0F,
            -30F, 0F, 30F, 0F, -30F,
            0F, 0F, 0F, 0F, 0F
        )
        val animator = ObjectAnimator.ofFloat(
            binding.ivActivity,
            "rotation",
            *dValues
        ).apply {
            // The whole swing and rest sequence runs for 3000 ms.
            duration = 3000
        }

        animator.start()
    }

    @Synchronized
    private fun dealWithTab(context: Context, title: String, index: Int, size: Int) {
        val exitTab = tabsData.firstOrNull { it.type == index }

        if (size == 0) {
            if (exitTab != null) {
                deleteTab(exitTab)
            } else if (tabsData.isEmpty()) {
                LogUtils.e("tabsData.isEmpty()")
                // In the empty state, device type 77 gets the sync button and types 86, 85 and 88
                // get the add button. With no current device, both buttons keep their previous
                // visibility.
                binding.flContent.visibility = View.GONE

                binding.iv.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.VISIBLE
                curDeviceInfo?.let {
                    binding.tvSyncData.visibility =
                        if (it.deviceType == 77) View.VISIBLE else View.GONE
                    binding.tvAddData.visibility = if (
                        it.deviceType == 86 || it.deviceType == 85 || it.deviceType == 88
                    ) View.VISIBLE else View.GONE
                }

            }
        } else {
            if (exitTab == null) {
                val newTabData = TabData(
                    title, index
                )
                addTab(context, newTabData)
            }
        }
    }

    @Synchronized
    private fun deleteTab(tabData: TabData) {
        LogUtils.e(tabData.toJson())
        var index = -1
        tabsData.forEachIndexed { i, it ->
            if (it.type == tabData.type) {
                index = i
            }
        }
        if (index > -1) {
            // The argument is the entry taken from tabsData by dealWithTab, so this removes that
            // same element.
            tabsData.remove(tabData)
            binding.tabs.getTabAt(index)?.apply {
                this.view.clearFocus()
                binding.tabs.removeTab(this)
            }
            // After a removal, the page of the selected tab is shown. Removing the tab at
            // position 0 shows no other page here.
            if (index > 0) {
                showFragment(tabsData[binding.tabs.selectedTabPosition].type)
                LogUtils.e("showFragment: deleteTab")
            }
        }
        // Runs even when the type was not found, so an empty list always ends in the empty state.
        if (tabsData.isEmpty()) {

            LogUtils.e("tabsData.isEmpty()")
            binding.flContent.visibility = View.GONE

            binding.iv.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.VISIBLE
            curDeviceInfo?.let {
                binding.tvSyncData.visibility =
                    if (it.deviceType == 77) View.VISIBLE else View.GONE
                binding.tvAddData.visibility = if (
                    it.deviceType == 86 || it.deviceType == 85 || it.deviceType == 88
                ) View.VISIBLE else View.GONE
            }

        }
    }

    @Synchronized
    private fun addTab(context: Context, tabData: TabData) {
        LogUtils.d(tabData.toJson())
        tabsData.add(tabData)
        if (tabsData.size > 1) {
            tabsData.sortBy { it.type }
        }
        val tab = binding.tabs.newTab().apply {
            this.text = tabData.title
            this.customView = LayoutInflater.from(context)
                .inflate(R.layout.history_tab_item, null).run {
                    findViewById<TextView>(R.id.tab_item_textview).text = tabData.title
                    this
                }
            // The tab background is made transparent so only the custom text view shows selection
            // state.
            this.view.setBackgroundColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_transparent))
        }
        var index = -1
        tabsData.forEachIndexed { i, item ->
            if (item.type == tabData.type) {
                index = i
            }
        }
        if (binding.tabs.tabCount > index) {
            // The inserted tab is selected only when it has become the first entry by type.
            binding.tabs.addTab(tab, index, tabData.type == tabsData[0].type)
        } else {
            binding.tabs.addTab(tab)
        }

        if (isFirst && tabsData.isNotEmpty()) {
            isFirst = false
            // Attached once per member. onTabSelected maps the position back to a type through
            // tabsData.
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, true)
                    showFragment(tabsData[tab.position].type)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // The listener is attached after the first tab is added, so that tab's selection fired
            // no callback. It is styled and shown here by hand.
            binding.tabs.getTabAt(binding.tabs.selectedTabPosition)?.apply {
                updateTabTextView(this, true)
            }
            showFragment(tabsData[0].type)
        }
    }

    private fun initListener() {
        binding.tvSyncData.singleClick {
            XPopup.Builder(requireContext())
                .asCustom(
                    MiniMonitorPopup(requireContext())
                ).show()
        }

        // Uses the same path as the "on_history_sync" event.
        binding.tvAddData.singleClick {
            syncData()
        }
        binding.ivUserIcon.singleClick {
            changeCurrentMemberDialog(it)
        }

        binding.ivData.singleClick {
            startActivity(Intent(requireContext(), DataClaimActivity::class.java))
        }
    }

    /**
     * Returns early when the type is already on screen, unless only one tab exists. With a single
     * tab, the page is shown again, for example after a member change while mIndex still holds the
     * old type.
     */
    private fun showFragment(index: Int) {
        if (mIndex == index && tabsData.size > 1) {
            return
        }
        lifecycleScope.launch {
            // The work is posted to lifecycleScope with a 16 ms delay, so it runs after the caller
            // returns.
            delay(16)
            binding.flContent.visibility = View.VISIBLE
            binding.iv.visibility = View.GONE
            binding.tvNoData.visibility = View.GONE
            binding.tvSyncData.visibility = View.GONE
            binding.tvAddData.visibility = View.GONE
            val fragTag = mTag + index
            // An existing page for this type is reused. A new page is created and added only when
            // the tag lookup fails.
            var fragment = childFragmentManager.findFragmentByTag(fragTag)
            LogUtils.d("fragment:$fragment")
            val transaction = childFragmentManager.beginTransaction()
            // tab type -> history page
            when (index) {
                0 -> {
                    if (fragment == null) {
                        fragment = BloodOxyHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                2 -> {
                    if (fragment == null) {
                        fragment = BPHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                3 -> {
                    if (fragment == null) {
                        fragment = EcgHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                4 -> {
                    if (fragment == null) {
                        fragment = WeightHistoryFragment()
                        LogUtils.d("WeightHistoryFragment()")
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                5 -> {
                    if (fragment == null) {
                        fragment = TempHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                6 -> {
                    if (fragment == null) {
                        fragment = FetalHrHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                7 -> {
                    if (fragment == null) {
                        fragment = HRHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                8 -> {
                    if (fragment == null) {
                        fragment = GlucoseHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                9 -> {
                    if (fragment == null) {
                        fragment = LipidsHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }

                10->{
                    if (fragment == null) {
                        fragment = BbMonitorHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                11->{
                    if (fragment == null) {
                        fragment = VentilatorHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
                1->{
                    if (fragment == null) {
                        fragment = SleepHistoryFragment()
                        transaction.add(R.id.fl_content, fragment, fragTag)
                    }
                }
            }
            // Each time the sleep page is shown, event 51 is reported and SleepCreateWorker is
            // run.
            if(fragment is SleepHistoryFragment){
                viewModel.requestBuried(null, 51)
                SleepCreateWorker.run(requireContext())
            }
            // The previous page is found by mIndex and hidden in the same transaction that shows
            // the new one.
            val prevFragment = childFragmentManager.findFragmentByTag(mTag + mIndex)
            if (prevFragment != null) transaction.hide(prevFragment)
            // For a type with no case above and no existing page, fragment is null and nothing is
            // committed, but mIndex still moves to that type.
            fragment?.apply {
                transaction.setMaxLifecycle(this, Lifecycle.State.RESUMED).show(this)
                    .commitNowAllowingStateLoss()
            }
            mIndex = index
        }
    }

    /**
     * A selected tab is bold, 20sp and dark; an unselected tab is normal, 16sp and grey. The tab's
     * own text is copied into the custom view each time.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        getContext()?.let { context ->
            tab.customView?.run {
                this.findViewById<TextView>(R.id.tab_item_textview)?.run {
                    this.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
                    this.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isSelect) com.evvelor.baselib.R.color.color_111827 else com.evvelor.baselib.R.color.color_9ca3af
                        )
                    )
                    this.text = tab.text
                    this.textSize = if (isSelect) 20f else 16f
                }
            }
        }
    }

    /**
     * Opens at most one ad popup at a time, tracked through mAdDialog. Both actions close it, and
     * the first action also navigates to jumpUrl. Event 7 is reported on each call that gets past
     * the guard.
     */
    private fun showAdDialog(activity: FragmentActivity, cover: String, jumpUrl: String) {
        if (mAdDialog?.isShow == true) return
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .customHostLifecycle(lifecycle)
            .asCustom(HistoryAdPopup(activity).apply {
                setData(
                    cover,
                    {
                        AppNavigateUtil.navigateInviteMembershipActivity(activity, jumpUrl, 1)
                        dismiss()
                    },
                    {
                        dismiss()
                    }
                )
            }.also { mAdDialog = it })
            .show()
        viewModel.requestBuried(appShareVM, 7)
    }

     override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
         // This can run before the view exists, so binding is checked first. The timer is started
         // or stopped only while the activity icon is visible.
         if(bindingIsInitialized()) {
             if (binding.ivActivity.visibility == View.VISIBLE) {
                 if (!hidden) {
                     viewModel.animationTimer()
                 } else {
                     viewModel.animationTimerStop()
                 }
             }
         }
         // Each time the screen becomes visible again, the VIP popup and the top-right ad are
         // fetched again.
         if(!hidden){
             viewModel.getVipPop()
             viewModel.getVipRightTopAd()
         }
    }
}
