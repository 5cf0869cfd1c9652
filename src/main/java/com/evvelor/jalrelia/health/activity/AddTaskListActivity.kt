/*
 * Shows the task types the user can add and routes a tap on one of them. The view model's taskList
 * LiveData fills InnerAdapter, and that adapter replaces its whole data set on each emission. A
 * tap on a type that already has a task and cannot repeat opens that existing task's details. Any
 * other type opens the editor for members, or the membership dialog for non-members. The same
 * hasTask/canRepeat test picks both the row decoration and the click route, so the two checks must
 * be changed together.
 */
package com.evvelor.jalrelia.health.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityAddTaskListBinding
import com.evvelor.jalrelia.health.viewmodel.AddTaskListViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil

class AddTaskListActivity : BaseBVMActivity<ActivityAddTaskListBinding, AddTaskListViewModel>() {

    /**
     * Created lazily on first use in initialize, which both attaches it to the RecyclerView and
     * registers the click listener on it.
     */
    private val mAdapter: InnerAdapter by lazy { InnerAdapter() }

    override fun getLayoutId() = R.layout.activity_add_task_list

    override fun createViewModel(): AddTaskListViewModel {
        return AddTaskListViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.add_task)

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@AddTaskListActivity, RecyclerView.VERTICAL, false)
        }
        binding.rv.adapter = mAdapter
        // The adapter's items are all TaskType, set by initObserver, so the cast holds for any
        // position the list shows.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TaskType
            LogUtils.d("点击了：${item.id}")
            // 有任务且不可重复
            if (item.hasTask() && !item.canRepeat()) {
                val intent = Intent(this, TaskDetailActivity::class.java)
                val bundle = Bundle()
                // Only the first id in taskIdList is sent, so a type linked to several tasks still
                // opens just one of them.
                bundle.putInt("key_task_id", item.taskIdList!![0])
                intent.putExtras(bundle)
                startActivity(intent)
                return@setOnItemClickListener
            } else {
                if(MembershipServiceUtil.curIsMembership()){
                    val intent = Intent(this, EditTaskActivity::class.java)
                    val bundle = Bundle()
                    // The whole TaskType is passed as a Parcelable, which EditTaskActivity reads
                    // under this key.
                    bundle.putParcelable("key_task_type", item)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    // If membershipPopup or its privilegesUrl is null, the tap does nothing: no
                    // dialog and no navigation.
                    MembershipServiceUtil.membershipPopup?.privilegesUrl?.let {
                        DialogUtils.showVipExpiredDialog(this,  it){
                            AppNavigateUtil.navigateMembershipActivity(this)
                        }
                    }
                }
            }
        }
        // The observer is registered before the request starts, so the first result posted to
        // taskList is not missed.
        initObserver()
        initData()
    }

    private fun initObserver() {
        viewModel.taskList.observe(this) {
            // toMutableList gives the adapter its own list, because setNewInstance takes a mutable
            // list and keeps that instance.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    private fun initData() {
        viewModel.getAddTaskList()
    }

    override fun setStatusBarColor() = Color.TRANSPARENT

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    /**
     * Each row shows the type name and an image, plus either the addGroup marker or the "more"
     * arrow.
     */
    class InnerAdapter : BaseQuickAdapter<TaskType, BaseViewHolder>(R.layout.item_add_task_list) {
        override fun convert(holder: BaseViewHolder, item: TaskType) {
            holder.setText(R.id.title, item.name)
            val view = holder.getView<ImageView>(R.id.img)
            val imageUrl = item.imageUrl
            // The image goes through the shared GIF-capable loader, so animated type images play.
            // The request targets the row's view, which is recycled as the list scrolls.
            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(view.context)
                    .data(imageUrl)
                    .target(view)
                    .build()
            )
            // Both branches set both views, so a recycled row never keeps the visibility left by
            // its previous item.
            if (item.hasTask() && !item.canRepeat()) {
                holder.getView<Group>(R.id.addGroup).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.more).visibility = View.GONE
            } else {
                holder.getView<Group>(R.id.addGroup).visibility = View.GONE
                holder.getView<AppCompatImageView>(R.id.more).visibility = View.VISIBLE
            }
        }

    }

}
