/*
 * Shows one stored task, chosen by an integer id in the launching intent, and lets the user end,
 * delete, edit or restart it. initialize reads the id, attaches observers to the view model's
 * taskData and deleted values, then asks the view model to load the task. Each taskData emission
 * redraws the screen through runningView or stopView, depending on isRunning(). The edit or
 * restart button opens EditTaskActivity through an activity-result launcher, and a RESULT_OK
 * return reloads the same id. A deleted value of true closes the screen.
 */
package com.evvelor.jalrelia.health.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityTaskDetailBinding
import com.evvelor.jalrelia.health.viewmodel.TaskDetailViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.TaskData

class TaskDetailActivity : BaseBVMActivity<ActivityTaskDetailBinding, TaskDetailViewModel>() {

    /**
     * -1 means no id was supplied. It is also the default when reading the extra, so an intent
     * without KEY_TASK_ID leaves the screen with no observers and no loaded data.
     */
    private var mTaskId = -1

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK triggers a reload by mTaskId; a cancelled
     * edit leaves the shown data unchanged.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.getTaskDetail(mTaskId)
        }
    }

    override fun createViewModel(): TaskDetailViewModel = TaskDetailViewModel()

    override fun getLayoutId(): Int = R.layout.activity_task_detail

    override fun initialize(savedInstanceState: Bundle?) {
        binding.toolbar.ivBack.singleClick {
            finish()
        }

        mTaskId = intent.extras?.getInt(KEY_TASK_ID, -1) ?: -1
        // Returning here skips the observers and the load, so only the back button is wired and
        // the views keep their layout defaults.
        if (mTaskId == -1) return
        initObserver()
        initData()
     }

    override fun setStatusBarColor(): Int = 0

    override fun setIsHomeActivity(): Boolean = false

    private fun initData() {
        viewModel.getTaskDetail(mTaskId)
    }

    private fun initObserver() {
        // Each emission rebinds every field and replaces the click listeners. A reload after
        // editing therefore rebuilds the menu and the edit action around the fresh taskData they
        // capture.
        viewModel.taskData.observe(this) { taskData ->
            //1. 处于运行模式
            if (taskData.isRunning()) {
                runningView(taskData)
            } else {
                stopView(taskData)
            }
        }

        // Reached after a confirmed delete from either view; only true finishes the activity, and
        // false is ignored.
        viewModel.deleted.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Reads one character per weekday, and a '1' selects the name at the same index in
     * week_string_array_normal; any other character means unselected. "1111111" short-circuits to
     * the every-day string. Example: "1010000" appends entries 0 and 2 each with a trailing comma,
     * giving "A,B," before trimming.
     */
    private fun getSelectedString(dayString: String): String {
        if (dayString == "1111111") {
            return getString(com.evvelor.common.R.string.every_day)
        } else {
            val sb = StringBuffer()
            val weekStringArray = resources.getStringArray(com.evvelor.common.R.array.week_string_array_normal)
            var index = 0
            for (c in dayString) {
                if (c == '1') {
                    val stringName = weekStringArray[index]
                    sb.append(stringName).append(",")
                }
                index++
            }
            // Drops the trailing comma, so the example gives "A,B". A string with no '1', or an
            // empty one, gives "".
            return if (sb.isNotEmpty()) {
                sb.substring(0, sb.length -1)
            } else {
                ""
            }
        }
    }

    private fun runningView(taskData: TaskData) {
        binding.toolbar.tvTitle.text = taskData.name
        binding.icon.load(taskData.imageUrl)
        binding.description.text = taskData.description

        // An empty encouragement falls back to the default add_task_encourage text.
        binding.encourage.text = taskData.encouragement.let { it.ifEmpty { getString(com.evvelor.common.R.string.add_task_encourage) } }

        binding.repeat.text = getSelectedString(taskData.weeks)
        binding.persist.text = taskData.days.toString()

        binding.toolbar.ivRight.visibility = View.VISIBLE
        binding.toolbar.ivRight.setImageResource(R.drawable.ic_action_more)
        // Menu position 0 ends the task and position 1 deletes it, and each asks for confirmation
        // first. stopTask sends the id, userId and memberId of the taskData captured when this
        // view was drawn.
        binding.toolbar.ivRight.singleClick { view ->
            val list = arrayOf(getString(com.evvelor.common.R.string.end_task), getString(com.evvelor.common.R.string.delete))
            val iList = intArrayOf(R.drawable.ic_pause_white, R.drawable.ic_delete_white)
            val color = com.evvelor.baselib.R.color.color_022964
            DialogUtils.showCustomAttachDialog(
                activity = this,
                view = view,
                list = list,
                imageList = iList,
                onItemClick = { position ->
                  when(position) {
                      0 -> {
                          DialogUtils.showCustomizeConfirmHoriDialog(activity = this,
                              title = com.evvelor.common.R.string.confirm_stop_task,
                              description = com.evvelor.common.R.string.confirm_stop_task_desc,
                              cancelTitle = com.evvelor.common.R.string.after_consider,
                              confirmTitle = com.evvelor.common.R.string.confirm,
                              onConfirmClick = {
                                  viewModel.stopTask(taskData.id, taskData.userId, taskData.memberId)
                              }
                          )
                      }
                      1 -> {
                          DialogUtils.showCustomizeConfirmHoriDialog(activity = this,
                              title = com.evvelor.common.R.string.confirm_delete_task,
                              description = com.evvelor.common.R.string.confirm_delete_task_desc,
                              cancelTitle = com.evvelor.common.R.string.after_consider,
                              confirmTitle = com.evvelor.common.R.string.confirm,
                              onConfirmClick = {
                                  viewModel.deleteTask(taskData.id)
                              }
                          )
                      }
                  }
                },
                bgColor = color
            )
        }

        binding.time.text = taskData.createTime.getCountryDayString()
        // A running task shows no end date, so the end-time group is hidden; stopView shows it
        // again.
        binding.groupEndTime.visibility = View.GONE

        binding.editIcon.visibility = View.VISIBLE
        binding.edit.text = getString(com.evvelor.common.R.string.edit)
        binding.edit.singleClick {
            // go to edit
            if (MembershipServiceUtil.curIsMembership()) {
                launcher.launch(
                    Intent(this@TaskDetailActivity, EditTaskActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            // The edit screen receives the whole TaskData as a Parcelable under
                            // "key_task_data". On return this screen refetches by mTaskId instead
                            // of reading any data from the result.
                            putParcelable("key_task_data", taskData)
                        })
                    }
                )
            } else {
                MembershipServiceUtil.membershipPopup?.let {
                    DialogUtils.showVipExpiredDialog(this, it.privilegesUrl ?: "") {
                        AppNavigateUtil.navigateMembershipActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Binds the same fields as runningView. The toolbar offers only delete, the end date is shown,
     * and the button reads restart.
     */
    private fun stopView(taskData: TaskData) {
        binding.toolbar.tvTitle.text = taskData.name
        binding.icon.load(taskData.imageUrl)
        binding.description.text = taskData.description

        binding.encourage.text = taskData.encouragement.let { it.ifEmpty { getString(com.evvelor.common.R.string.add_task_encourage) } }
        binding.repeat.text = getSelectedString(taskData.weeks)
        binding.persist.text = taskData.days.toString()

        binding.toolbar.ivRight.visibility = View.VISIBLE
        binding.toolbar.ivRight.setImageResource(R.drawable.icon_delete)
        binding.toolbar.ivRight.singleClick {
            // Delete
            DialogUtils.showCustomizeConfirmHoriDialog(activity = this,
                title = com.evvelor.common.R.string.confirm_delete_task,
                description = com.evvelor.common.R.string.confirm_delete_task_desc,
                cancelTitle = com.evvelor.common.R.string.after_consider,
                confirmTitle = com.evvelor.common.R.string.confirm,
                onConfirmClick = {
                    viewModel.deleteTask(taskData.id)
                }
            )
        }

        binding.time.text = taskData.createTime.getCountryDayString()
        // endDate is nullable, and a null date sets the end-time text to null.
        binding.endTime.text = taskData.endDate?.getCountryDayString()
        binding.groupEndTime.visibility = View.VISIBLE

        binding.edit.text = getString(com.evvelor.common.R.string.restart)

        binding.edit.singleClick {
            // Restart uses the same membership gate and edit screen as editing. On a RESULT_OK
            // return the reload redraws through runningView or stopView according to the refetched
            // task's isRunning().
            if (MembershipServiceUtil.curIsMembership()) {
                launcher.launch(
                    Intent(this@TaskDetailActivity, EditTaskActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putParcelable("key_task_data", taskData)
                        })
                    }
                )
            } else {
                MembershipServiceUtil.membershipPopup?.let {
                    DialogUtils.showVipExpiredDialog(this, it.privilegesUrl ?: "") {
                        AppNavigateUtil.navigateMembershipActivity(this)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers must put the task id under this key as an Int.
         */
        const val KEY_TASK_ID = "key_task_id"
    }
}
