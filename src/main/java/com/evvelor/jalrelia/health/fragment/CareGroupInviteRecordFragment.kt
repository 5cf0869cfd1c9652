/*
 * Shows the invited records held by the activity-scoped CareGroupViewModel, which it shares with
 * the invite e-mail screen. On setup it wires the toolbar and attaches a vertical list with an
 * empty-state view. It then registers an observer on invitedRecord before asking the ViewModel to
 * load the records. Each emitted list replaces the adapter contents.
 */
package com.evvelor.jalrelia.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentGroupInviteRecordBinding
import com.evvelor.jalrelia.health.adapter.InvitedRecordAdapter
import com.evvelor.jalrelia.health.viewmodel.CareGroupViewModel

class CareGroupInviteRecordFragment :
    BaseBindFragment<FragmentGroupInviteRecordBinding>() {

    private lateinit var navHostController: NavController

    /**
     * Created lazily on first use in initialize and kept for the life of this fragment instance.
     */
    private val mAdapter: InvitedRecordAdapter by lazy {
        InvitedRecordAdapter(R.layout.item_invite_record)
    }

    private val mViewModel: CareGroupViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CareGroupViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_group_invite_record
    }

    override fun initialize(savedInstanceState: Bundle?) {
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        binding.toolbar.ivBack.singleClick {
            navHostController.navigateUp()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.record)
        binding.rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = mAdapter

        // Inflated without a parent and given to the adapter as its empty view, with the
        // description set to the no_record text.
        LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null).apply {
            findViewById<TextView>(R.id.description).text = getString(com.evvelor.common.R.string.no_record)
            mAdapter.setEmptyView(this)
        }

        initObserver()
        initData()
    }

    /**
     * Registered before initData, so the loaded list reaches an observer that is already attached.
     * Each emission is copied into a mutable list and replaces the whole adapter contents rather
     * than being appended.
     */
    private fun initObserver() {
        mViewModel.invitedRecord.observe(viewLifecycleOwner) {
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    private fun initData() {
        mViewModel.loadInvitedRecord()
    }
}
