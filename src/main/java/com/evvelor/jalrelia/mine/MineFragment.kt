/*
 * Runs the account tab screen: a profile card for the main user, a section for the current device
 * and its connection state, a membership card with expiry, entries into other screens, an NPS
 * survey popup and a one-time highlight guide. The call order is fixed: initialize registers
 * event-bus listeners, wires clicks, then calls refresh, which resets the main user data and
 * registers observers. Those observers read the shared appShareVM (current device, model, member,
 * per-model connection map, weight unit) and this fragment's MineViewModel, then push into
 * updateUser, setMembershipTimeUI and showGuideView. onResume reloads membership, whose display
 * value drives the member card, the expiry line and the guide check.
 */
package com.evvelor.jalrelia.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import coil.load

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.user.NpsConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.net.work.toInt
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.lang
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.ui.DeviceListActivity
import com.evvelor.device.viewmodel.DeviceListViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.UserData
import com.jalrelia.user.databinding.FragmentBaseMainBinding
import com.jalrelia.user.login.LoginNewActivity
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import com.jalrelia.user.mine.ui.manager.UserListActivity
import com.jalrelia.user.mine.util.MineTools

class MineFragment : BaseBVMFragment<FragmentBaseMainBinding, MineViewModel>() {

    /**
     * The base fragment calls this to get the screen's own view model.
     */
    override fun createViewModel(): MineViewModel = MineViewModel()

    /**
     * Assigned in initShareViewModel; it must run before any read, or the lateinit access throws.
     */
    private lateinit var deviceListViewModel: DeviceListViewModel

    override fun initShareViewModel() {
        super.initShareViewModel()
        val model = DeviceListViewModel()
        // The view model is stored in this fragment's scope through the base factory, so it lives
        // as long as the fragment.
        deviceListViewModel = ViewModelProvider(
            this,
            BaseViewModel.createViewModelFactory(model)
        ).get(model.javaClass).apply {
            // The device load starts as soon as the view model exists, before the layout is
            // initialized.
            loadAllDevice()
        }
    }

    override fun getLayoutId(): Int = com.jalrelia.user.R.layout.fragment_base_main

    override fun initialize(savedInstanceState: Bundle?) {

        // After sign-out, refresh resets the main user data so the card drops back to its
        // signed-out layout.
        LiveEventBus.get<Any>("sign.out.success").observe(this) {
            refresh()
        }
        // A renewal or an end-of-membership event only redraws the expiry line, and it does so
        // only while the fragment still has a context.
        LiveEventBus.get<Any>("when_renew_membership").observe(this) {
            context?.let { setMembershipTimeUI(it) }
        }
        LiveEventBus.get<Any>("VIP_END_CHANGE").observe(this) {
            context?.let { setMembershipTimeUI(it) }
        }
        // Clicks are wired before refresh, so the views already respond by the time observers fill
        // them.
        initClick()
        refresh()
    }

    /**
     * The change-device link shows only when a current device exists. The main user data is then
     * reset and the observers are registered again.
     */
    private fun refresh() {
        // init ui with empty data
        binding.tvChangeDevice.isVisible = if (appShareVM.curDevice.value != null) {
            true
        } else {
            false
        }
        // This reset is meant to push a value through currentMainUser, which updateUser then
        // draws, including the signed-out layout when the value is null.
        viewModel.resetMainUserData()
        // For device type 7 the connection label stays hidden. No branch here makes it visible
        // again.
        if (appShareVM.curDeviceType == 7) {
            binding.tvDeviceState.isVisible = false
        }
        // Observers are registered after the reset, so the first values they get reflect the reset
        // state.
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Membership is reloaded on every resume, so a purchase made on another screen shows up
        // when the user returns here.
        viewModel.initMembership(requireContext())
    }

    /**
     * Registers every LiveData observer on the screen and, for a signed-in user only, starts the
     * NPS load.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initObserver() {

        // observe current device change
        appShareVM.curDevice.observe(this) { device ->
            LogUtils.d("appShareVM.curDevice.observe")
            // With no device the icon and name keep their old values; only the section's
            // visibility changes.
            if (device != null) {
                binding.ivDeviceIcon.setImageResource(
                    DeviceTools.getDevicePng(appShareVM.curModel, device)
                )
                binding.tvDeviceName.text = DeviceTools.getProductName(
                    requireContext(), appShareVM.curModel, device
                )
            }
            // The whole device section, including its click target, is hidden while no device is
            // selected.
            binding.rlDeviceSectionContent.isVisible = device != null
        }

        appShareVM.bleConnected.observe(this) {
            // The connection map is keyed by model, so only the current model's entry counts. A
            // missing key reads as not connected.
            binding.tvDeviceState.text = if (it[appShareVM.curModel] == true) {
                getString(com.evvelor.common.R.string.connected)
            } else {
                getString(com.evvelor.common.R.string.not_connected)
            }
            // Text and colour are chosen from the same map lookup, so the label and its colour
            // always agree.
            context?.let { c ->
                binding.tvDeviceState.setTextColor(
                    c.getColor(
                        if (it[appShareVM.curModel] == true) {
                            com.evvelor.baselib.R.color.color_0441a0
                        } else {
                            com.evvelor.baselib.R.color.color_ff8c39
                        }
                    )
                )
            }
        }
        // observe main user change
        viewModel.currentMainUser.observe(viewLifecycleOwner) { userData ->
            updateUser(userData)
        }

        // listen unit change
        appShareVM.weightUnit.observe(this) {
            // A weight unit change has no user data of its own, so the last main user is drawn
            // again to convert height and weight.
            viewModel.currentMainUser.value?.let { updateUser(it) }
        }

        // observe membership display state
        viewModel.isDisplayMembership.observe(this) {
            // The card reads the LiveData value, not the argument. It shows only when that value
            // is exactly 1.
            binding.clJalreliaMember.isVisible = viewModel.isDisplayMembership.value == 1
            LogUtils.d("isDisplayMembership, $it")
            // The deep analysis entry follows the current membership state, not the display flag.
            binding.clDeepAnalysis.isVisible = MembershipServiceUtil.curIsMembership()

            // The expiry line is redrawn only when membership display is on.
            if (it == 1) {
                context?.let { nnC -> setMembershipTimeUI(nnC) }
            }

            // Any value except -1, including null, asks the view model whether the Google Fit page
            // belongs in the guide. For example, -1 skips this check and 0 runs it.
            if (it == null || it != -1) {
                viewModel.needShowGoogleFitGuide()
            }
        }

        // observe google fit guide
        viewModel.needShowGoogleFitGuide.observe(this) {
            // The answer decides whether showGuideView builds the two-page guide or the one-page
            // guide.
            LogUtils.d("needShowGoogleFitGuide $it")
            showGuideView(it)
        }

        /******************************** NPS *****************************************/
        viewModel.nps.observe(this) {
            // A null config or an empty config list shows nothing. The popup also opens only while
            // the fragment is visible to the user.
            if (it != null) {
                val list: List<NpsConfig>? = it.npsConfigDtoList
                if (list.isNullOrEmpty()) {
                    return@observe
                }
                // Check if the fragment is visible to the user
                if (isVisibleToUser) {
                    (XPopup.Builder(requireContext())
                        .asCustom(NpsPopup(requireContext())) as NpsPopup)
                        .setNps(it)
                        .setOnSelectListener { npsData ->
                            if (npsData.score > -1 && context != null) {
                                // Play services availability is checked because the in-app review
                                // API depends on them.
                                val googlePlayServicesAvailable =
                                    GoogleApiAvailability.getInstance()
                                        .isGooglePlayServicesAvailable(requireContext())
                                val isGoogleServiceAvailable =
                                    googlePlayServicesAvailable == ConnectionResult.SUCCESS
                                // Scores of 9 or more on a device with Play services first go
                                // through in-app review; lower scores, such as 8, are submitted
                                // directly. Scores of -1 or lower submit nothing.
                                if (npsData.score >= 9 && isGoogleServiceAvailable) {
                                    val manager =
                                        ReviewManagerFactory.create(requireContext())
                                    // The review request is asynchronous, so the fragment may be
                                    // detached by the time it finishes; the activity check guards
                                    // launching the flow.
                                    val request = manager.requestReviewFlow()
                                    request.addOnCompleteListener { task ->
                                        if (task.isSuccessful && activity != null) {
                                            // We got the ReviewInfo object
                                            val reviewInfo = task.result
                                            // On this path the score is submitted only from the
                                            // launch completion listener. A user id that is
                                            // missing or unparsable is sent as 0.
                                            manager
                                                .launchReviewFlow(requireActivity(), reviewInfo)
                                                .addOnCompleteListener { _ ->
                                                    viewModel.submitNps(
                                                        appShareVM.curMember.value?.userId?.toInt()
                                                            ?: 0,
                                                        npsData.score,
                                                        npsData.options,
                                                        npsData.suggestion
                                                    )
                                                }
                                        }
                                    }
                                } else {
                                    // Direct submission uses the same arguments as the review
                                    // path, including the 0 fallback for the user id.
                                    viewModel.submitNps(
                                        appShareVM.curMember.value?.userId?.toInt() ?: 0,
                                        npsData.score,
                                        npsData.options,
                                        npsData.suggestion
                                    )
                                }

                            }
                        }
                        .show()
                }
            }
        }


        // Every emission of submitNps shows the success toast; the emitted value is not inspected.
        viewModel.submitNps.observe(this) {
            showToast(com.evvelor.common.R.string.nps_submit_success_hint)
        }

        // The NPS config is fetched only for a signed-in user, so signed-out users never see the
        // survey.
        if (LoginHelper.hasLogin()) viewModel.loadNps()
        /******************************** NPS *****************************************/
    }


    /**
     * 会员到期时间的UI显示逻辑
     */
    private fun setMembershipTimeUI(c: Context) {

        // There are three cases: active membership gets a coloured star and an expiration label,
        // expired membership gets a grey star and an expired label, and anything else hides the
        // block.
        if (MembershipServiceUtil.curIsMembership()) {
            binding.clMembershipTime.visibility = View.VISIBLE
            binding.ivMembership.load(com.evvelor.baselib.R.drawable.ic_membership_star)

            val memberEx = MembershipServiceUtil.getMembershipEndTimeStr(c)
            // When the end-time string is empty, the block stays visible but the old text and
            // colour are left as they were.
            if (memberEx.isNotEmpty()) {
                val memberStr =
                    "${getString(com.evvelor.common.R.string.expiration_time)}: $memberEx"
                binding.tvMemberEx.text = memberStr
                binding.tvMemberEx.setTextColor(c.getColor(com.evvelor.baselib.R.color.color_374151))
            }
        } else if (MembershipServiceUtil.isExpired() == true) {
            // 已过期
            binding.clMembershipTime.visibility = View.VISIBLE
            // The expired case is reached only when isExpired returns exactly true, so a null
            // result falls through to hiding the block.
            binding.ivMembership.load(com.evvelor.baselib.R.drawable.ic_membership_star_gray)

            val memberEx = MembershipServiceUtil.getMembershipEndTimeStr(c)
            if (memberEx.isNotEmpty()) {
                val memberStr =
                    "${getString(com.evvelor.common.R.string.expired)}: $memberEx"
                binding.tvMemberEx.text = memberStr
                binding.tvMemberEx.setTextColor(c.getColor(com.evvelor.baselib.R.color.color_9ca3af))
            }
        } else {
            // 不是
            binding.clMembershipTime.visibility = View.GONE
        }

    }

    /**
     * Each handler uses singleClick. Most of them check activity first, so a tap landing after
     * detach does nothing.
     */
    private fun initClick() {
        // 未登录，点击登录账号
        binding.myIntoLogin.singleClick {
            // REQ_CODE 1 is passed to the login screen as an extra.
            startActivity(Intent(requireContext(), LoginNewActivity::class.java)
                .apply { putExtra("REQ_CODE", 1) })
        }

        // 点击用户，进入详情
        binding.userConstraintLayout.singleClick {
            if (LoginHelper.hasLogin()) {
                // A signed-in user opens the detail screen with user_type 2 and the main user's id
                // as a string. The id is an empty string when no user data is loaded.
                startActivity(
                    Intent(requireContext(), UserInformationActivity::class.java)
                        .apply { putExtra("user_type", 2) }
                        .apply { putExtra("object_data", viewModel.currentMainUser.value?.id?.toString() ?: "") }
                )
            } else {
                startActivity(Intent(requireContext(), LoginNewActivity::class.java)
                    .apply { putExtra("REQ_CODE", 1) })
            }

        }
        // The "new" badge defaults to shown until the preference is cleared by the first tap on
        // the member card.
        if (sp().getBoolean("show_new", true)) {
            binding.ivNew.visibility = View.VISIBLE
        }
        // 点击maIN 会员卡
        binding.clJalreliaMember.singleClick {
            // The badge is cleared on every tap, whatever the membership state.
            sp().putBoolean("show_new", false)
            binding.ivNew.visibility = View.GONE
            // A non-member is sent to the invite page only when a popup model exists; otherwise
            // the tap does nothing beyond clearing the badge.
            if (!MembershipServiceUtil.curIsMembership()) {
                activity?.let {
                    val popupModel = MembershipServiceUtil.membershipPopup
                    if (popupModel != null) {
                        AppNavigateUtil.navigateInviteMembershipActivity(
                            it,
                            popupModel.jumpUrl,
                            2
                        )
                        // The tracking request runs only after the invite page is opened.
                        viewModel.requestBuried(
                            appShareVM,
                            intArrayOf(20, 23)
                        )
                    }
                }
            } else {
                // A member goes straight to the membership screen with source 2, using
                // requireActivity and not the activity null check.
                AppNavigateUtil.navigateMembershipActivity(
                    requireActivity(),
                    2
                )
            }
        }

        // 點击多成员管理
        binding.clUserMembers.singleClick {
            // The member list opens in entry type 0 with empty record fields and no assignment,
            // scoped to the current member id. That id is an empty string when no member is set.
            startActivity(
                Intent(requireContext(), UserListActivity::class.java).run {
                    putExtra("ai_user_list_enter_type", 0)
                    putExtra("ai_bp_id", "")
                    putExtra("ai_bp_file_name", "")
                    putExtra("ai_ecg_id", "")
                    putExtra("ai_ecg_date", "")
                    putExtra("ai_member_id", appShareVM.curMember.value?.memberId?.toString() ?: "")
                    putExtra("ai_assigning_users", false)
                }
            )
        }
        // 数据共享
        binding.clDataShare.singleClick {
            activity?.let {
                MineTools.startDataSharePlatformActivity(it)
            }
        }
        // 点击常见问题
        binding.clFaq.singleClick {
            activity?.let {
                // The FAQ address holds a placeholder, which is swapped for the current language
                // code before the web view opens.
                val pageUrl = "https://help.example/app/#/FAQ?lang=xx".replace("xx", lang)
                val title = getString(com.evvelor.common.R.string.FAQ)
                enterWebViewActivity(it, pageUrl, title)
            }
        }
        // 用户反馈
        binding.clUserFeedback.singleClick {
            activity?.let {
                MineTools.startFeedbackActivity(it)
            }
        }
        // 通用设置
        binding.clUserSettings.singleClick {
            activity?.let {
                MineTools.startMineSettingsActivity(it)
            }
        }

        // DASHBOARD DEVICE SETTINGS
        binding.rlDeviceSectionContent.singleClick {
            activity?.let {
                // Device settings open only when a device is selected. The launch uses the
                // activity manager's current activity and says whether the device is remote.
                appShareVM.curDevice.value?.let { device ->
                    AppNavigateUtil.enterDeviceSettingActivity(
                        ActivityManager.getInstance().currentActivity(),
                        appShareVM.curModel,
                        device.isRemoteDevice()
                    )
                }
            }
        }

        // go to device list to change device
        binding.tvChangeDevice.singleClick {
            val bundle = Bundle()
            // The current device is handed to the device list, so that screen can mark it. The
            // value may be null.
            bundle.putParcelable("curDevice", appShareVM.curDevice.value)
            navigate(DeviceListActivity::class.java, bundle)
        }

        binding.tvBtnAddDevice.singleClick {
            activity?.let {
                // Request code 10007 is passed when opening the bind flow.
                AppNavigateUtil.navigateToBindHomeActivity(
                    it, 10007
                )
            }
        }

        binding.clDeepAnalysis.singleClick {
            activity?.let {
                val urlModel = MembershipServiceUtil.deepAnalysisLink
                // With no deep analysis link loaded the tap does nothing; otherwise its data URL
                // is opened.
                if (urlModel != null) {
                    AppNavigateUtil.navigateDeepAnalysisCopyActivity(
                        it,
                        urlModel.dataShowUrl
                    )
                }
            }
        }
    }

    /**
     * Draws the profile card for a user, or the signed-out layout when the user is null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUser(currentUser: UserData?) {
        if (currentUser != null) {
            // Without a context the method returns before changing any view, so the card keeps its
            // previous state.
            val mContext = context ?: return
            binding.myIntoLogin.visibility = View.GONE
            binding.myName.visibility = View.VISIBLE
            binding.ivUserGender.visibility = View.VISIBLE
            binding.myEmailLl.visibility = View.VISIBLE
            binding.userInfoCl.visibility = View.VISIBLE
            binding.appCompatImageView.visibility = View.VISIBLE
            UserInfoTool.showUserIcon(
                binding.myPhoto,
                currentUser.avatar,
                currentUser.locationBase64Path
            )
            // An empty name is replaced by the localized unnamed label.
            binding.myName.text = currentUser.name.ifEmpty { getString(com.evvelor.common.R.string.unnamed) }
            binding.myEmail.text = LoginHelper.email
            // Gender codes "1" and "2" select the male and female icons; any other value hides the
            // icon.
            when (currentUser.gender) {
                "1" -> {
                    binding.ivUserGender.visibility = View.VISIBLE
                    binding.ivUserGender.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext, com.jalrelia.user.R.mipmap.male_icon
                        )
                    )
                }

                "2" -> {
                    binding.ivUserGender.visibility = View.VISIBLE
                    binding.ivUserGender.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext, com.jalrelia.user.R.mipmap.female_icon
                        )
                    )
                }

                else -> {
                    binding.ivUserGender.visibility = View.GONE
                }
            }
            // Age is shown in days up to one year. For example, 200 days shows "200 day", while
            // 400 days switches to the whole-year age from getActualAge.
            val pegeDay = UserInfoTool.getAgeWithDay(currentUser.birthday)
            binding.myAge.text = if (pegeDay > 365) {
                val pegeYear = UserInfoTool.getActualAge(currentUser.birthday)
                "$pegeYear ${mContext.getString(com.evvelor.common.R.string.unit_years)}"
            } else {
                "$pegeDay ${mContext.getString(com.evvelor.common.R.string.day)}"
            }
            // An empty height becomes "0" so the unit conversion always gets a number string.
            UnitUtils.changeHeightUnit(
                requireContext(), currentUser.height.ifEmpty { "0" }, binding.myHeight
            )
            // Weight is normalized before conversion: "72,5" becomes "72.5", a "(null)" marker is
            // removed, and an empty result becomes "0".
            UnitUtils.changeWeightUnit(
                requireContext(),
                currentUser.weight.replace(",", ".").replace("(null)", "").ifEmpty { "0" },
                binding.myWeight
            )
        } else {
            // In the signed-out layout only the login prompt and the default avatar remain, and
            // all profile fields are hidden.
            binding.myIntoLogin.visibility = View.VISIBLE
            binding.myPhoto.setImageResource(com.evvelor.common.R.drawable.ic_user_icon_default)
            binding.myName.visibility = View.GONE
            binding.ivUserGender.visibility = View.GONE
            binding.myEmailLl.visibility = View.GONE
            binding.userInfoCl.visibility = View.GONE
            binding.appCompatImageView.visibility = View.GONE
        }
    }

    // 新手指引视图
    private fun showGuideView(needShowGoogleFit: Boolean) {
        // Any exception while building the guide still marks it as shown, so a failing guide is
        // not retried on later calls.
        try {
            // A detached fragment cannot host the guide overlay or read its bindings, so the
            // method stops.
            if (!isAdded) {
                return
            }
            // 打过新手指引版后，或不显示
            if (SharedPrefHelper.newInstance()
                    .readBooleanValue("guide_view_version_5.1.8_1") || !isVisibleToUser
            ) {
                // When the guide is skipped, the member card is synced with the display value,
                // just as onRemoved would do after a guide.
                binding.clJalreliaMember.isVisible = viewModel.isDisplayMembership.value == 1
                return
            }


            // With Google Fit the guide has two pages, data share then settings; without it only
            // the settings page is shown.
            if (needShowGoogleFit) {
                // The controller is declared before assignment because the click listeners on the
                // pages call back into it after show returns it.
                var controller: Controller? = null
                // alwaysShow lets the guide library display every time, leaving the once-only
                // decision to the preference flag checked above.
                controller =
                    NewbieGuide.with(this).setLabel("guide_view_version_5.1.8_1").alwaysShow(true)
                        .setOnGuideChangedListener(object : OnGuideChangedListener {
                            // The guide layout views are looked up in the activity after they are
                            // shown; the arrow image is turned 180 degrees to point the other way.
                            override fun onShowed(controller: Controller?) {
                                activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_str)?.text =
                                    getString(com.evvelor.common.R.string.support_data_uploading_to_google_fit)
                                val rotatedIv =
                                    activity?.findViewById<AppCompatImageView>(com.evvelor.baselib.R.id.image)
                                rotatedIv?.rotation = 180F
                            }

                            // After the guide closes, the member card visibility is restored from
                            // the display value.
                            override fun onRemoved(controller: Controller?) {
                                binding.clJalreliaMember.isVisible =
                                    viewModel.isDisplayMembership.value == 1
                            }
                        }).setOnPageChangedListener {
                            // When the page changes, the top caption is set for the settings page.
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_top_str)?.text =
                                getString(com.evvelor.common.R.string.click_to_set_the_language_and_dark_mode)
                        }.addGuidePage(
                            GuidePage.newInstance().setEverywhereCancelable(true)
                                .addHighLightWithOptions(
                                    binding.clDataShare, HighlightOptions.Builder()
                                        .setOnClickListener { controller?.showPage(1) }
                                        .setRelativeGuide(
                                            RelativeGuide(
                                                com.evvelor.baselib.R.layout.guide_view_algin_center,
                                                Gravity.BOTTOM,
                                                10,
                                            )
                                        ).build()
                                )
                        ).addGuidePage(
                            GuidePage.newInstance().setEverywhereCancelable(true)
                                .addHighLightWithOptions(
                                    binding.clUserSettings, HighlightOptions.Builder()
                                        .setOnClickListener { controller?.remove() }.setRelativeGuide(
                                            RelativeGuide(
                                                com.evvelor.baselib.R.layout.guide_view_algin_top_center,
                                                Gravity.TOP,
                                                10,
                                            )
                                        ).build()
                                )
                        ).show()
            } else {
                // The single-page variant sets the settings caption on show, since no page change
                // happens.
                var controller: Controller? = null
                controller =
                    NewbieGuide.with(this).setLabel("guide_view_version_5.1.8_1").alwaysShow(true)
                        .setOnGuideChangedListener(object : OnGuideChangedListener {
                            override fun onShowed(controller: Controller?) {
                                activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_top_str)?.text =
                                    getString(com.evvelor.common.R.string.click_to_set_the_language_and_dark_mode)
                                val rotatedIv =
                                    activity?.findViewById<AppCompatImageView>(com.evvelor.baselib.R.id.image)
                                rotatedIv?.rotation = 180F
                            }

                            override fun onRemoved(controller: Controller?) {
                                binding.clJalreliaMember.isVisible =
                                    viewModel.isDisplayMembership.value == 1
                            }
                        }).addGuidePage(
                            GuidePage.newInstance().setEverywhereCancelable(true)
                                .addHighLightWithOptions(
                                    binding.clUserSettings, HighlightOptions.Builder()
                                        .setOnClickListener { controller?.remove() }.setRelativeGuide(
                                            RelativeGuide(
                                                com.evvelor.baselib.R.layout.guide_view_algin_top_center,
                                                Gravity.TOP,
                                                10,
                                            )
                                        ).build()
                                )
                        ).show()
            }
            // The flag is written right after show is called, so the guide counts as seen even if
            // the user dismisses it at once.
            SharedPrefHelper.newInstance().putBooleanValue("guide_view_version_5.1.8_1", true)
        } catch (e: Exception) {
            // A failure marks the guide as done as well, so the check at the top skips it from
            // then on.
            SharedPrefHelper.newInstance().putBooleanValue("guide_view_version_5.1.8_1", true)
        }
    }
}
