/*
 * Shows the care-group screen: a list of followed users, a toolbar icon that opens the invitation
 * record, and an invite button that only members can use. The view model is shared with the host
 * activity. initialize sets up the toolbar, the list and its delete action, then registers
 * observers and asks for the list. The first time a user opens the screen, a per-user preference
 * flag makes the list observer show two sample rows and run a three-page highlight guide. When
 * that guide is removed, or building it throws, the adapter is reset to the view model's real
 * list.
 */
package com.evvelor.jalrelia.health.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.view.BadgeView
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentGroupInviteBinding
import com.evvelor.jalrelia.health.adapter.InvitedUserAdapter
import com.evvelor.jalrelia.health.viewmodel.CareGroupViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil

class CareGroupInvitationFragment :
    BaseBindFragment<FragmentGroupInviteBinding>() {
    private val mAdapter: InvitedUserAdapter by lazy {
        InvitedUserAdapter(R.layout.item_invite_user)
    }
    /**
     * Scoped to the activity, so every fragment that gets it from the same activity shares one
     * instance and its LiveData.
     */
    private val mViewModel: CareGroupViewModel by lazy {
        ViewModelProvider(requireActivity())[CareGroupViewModel::class.java]
    }

    /**
     * Stays null until redResult emits true; the record click clears it with a safe call, so that
     * click also works when no badge was added.
     */
    private var mBadgeView: BadgeView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_invite
    }

    /**
     * Assigned at the start of initialize; the toolbar and invite click handlers read it, so they
     * rely on initialize having run.
     */
    private lateinit var navHostController: NavController

    override fun initialize(savedInstanceState: Bundle?) {
        // Looked up through the activity's nav_host_fragment container, so navigation targets that
        // host's graph.
        navHostController = Navigation.findNavController(
            requireActivity(),
            R.id.nav_host_fragment
        )

        // Finishes the whole activity instead of popping the navigation back stack.
        binding.toolbar.ivBack.singleClick {
            requireActivity().finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.care_group)

        binding.toolbar.ivRight.visibility = View.VISIBLE
        binding.toolbar.ivRight.setImageResource(R.drawable.ic_invited_record)
        // Opens the record screen, reports the click through requestBuried with the shared
        // appShareVM, and detaches any badge that redResult added.
        binding.toolbar.ivRight.singleClick {
            navHostController.navigate(R.id.careGroupInviteRecordFragment)
            mViewModel.requestBuried(appShareVM, 27)
            mBadgeView?.removebindView()
        }
        binding.btnInvite.singleClick {
            // Members go straight to the email invite screen. For others, the dialog gets the
            // privileges link, or an empty string when membershipPopup is null, and its confirm
            // action opens the membership activity.
            if (MembershipServiceUtil.curIsMembership()) {
                navHostController.navigate(R.id.careGroupInviteEmailFragment)
                mViewModel.requestBuried(appShareVM, 25)
            } else {
                val url = MembershipServiceUtil.membershipPopup?.privilegesUrl ?: ""
                DialogUtils.showVipExpiredDialog(requireActivity(), url) {
                    AppNavigateUtil.navigateMembershipActivity(requireActivity())
                }
            }
        }

        binding.rlv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rlv.adapter = mAdapter

        // Inflated without a parent and handed to the adapter, which shows it while its data list
        // is empty.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null)
        view.findViewById<TextView>(R.id.description).text =
            getString(com.evvelor.common.R.string.no_followed)
        mAdapter.setEmptyView(view)
        // The id must be registered here for the child click listener below to receive taps on
        // that view.
        mAdapter.addChildClickViewIds(R.id.delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The row is read from adapter.data only when the user confirms. Its
                    // followUserId is passed to deleteFollowedUser.
                    DialogUtils.showCustomizeConfirmHoriDialog(
                        requireContext(),
                        com.evvelor.common.R.string.delete_this_user,
                        0,
                        com.evvelor.common.R.string.cancel,
                        com.evvelor.common.R.string.delete,
                        rightClickListener = {
                            val data = adapter.data[position] as CareGroupFollowed
                            mViewModel.deleteFollowedUser(data.followUserId)
                        })
                }
            }
        }

        initObserver()

        mViewModel.loadInvitedUser()
    }

    private fun initData() {

    }

    private fun initObserver() {
        mViewModel.invitedUser.observe(viewLifecycleOwner) {
            // The key lives in preferences named by the current user id and defaults to false, so
            // a user without it takes the guide branch. A true value means the guide has already
            // been started for that user.
            val isFirst = sp(LoginHelper.userId).getBoolean("first_care_group", false)
            if (isFirst) {
                mAdapter.setNewInstance(it.toMutableList())
            } else {
                // The flag is written before the guide is built, so the sample rows and guide
                // appear at most once per user, even if the guide is cancelled or fails.
                sp(LoginHelper.userId).putBoolean("first_care_group", true)
                // sample entries shown only while the first-time guide is displayed
                mAdapter.setNewInstance(
                    mutableListOf(
                        CareGroupFollowed(
                            0,
                            "demo.one@sample.example",
                            "1697990400000",
                            ""
                        ),
                        CareGroupFollowed(
                            0,
                            "demo.two@sample.example",
                            "1697990400000",
                            ""
                        ),
                    )
                )
                showGuideView()
            }

        }

        mViewModel.redResult.observe(viewLifecycleOwner) {
            if (it) {
                // Attaches a 16 by 16 badge to the record icon; the icon's click handler removes
                // it.
                mBadgeView = BadgeView(requireContext()).setBindView(binding.toolbar.ivRight)
                    .setBadgeLayoutParams(16, 16)
            }
        }
    }

    private fun showGuideView() {
        try {
            // Declared before the pages so their click lambdas can capture it. It is assigned only
            // once show returns, so those lambdas use safe calls.
            var controller: Controller? = null
            // Clicking the first highlight, binding.ctl, moves to page index 1; clicking the list
            // on page 2 moves to index 2. Clicking the record icon on page 3 removes the guide,
            // which triggers onRemoved.
            val page1 = GuidePage.newInstance()
                .setEverywhereCancelable(true)
                .addHighLightWithOptions(binding.ctl, HighlightOptions.Builder()
                    .setOnClickListener { controller?.showPage(1) }
                    .setRelativeGuide(RelativeGuide(com.evvelor.baselib.R.layout.guide_view_algin_center, Gravity.BOTTOM, 0)).build())
            val page2 = GuidePage.newInstance()
                .setEverywhereCancelable(true)
                .addHighLightWithOptions(binding.rlv, HighlightOptions.Builder()
                    .setOnClickListener { controller?.showPage(2) }
                    .setRelativeGuide(RelativeGuide(com.evvelor.baselib.R.layout.guide_view_algin_center, Gravity.BOTTOM, 0)).build())
            val page3 = GuidePage.newInstance()
                .setEverywhereCancelable(true)
                .addHighLightWithOptions(binding.toolbar.ivRight, HighlightOptions.Builder()
                    .setOnClickListener { controller?.remove() }
                    .setRelativeGuide(RelativeGuide(com.evvelor.baselib.R.layout.guide_view_algin_right_top, Gravity.LEFT, -100)).build())

            // The label matches the preference key. With alwaysShow(true), the library shows the
            // guide regardless of its own record for that label, so only the preference flag
            // decides whether it repeats.
            controller = NewbieGuide.with(this)
                .setLabel("first_care_group")
                .alwaysShow(true)
                .setOnPageChangedListener {
                    // It receives the index of the page just shown. Pages 0 and 1 use the centred
                    // guide layout, so both fill the same text view; page 2 uses the right-top
                    // layout and its own text id.
                    when (it) {
                        0 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_str)
                                ?.also {
                                    it.text = getString(com.evvelor.common.R.string.care_group_guide_1)
                                }
                        }

                        1 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_str)
                                ?.also {
                                    it.text = getString(com.evvelor.common.R.string.care_group_guide_2)
                                }
                        }

                        2 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_right_top_text)
                                ?.also {
                                    it.text = getString(com.evvelor.common.R.string.care_group_guide_3)
                                }
                        }
                    }
                }
                .addGuidePage(page1)
                .addGuidePage(page2)
                .addGuidePage(page3)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {

                    }

                    // Replaces the sample rows with the view model's current list once the guide
                    // closes, whether by the last click or by a tap elsewhere, since every page is
                    // cancelable.
                    override fun onRemoved(controller: Controller?) {
                        mAdapter.setNewInstance(
                            mViewModel.invitedUser.value?.toMutableList()
                        )
                    }

                })
                .show()
        }catch (e: Exception){
            // If building or showing the guide throws, the real list is restored anyway, so the
            // sample rows do not stay on screen.
            mAdapter.setNewInstance(
                mViewModel.invitedUser.value?.toMutableList()
            )
        }

    }
}
