/*
 * Shows third-party organizations in a list grouped into sections by ability, and leads the user
 * into authorizing one of them. The observer on the activity-scoped ManagerDeviceViewModel turns
 * each organization group into one header entry followed by one entry per org, and
 * AbilitySectionAdapter renders headers and org rows with separate layouts. Tapping an org row
 * asks the view model whether the org is already authorized. If it is, the fragment navigates to
 * thirdPartyMoreAuthFragment. If not, it shows a consent dialog that calls agreeAuth before the
 * same navigation. The list is requested only when the view model holds no data yet.
 */
package com.jalrelia.user.mine.ui.fragment

import android.os.Bundle
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.FragmentThirdPartyMoreBinding
import com.jalrelia.user.mine.ui.viewModel.ManagerDeviceViewModel

class ThirdPartyMoreFragment : BaseBindFragment<FragmentThirdPartyMoreBinding>() {
    /**
     * Binds a flat list of orgs to item_device_manager_list: the logo loads asynchronously into
     * the icon view through Coil's image loader, and the org name goes into the name view.
     */
    inner class InnerAdapter :
        BaseQuickAdapter<AuthorizeOrganization.OrgList, BaseViewHolder>(R.layout.item_device_manager_list) {
        override fun convert(holder: BaseViewHolder, item: AuthorizeOrganization.OrgList) {
            holder.getView<ImageView>(R.id.icon).apply {
                Coil.imageLoader(context)
                    .enqueue(ImageRequest.Builder(context).data(item.logo).target(this).build())
            }
            holder.setText(R.id.name, item.orgName)
        }
    }

    /**
     * One list entry. Headers carry only their ability name and code, with data left null. Org
     * rows repeat their group's ability fields so a tap can pass abilityCode along.
     */
    open class MultiEntity(
        override val isHeader: Boolean,
        val abilityName: String,
        val abilityCode: String,
        val data: AuthorizeOrganization.OrgList? = null
    ) : SectionEntity

    /**
     * sectionHeadResId lays out entries whose isHeader is true, and layoutResId lays out all other
     * entries.
     */
    inner class AbilitySectionAdapter(sectionHeadResId: Int, layoutResId: Int) :
        BaseSectionQuickAdapter<MultiEntity, BaseViewHolder>(
            sectionHeadResId,
            layoutResId
        ) {
        override fun convert(holder: BaseViewHolder, item: MultiEntity) {
            // An entry with no org returns early without binding the icon or name.
            if (item.data == null) return
            holder.getView<ImageView>(R.id.icon).apply {
                Coil.imageLoader(context)
                    .enqueue(ImageRequest.Builder(context).data(item.data.logo).target(this).build())
            }
            holder.setText(R.id.name, item.data.orgName)
        }

        override fun convertHeader(helper: BaseViewHolder, item: MultiEntity) {
            helper.setText(R.id.header, item.abilityName)
        }
    }

    private val adapter: AbilitySectionAdapter by lazy {
        AbilitySectionAdapter(R.layout.item_more_header, R.layout.item_device_manager_list)
    }

    override fun getLayoutId() = R.layout.fragment_third_party_more

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * loaded data.
     */
    internal val viewModel: ManagerDeviceViewModel by lazy {
        ViewModelProvider(requireActivity())[ManagerDeviceViewModel::class.java]
    }
    internal lateinit var navHostController: NavController

    override fun initialize(savedInstanceState: Bundle?) {
        // Resolved through the activity's nav_host_fragment, so navigation applies to the host
        // graph rather than to a child controller.
        navHostController =
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        binding.toolbar.ivBack.singleClick {
            requireActivity().finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.more)
        binding.rlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rlv.adapter = adapter
        // Example: groups [A with orgs x, y; B with a null orgList] flatten to [header A, A/x,
        // A/y, header B], so a group without orgs still shows its header.
        viewModel.data.observe(this) { organizations ->
            val list = ArrayList<MultiEntity>()
            organizations.forEach { organization ->
                list.add(MultiEntity(true, organization.abilityName, organization.abilityCode))
                val d = organization.orgList?.map {
                    MultiEntity(false, organization.abilityName, organization.abilityCode, it)
                }
                if (d != null) list.addAll(d)
            }
            // Replaces the adapter's whole list on every emission instead of appending to it.
            adapter.setNewInstance(list)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Header entries and entries without an org are ignored, so only real org rows start
            // the authorization flow.
            if (item.isHeader)
                return@setOnItemClickListener
            if (item.data == null)
                return@setOnItemClickListener
            // Kept in a field as the most recently tapped org. The auth callbacks and the dialog
            // callback read the tapped entry itself, so a second tap does not change their org.
            clickItem = item.data
            // Open the authorization page directly if already authorized, otherwise ask for consent first
            viewModel.isAuth(item.data.serveId, item.data.orgId, LoginHelper.userId.toInt()) {
                // true means the org is already authorized, so the consent dialog is skipped.
                if (it) {
                    item.data.let {
                        navHostController.navigate(
                            R.id.thirdPartyMoreAuthFragment, bundleOf(
                                "id" to it.orgId,
                                "code" to item.abilityCode
                            )
                        )
                    }
                } else {
                    // context is null once the fragment is detached, and in that case no dialog is
                    // shown.
                    context?.let {
                        // The org name fills the placeholder in the localized consent text.
                        val msg = String.format(
                            getString(com.evvelor.common.R.string.auth_dialog_content),
                            item.data.orgName
                        )
                        // The positional arguments pass the title, then no extra value, then 0,
                        // then the message, then the cancel and agree labels. cb asks the view
                        // model to grant access and navigates only from agreeAuth's callback.
                        DialogUtils.showCustomizeConfirmHoriDialog(it,
                            com.evvelor.common.R.string.auth_dialog_title,
                            null,
                            0,
                            msg,
                            com.evvelor.common.R.string.cancel,
                            com.evvelor.common.R.string.agree,
                            cb = {
                                item.data.let { org ->
                                    viewModel.agreeAuth(
                                        org.serveId,
                                        org.orgId,
                                        LoginHelper.userId.toInt()
                                    ) {
                                        navHostController.navigate(
                                            R.id.thirdPartyMoreAuthFragment, bundleOf(
                                                "id" to org.orgId,
                                                "code" to item.abilityCode
                                            )
                                        )
                                    }
                                }
                            })
                    }
                }
            }
        }
        // Skipping the request when data already exists keeps the loaded list when the fragment is
        // recreated.
        if (viewModel.data.value == null){
            viewModel.getManagerDevice()
        }
    }

    /**
     * Stays null until the first tap on an org row.
     */
    internal var clickItem : AuthorizeOrganization.OrgList ?= null
}
