/*
 * Shows the member list stored for BaseUtils.getUserId() and refreshes it from the server when a
 * network is available. It also lets the user add or edit members, pick a member, or toggle a
 * member's AI default flag. onCreate reads the launch extras and then sets up the adapter and
 * click handlers. onResume reloads the list every time the screen becomes visible, so changes made
 * in UserInformationActivity appear on return. With a non-zero enter type, tapping a row posts a
 * MemberUserDto on the "ai_assigning_users" bus and closes the screen.
 */
package com.jalrelia.ecgai.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.viewMolde.UserListViewModel
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.adapter.UserListAdapter
import com.jalrelia.ecgai.databinding.ActivityUserListBinding

class UserListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserListBinding

    private val viewModel: UserListViewModel by viewModels()

    private var adapter: UserListAdapter? = null

    /**
     * Zero means plain browsing; any other value makes row taps assign the tapped member and
     * finish.
     */
    private var enterType = 0

    /**
     * Forwarded unchanged as immediatelyAnalyze in the posted MemberUserDto.
     */
    private var immediatelyAiType = false


    /*AI member id*/
    private var memberId: String = ""

    /*ECG record id*/
    private var ecgId: String = ""

    /*ECG record date*/
    private var ecgDate: String = ""

    /*BP record id*/
    private var bpId: String = ""

    /*BP file name*/
    private var bpFileName: String = ""

    /**
     * onResume follows onCreate, so the adapter already exists when queryUserList dereferences it
     * with !!.
     */
    override fun onResume() {
        super.onResume()
        getUserList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@UserListActivity, R.layout.activity_user_list)
        binding.lifecycleOwner = this

        ActivityManager.getInstance().addActivity(this)

        memberId = intent.extras?.getString("ai_member_id","").toString()
        enterType = intent.getIntExtra("ai_user_list_enter_type",0).toInt()
        immediatelyAiType = intent.getBooleanExtra("ai_assigning_users",false)

        // The elvis fallback keeps these fields non-null when the activity starts without an
        // extras bundle.
        ecgId = intent.extras?.getString("ai_ecg_id","")?:""
        ecgDate = intent.extras?.getString("ai_ecg_date","")?:""

        bpId = intent.extras?.getString("ai_bp_id","")?:""
        bpFileName = intent.extras?.getString("ai_bp_file_name","")?:""


        if (BaseUtils.isNormalModel()){
            binding.userHint.visibility = View.GONE
        }

        initAdapter()
        initClickListener()
    }

    /**
     * Local data is shown first; when connected, getMemberExtend runs and its callback queries the
     * database again so the refreshed rows replace the first pass.
     */
    fun getUserList() {
        queryUserList()
        if (BaseUtils.isConnected(this)) {
            viewModel.getMemberExtend(this) {
                queryUserList()
            }
        }
    }

    private fun queryUserList() {
        // userList.value is read straight after this call, so the list shown is whatever the view
        // model holds at that point.
        viewModel.dbMemberList(BaseUtils.getUserId())

        // The default is seeded only while the adapter has none selected, so an existing selection
        // survives reloads; if several rows have aiDefault 1, the last one in the loop wins.
        if (adapter?.let { it.selectAiDefaultId.isEmpty() } == true){
            viewModel._userList.value?.let {
                for (realmUserListDto in it) {
                    if (realmUserListDto.aiDefault == 1){
                        adapter!!.selectAiDefaultId = realmUserListDto.id
                    }
                }
            }
        }

        adapter!!.setList(viewModel.userList.value as MutableList<RealmUserListDto>)



        // An empty list shows the no-data image instead of a blank recycler.
        if (adapter!!.itemCount == 0) {
            binding.userNoDataImg.visibility = View.VISIBLE
        } else {
            binding.userNoDataImg.visibility = View.GONE
        }
        LogUtils.e("子用户列表：${viewModel.userList.value}")
    }

    private fun initClickListener() {

        binding.userAdd.setOnClickListener {
            val intent = Intent(this, UserInformationActivity::class.java)
            // 1 shl 0 is 1 and marks the add flow; the edit handler sends 1 shl 1, which is 2.
            intent.putExtra("user_type", 1 shl 0)
            startActivity(intent)
        }

        binding.userBack.setOnClickListener {
            finish()
        }

        binding.userDone.visibility = View.GONE
        // canEdit is switched to true only when it already holds a value; an unset value stays
        // unset.
        if (viewModel.canEdit.value != null) {
            viewModel._canEdit.value = true
        }


    }

    private fun initAdapter() {
        // The adapter receives the current list, the preselected memberId and the edit flag, which
        // falls back to false when canEdit is unset.
        adapter = UserListAdapter(
            this,
            viewModel.userList.value as MutableList<RealmUserListDto>,
            memberId,
            viewModel._canEdit.value ?: false,
        )
        binding.recyclerUserList.layoutManager = LinearLayoutManager(this)
        binding.recyclerUserList.adapter = adapter

        adapter!!.setListener(object : UserListAdapter.OnSelectListener{
            override fun click(position: Int) {
                LogUtils.d("click："+enterType)
                // Taps do nothing when enterType is 0.
                if (enterType != 0){
                    viewModel.userList.value?.let {

                        // 信息是否填写完成
                        if (BaseUtils.isInformationComplete(it[position])){
                            BaseUtils.showGeneralDialog(this@UserListActivity,R.string.ai_complete_information)
                            return
                        }

                        // Without a BP id and file name, the ECG id and date are sent; otherwise
                        // the BP id and file name travel in the ecgId and ecgDate fields with
                        // isEcg false.
                        if (bpId.isEmpty() && bpFileName.isEmpty()){
                            val temp = MemberUserDto(
                                memberId = it[position].id,
                                memberName = it[position].name,
                                memberRemark = it[position].avatar ?: "",
                                immediatelyAnalyze = immediatelyAiType,
                                enterType = enterType,
                                ecgId = ecgId,
                                ecgDate = ecgDate
                            )
                            LiveEventBus.get<MemberUserDto>("ai_assigning_users").post(temp)
                        }else {
                            val temp = MemberUserDto(
                                memberId = it[position].id,
                                memberName = it[position].name,
                                memberRemark = it[position].avatar ?: "",
                                immediatelyAnalyze = immediatelyAiType,
                                enterType = enterType,
                                ecgId = bpId,
                                ecgDate = bpFileName,
                                isEcg = false
                            )
                            LiveEventBus.get<MemberUserDto>("ai_assigning_users").post(temp)
                        }
                        // The screen closes after either post, so the receiver handles the
                        // selection.
                        this@UserListActivity.finish()
                    }
                }
            }

            override fun edit(position: Int) {
                viewModel.userList.value?.let {
                    val intent = Intent(this@UserListActivity, UserInformationActivity::class.java)
                    // The edit screen gets the row id as a string together with user_type 2.
                    intent.putExtra("object_data", it[position].id.toString())
                    intent.putExtra("user_type", 1 shl 1)
                    startActivity(intent)
                }
            }

            override fun defaultAi(position: Int) {
                viewModel._userList.value?.let {
                    val temp = it[position]

                    if (BaseUtils.isInformationComplete(temp)){
                        BaseUtils.showGeneralDialog(this@UserListActivity,R.string.ai_complete_information)
                        return
                    }

                    // Flips the flag: for example, a row at 1 becomes 0, and any other value
                    // becomes 1.
                    if (temp.aiDefault == 1) {
                        temp.aiDefault = 0
                    } else {
                        temp.aiDefault = 1
                    }
                    // The avatar is cleared on this row object before it is sent to
                    // setDefaultAiUser.
                    temp.avatar = ""

                    LogUtils.e("操作：" + temp)

                    // On completion the full reload runs again, refreshing both the local rows and
                    // the highlighted default.
                    viewModel.setDefaultAiUser(this@UserListActivity, temp, BaseUtils.getUserId()) {
                        getUserList()
                    }
                }
            }

        })

    }

}
