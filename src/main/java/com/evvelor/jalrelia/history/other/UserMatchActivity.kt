/*
 * Lets the user pick one member in each of two horizontal lists and stores that pair as the match
 * for the current device model, in preferences keyed by the logged-in user id. Both adapters
 * receive the same member list from the view model, and each keeps its own selection, which is
 * read only when Done is tapped. On save, the stored record is either updated or, if it was
 * written under the other login state, replaced. The screen then finishes with result 200. Leaving
 * by the back icon or system back gives 201.
 */
package com.evvelor.jalrelia.history.other

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.databinding.ActivityUserMatchBinding
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlinx.coroutines.delay

class UserMatchActivity : BaseBVMActivity<ActivityUserMatchBinding, UserMatchViewModel>() {

    private val recyclerViewPool by lazy { RecyclerView.RecycledViewPool() }
    private val recyclerViewPool1 by lazy { RecyclerView.RecycledViewPool() }
    /**
     * The two adapters are separate instances, so each list keeps its own selection. Lazy matters
     * here: jumpAddUser is declared below, and it is only read when an adapter is first used,
     * after construction has assigned it.
     */
    private val adapterA by lazy { UserMatchAdapter().apply { setOnAddUserClick(jumpAddUser) } }
    private val adapterB by lazy { UserMatchAdapter().apply { setOnAddUserClick(jumpAddUser) } }

    private val jumpAddUser = {
        startActivity(
            Intent(this, UserInformationActivity::class.java).apply {
                putExtra("user_type", 1)
            })
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_user_match
    }

    override fun createViewModel(): UserMatchViewModel {
        return UserMatchViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // initView attaches both adapters before initObserver starts feeding member lists into
        // them.
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Both lists get the identical member list, so the same member can be picked on both
        // sides. The Done handler is what rejects that case.
        viewModel.memberList.observe(this) {
            adapterA.setList(it)
            adapterB.setList(it)
        }
    }

    private fun initView() {
        binding.ivUserMatchBack.singleClick {
            setResult(201)
            finish()
        }
        binding.tvUserMatchA.text =
            "${getText(com.evvelor.common.R.string.user)} A ${getText(com.evvelor.common.R.string.match_to)} :"
        binding.tvUserMatchB.text =
            "${getText(com.evvelor.common.R.string.user)} B ${getText(com.evvelor.common.R.string.match_to)} :"

        val deviceName = DeviceTools.getProductName(
            this,
            appShareVM.curModel,
            appShareVM.curDevice.value
        )
        // The device name is formatted into the tip text, so it can be found again below and
        // coloured.
        val tipStr = String.format(getString(com.evvelor.common.R.string.user_match_tip), deviceName)

        LogUtils.d("userMatch", "tip:$tipStr")

        // Highlight the device name inside the tip text
        val spannableString = SpannableStringBuilder(tipStr)
        // The span covers the first occurrence of deviceName. EXCLUSIVE_INCLUSIVE means text later
        // inserted right after the name would take the colour too.
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    com.evvelor.baselib.R.color.color_0441a0,
                    null
                )
            ),
            tipStr.indexOf(deviceName),
            tipStr.indexOf(deviceName) + deviceName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUserMatchDevice.text = spannableString

        // Disable view recycling for both item view types
        binding.rvUserMatchA.recycledViewPool.setMaxRecycledViews(0, 0)
        binding.rvUserMatchA.recycledViewPool.setMaxRecycledViews(1, 0)
        binding.rvUserMatchB.recycledViewPool.setMaxRecycledViews(0, 0)
        binding.rvUserMatchB.recycledViewPool.setMaxRecycledViews(1, 0)

        binding.rvUserMatchA.adapter = adapterA
        binding.rvUserMatchB.adapter = adapterB
        // Both lists scroll horizontally, left to right (not reversed).
        binding.rvUserMatchA.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvUserMatchB.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.btnUserMatchDone.singleClick {
            // A selectedMemberId of 0L means nothing is chosen. Done does nothing until both lists
            // have a selection.
            if (adapterA.selectedMemberId != 0L && adapterB.selectedMemberId != 0L) {
                if (adapterA.selectedMemberId == adapterB.selectedMemberId) {
                    ToastUtils.showLong(com.evvelor.common.R.string.cannot_same_app_user)
                    return@singleClick
                }
                val user1 = adapterA.getSelectedUser()
                val user2 = adapterB.getSelectedUser()
                // If an adapter reports an id but no user object, the tap is ignored without any
                // message.
                if (user1 == null || user2 == null) {
                    return@singleClick
                }
                val preferences = sp(LoginHelper.userId)
                // The record is stored as JSON under "multi_user_match". It is only parsed when
                // the string is non-empty, using a Gson with the same date pattern for the parse.
                val oldJson = preferences.getString("multi_user_match", null)
                val oldMatchBean: UserMatchData? =
                    if (!oldJson.isNullOrEmpty()) {
                        preferences.getString("multi_user_match", null)?.let {
                            GsonBuilder()
                                .disableHtmlEscaping()
                                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                .create()
                                .fromJson(
                                    it,
                                    object : TypeToken<UserMatchData>() {}.type
                                )
                        }
                    } else null

                // newMatchBean starts as the stored record, so the else branch edits that record
                // in place, and that edited record is what gets saved.
                var newMatchBean = oldMatchBean
                // Saved matches are reused only when they belong to the same login state (tourist or logged in)
                if (oldMatchBean == null || LoginHelper.hasLogin() == oldMatchBean.isTouristData) {
                    // A fresh record holds only this device's entry, and its tourist flag is the
                    // inverse of hasLogin. For example, if the user is logged in and the stored
                    // isTouristData is true, the old entries are dropped and the flag becomes
                    // false.
                    newMatchBean = UserMatchData(
                        !LoginHelper.hasLogin(), mutableListOf(UserMatchData.DataEachDevice(
                            appShareVM.curModel, user1.data!!.userId,
                            user1.data!!.memberId, user2.data!!.memberId
                        ))
                    )
                } else {
                    // Entries are matched by model. Only the first entry with the current model is
                    // overwritten; otherwise a new entry is appended.
                    val eachDeviceMatch =
                        oldMatchBean.data.firstOrNull { it.model == appShareVM.curModel }
                    if (eachDeviceMatch == null) {
                        oldMatchBean.data.add(
                            UserMatchData.DataEachDevice(
                                appShareVM.curModel, user1.data!!.userId,
                                user1.data!!.memberId, user2.data!!.memberId
                            )
                        )
                    } else {
                        eachDeviceMatch.userId = user1.data!!.userId
                        eachDeviceMatch.memberId1 = user1.data!!.memberId
                        eachDeviceMatch.memberId2 = user2.data!!.memberId
                    }
                }
                LogUtils.d("aaaa save:$newMatchBean")
                // The write, the 50 ms pause and finish run in lifecycleScope, and only while the
                // activity is resumed. Result 200 tells the caller a match was saved.
                lifecycleScope.launchWhenResumed {
                    sp(LoginHelper.userId).putObject("multi_user_match", newMatchBean)
                    delay(50)
                    setResult(200)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The system back action reports 201, the same as the back icon, so callers see every exit
        // without saving the same way.
        setResult(201)
        super.onBackPressed()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
