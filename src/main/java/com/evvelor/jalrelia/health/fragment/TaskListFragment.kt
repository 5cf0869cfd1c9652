/*
 * Shows one list of tasks, either the running ones or the completed ones, picked by an int
 * argument. The list is fed by a view model shared at activity scope. On setup the fragment reads
 * the argument, wires the RecyclerView, the empty view and the click handlers, then watches the
 * LiveData that matches its mode before asking the view model to fill it. A tap opens the task's
 * detail screen; a long press asks to stop a running task or delete a completed one.
 */
package com.evvelor.jalrelia.health.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentTaskListBinding
import com.evvelor.jalrelia.health.activity.TaskDetailActivity
import com.evvelor.jalrelia.health.viewmodel.MyTaskVieModel
import com.jalrelia.db.room.TaskData

class TaskListFragment : BaseBindFragment<FragmentTaskListBinding>() {
    /**
     * Default mode until initialize replaces it with the argument; both the observer choice and
     * the long-press dialog branch on it.
     */
    var type = TYPE_RUNNING

    companion object {
        const val KEY_TYPE   = "type"
        const val TYPE_RUNNING = 1
        const val TYPE_COMPLETED = 2

        @JvmStatic
        fun newInstance(type: Int): TaskListFragment {
            val fragment = TaskListFragment()
            val bundle = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance;
     * lazy, so first use must come after the fragment is attached.
     */
    internal val mViewModel: MyTaskVieModel by lazy {
        ViewModelProvider(requireActivity()).get(MyTaskVieModel::class.java)
    }

    private val mAdapter by lazy { InnerAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_list
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing arguments Bundle falls back to the running mode.
        type = arguments?.getInt(KEY_TYPE)?:TYPE_RUNNING
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = mAdapter

        // Inflated with no parent because the adapter's empty view is attached later; it shows
        // only while the list has no items.
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null)
        emptyView.findViewById<TextView>(R.id.description).text = getString(com.evvelor.common.R.string.no_reminder)
        mAdapter.setEmptyView(emptyView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TaskData
            LogUtils.d("点击了：${data.id}")
            val intent = Intent(requireContext(), TaskDetailActivity::class.java)
            val bundle = Bundle().apply {
                // The task id goes under this key for TaskDetailActivity to read.
                putInt("key_task_id", data.id)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TaskData
            LogUtils.d("长按了：${data.id}")

            // Any mode other than running, including an unknown int, takes the delete branch.
            if (type == TYPE_RUNNING) {
                DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                    com.evvelor.common.R.string.confirm_stop_task,
                    com.evvelor.common.R.string.confirm_stop_task_desc,
                    com.evvelor.common.R.string.after_consider,
                    com.evvelor.common.R.string.confirm,
                    {
                     mViewModel.stopTask(data.id, data.userId, data.memberId)
                    })
            } else {
                DialogUtils.showCustomizeConfirmHoriDialog(requireContext(),
                    com.evvelor.common.R.string.confirm_delete_task,
                    com.evvelor.common.R.string.confirm_delete_task_desc,
                    com.evvelor.common.R.string.after_consider,
                    com.evvelor.common.R.string.confirm,
                    { mViewModel.deleteTask(data.id) })
            }
            // Returning true consumes the long press, so no normal click follows it.
            true
        }

        // Observing before loading means the first list the view model emits already has a
        // subscriber.
        initObserver()
        initData()
    }

    private fun initData() {
        if (type == TYPE_RUNNING) {
            mViewModel.collectRunningTask()
        } else {
            mViewModel.collectStopTask()
        }
        // Runs after the local collection starts, for whichever mode was chosen; the view model
        // receives the mode value itself.
        mViewModel.getTaskFromNet(type)
    }

    private fun initObserver() {
        if (type == TYPE_RUNNING) {
            mViewModel.taskRunningList.observe(viewLifecycleOwner) {
                // A copy is handed in, so the adapter's own edits don't change the list the
                // LiveData holds.
                mAdapter.setNewInstance(it.toMutableList())
            }
        } else {
            mViewModel.taskStopList.observe(viewLifecycleOwner) {
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    internal class InnerAdapter :
        BaseQuickAdapter<TaskData, BaseViewHolder>(R.layout.item_task_list) {
        override fun convert(holder: BaseViewHolder, item: TaskData) {
            holder.setText(R.id.day, item.days.toString())
            // Singular only at days of 1 or less. For example, 1 gives "day", 0 also gives "day",
            // and 3 gives "days".
            holder.setText(R.id.textView32, context.getString(if (item.days > 1) com.evvelor.common.R.string.days else com.evvelor.common.R.string.day))
            holder.setText(R.id.title, item.name)
            val imageView = holder.getView<ImageView>(R.id.img)
            val data = item.imageUrl
            // Each bind queues a new request on the shared Coil loader, which targets this row's
            // ImageView.
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(data).target(imageView).build())
        }
    }
}
