/*
 * Lets the user create a reminder task from a TaskType template or edit an existing TaskData,
 * choosing repeat weekdays, several HH:mm times and an encouragement text. initialize reads the
 * two extras, initView fills the screen from whichever is present (taskType wins when both are)
 * and wires the listeners, and initObserver returns to HomeActivity when the view model reports
 * success. Two pieces of state are shared by every handler: `times`, which is shown in the list
 * through the adapter, and `selectedDays`, which holds weekday indices 0 (Sunday) to 6 (Saturday).
 * On save, selectedDays is encoded as a seven-character 0/1 string.
 */
package com.evvelor.jalrelia.health.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.CoilHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityEditTaskBinding
import com.evvelor.jalrelia.health.viewmodel.EditTaskViewModel
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.TaskData
import java.time.ZonedDateTime
import java.util.Calendar

class EditTaskActivity : BaseBVMActivity<ActivityEditTaskBinding, EditTaskViewModel>(),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        const val KEY_TASK_TYPE = "key_task_type"

        const val KEY_TASK_DATA = "key_task_data"

        /**
         * These are operation codes for changeTimes, not task kinds.
         */
        const val TYPE_DELETE = 0

        const val TYPE_ADD = 1
    }


    /**
     * A non-null taskData means edit mode, but only when taskType is null, because every branch
     * checks taskType first.
     */
    var taskData: TaskData? = null

    private var taskType: TaskType? = null

    /**
     * A linked set keeps insertion order and drops duplicates, so the list shows times in the
     * order they were added, not sorted.
     */
    val times = linkedSetOf<String>()

    /**
     * Starts with all seven days; edit mode removes the days its weeks string marks with '0'.
     */
    val selectedDays = hashSetOf(0, 1, 2, 3, 4, 5, 6)

    private val adapter by lazy { InnerAdapter() }


    override fun createViewModel(): EditTaskViewModel = EditTaskViewModel()

    override fun getLayoutId(): Int = R.layout.activity_edit_task

    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick {
            finish()
        }

        taskType = intent.extras?.getParcelable(KEY_TASK_TYPE)
        taskData = intent.extras?.getParcelable(KEY_TASK_DATA)

        // With neither extra, nothing is populated and only the back button works.
        if (taskType == null && taskData == null) return
        initView()
        initObserver()
        initData()
    }

    private fun initView() {
        taskType?.let {
            binding.tvTitle.text = it.name
            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(binding.icon.context).data(it.imageUrl).target(binding.icon).build()
            )
            binding.description.text = it.description
            changeTimes(TYPE_ADD, it.time)
        } ?: taskData?.let {
            binding.tvTitle.text = it.name
            CoilHelper.gifImageLoader().enqueue(
                ImageRequest.Builder(binding.icon.context).data(it.imageUrl).target(binding.icon).build()
            )
            binding.description.text = it.description
            // Each character position is a day index, so "0111110" removes 0 and 6 and unchecks
            // Sunday and Saturday. The checkbox listeners are attached only later, so selectedDays
            // has to be updated by hand here.
            it.weeks.forEachIndexed { index, char ->
                if (char == '0') {
                    selectedDays.remove(index)
                    when (index) {
                        0 -> binding.sunday.isChecked = false
                        1 -> binding.monday.isChecked = false
                        2 -> binding.tuesday.isChecked = false
                        3 -> binding.wednesday.isChecked = false
                        4 -> binding.thursday.isChecked = false
                        5 -> binding.friday.isChecked = false
                        6 -> binding.saturday.isChecked = false
                    }
                }
            }
            binding.repeatDetail.text = getSelectedString()
            // timeSelect is comma-separated, so "08:00,20:00" adds two entries.
            changeTimes(TYPE_ADD, *it.timeSelect.split(",").toTypedArray())
            binding.encourage.setText(it.encouragement)
            binding.tvSum.text = "${binding.encourage.length()}/500"
        }

        binding.tvRight.isVisible = true
        binding.tvRight.text = getString(com.evvelor.common.R.string.save)
        binding.tvLeft.text = getString(com.evvelor.common.R.string.save)
        binding.tvRight.singleClick {
            taskType?.let {
                // Builds one character per day, 0 to 6; for example, {1,2,3,4,5} becomes
                // "0111110".
                val selectedDaysString = StringBuffer()
                for (i in 0..6) {
                    selectedDaysString.append(if (selectedDays.contains(i)) "1" else "0")
                }
                // An encouragement that is empty or only whitespace is sent as an empty string.
                val text =
                    binding.encourage.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: ""

                // The last argument is the device's current UTC offset in seconds; UTC+8, for
                // example, gives 28800.
                viewModel.createTask(
                    appShareVM, this, it.id,
                    selectedDaysString.toString(), times.toTypedArray(),
                    text, ZonedDateTime.now().offset.totalSeconds
                )
            } ?: taskData?.let {
                // Edit mode asks for confirmation first. The days, times and text are read when
                // confirm is pressed, not when save is tapped.
                DialogUtils.showCustomizeConfirmHoriDialog(this,
                    com.evvelor.common.R.string.confirm_change,
                    com.evvelor.common.R.string.confirm_change_desc,
                    com.evvelor.common.R.string.cancel,
                    com.evvelor.common.R.string.confirm,
                    {
                        val selectedDaysString = StringBuffer()
                        for (i in 0..6) {
                            selectedDaysString.append(if (selectedDays.contains(i)) "1" else "0")
                        }
                        val text =
                            binding.encourage.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                                ?: ""
                        // Keeps the existing task's id and taskTypeId; only the schedule and the
                        // text change.
                        viewModel.updateTask(appShareVM, this@EditTaskActivity,
                            it.id, it.taskTypeId,
                            selectedDaysString.toString(), times.toTypedArray(),
                            text, ZonedDateTime.now().offset.totalSeconds
                        )
                    }
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        // Only these two views inside a row report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.delete, R.id.container)
        adapter.setOnItemChildClickListener { _, v, position ->
            LogUtils.d("setOnItemChildClickListener:$position")
            when (v.id) {
                R.id.delete -> {
                    // The "delete" tag is set on this view in InnerAdapter.convert.
                    val tag = v.tag as String
                    if (tag == "delete") {
                        // The last remaining time cannot be deleted, so a task always keeps at
                        // least one time.
                        if (times.size > 1) {
                            val item = adapter.getItem(position)
                            changeTimes(TYPE_DELETE, item)
                            adapter.setNewInstance(times.toMutableList())
                        } else {
                            ToastUtils.showLong(BaseApplication.context.getString(com.evvelor.common.R.string.at_least_one_time))
                        }
                    }
                }

                R.id.container -> {
                    val item = adapter.getItem(position)
                    val calendar = Calendar.getInstance()
                    // Expects "HH:mm": characters 0 and 1 give the hour, and everything from index
                    // 3 gives the minutes; "07:45" becomes 7 and 45.
                    calendar.set(Calendar.HOUR_OF_DAY, item.substring(0, 2).toInt())
                    calendar.set(Calendar.MINUTE, item.substring(3).toInt())
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    LogUtils.d(calendar.time)
                    UserInfoTool.showTimePickerDialog(this, calendar)
                    {
                        // Removing then re-adding moves the edited time to the end of the set. If
                        // the new time already exists, the list shrinks by one.
                        changeTimes(TYPE_DELETE, item)
                        changeTimes(TYPE_ADD, TimeUtils.getDateStrHms(it, "HH:mm", false))
                        adapter.setNewInstance(times.toMutableList())
                    }
                }
            }

        }
        // Fills the list with the times loaded in the branches above.
        adapter.setNewInstance(times.toMutableList())

        binding.encourage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val string = p0.toString()
                // Shows the current length against the 500 limit, for example "12/500".
                binding.tvSum.text = "${string.length}/500"

            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.addTime.singleClick {
            // A new time is appended; picking one that is already listed changes nothing.
            UserInfoTool.showTimePickerDialog(this) {
                changeTimes(TYPE_ADD, TimeUtils.getDateStrHms(it, "HH:mm", false))
                adapter.setNewInstance(times.toMutableList())
            }
        }
        binding.sunday.setOnCheckedChangeListener(this)
        binding.monday.setOnCheckedChangeListener(this)
        binding.tuesday.setOnCheckedChangeListener(this)
        binding.wednesday.setOnCheckedChangeListener(this)
        binding.thursday.setOnCheckedChangeListener(this)
        binding.friday.setOnCheckedChangeListener(this)
        binding.saturday.setOnCheckedChangeListener(this)
    }

    /**
     * Applies an add or delete to times, then refreshes the add button. At 5 or more times the
     * button is made unclickable and grayed. A single call can add several times, so the count can
     * pass 5 when a task is loaded.
     */
    fun changeTimes(type: Int, vararg time: String) {
        when (type) {
            TYPE_ADD -> {
                times.addAll(time)
            }

            TYPE_DELETE -> {
                times.removeAll(time)
            }
        }

        if (times.size >= 5) {
            binding.addTime.isClickable = false
            binding.addTime.setTextColor(getColor(com.evvelor.baselib.R.color.color_9ca3af))
        } else {
            binding.addTime.isClickable = true
            binding.addTime.setTextColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
        }
    }

    private fun initObserver() {
        // Only a true result is acted on: it shows a toast and brings HomeActivity forward with
        // CLEAR_TOP and a "type" extra of 20004.
        viewModel.createResult.observe(this) {
            if (it) {
                ToastUtils.showLong(BaseApplication.context.getString(com.evvelor.common.R.string.task_created))
                startActivity(Intent(this, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("type", 20004)
                })
            }
        }
        // An update success navigates the same way but shows no toast.
        viewModel.updateResult.observe(this) {
            if (it) {
                startActivity(Intent(this, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("type", 20004)
                })
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each day checkbox's tag must be a string holding its day index, or the cast or parse
        // throws.
        val tag = buttonView.tag as String
        val index = Integer.parseInt(tag)
        if (isChecked) {
            selectedDays.add(index)
        } else {
            selectedDays.remove(index)
        }
        // Branches on the count after the change, so 0 means the user just unchecked the last
        // selected day.
        when (selectedDays.size) {
            0 -> {
                // At least one day must stay selected: re-check without re-triggering the listener
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                selectedDays.add(index)
                buttonView.setOnCheckedChangeListener(this)
                ToastUtils.showLong(BaseApplication.context.getString(com.evvelor.common.R.string.at_least_one_day))
            }

            // All seven days selected shows the every-day label instead of a list of names.
            7 -> {
                binding.repeatDetail.text = getString(com.evvelor.common.R.string.every_day)
            }

            else -> {
                binding.repeatDetail.text = getSelectedString()
            }
        }

    }

    /**
     * Joins day names in ascending index order from the week string array; for example, {3,1}
     * gives weeks[1] + "," + weeks[3]. The trailing comma is cut off by the substring.
     */
    private fun getSelectedString(): String {
        if (selectedDays.size == 7) return getString(com.evvelor.common.R.string.every_day)
        val selectedDaysString = StringBuffer()
        val weeks = resources.getStringArray(com.evvelor.common.R.array.week_string_array_normal)
        selectedDays.sorted().forEach {
            selectedDaysString.append(weeks[it]).append(",")
        }
        return if (selectedDays.isNotEmpty()) selectedDaysString.substring(0, selectedDaysString.length - 1)
        else ""
    }

    private fun initData() {


    }

    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = Color.TRANSPARENT

    /**
     * Binds each time string to one row and loads the delete icon. The icon gets the "delete" tag
     * that the click handler checks.
     */
    private class InnerAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_time_list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder) {
                setText(R.id.time, item)
                val imageView = getView<ImageView>(R.id.delete)
                CoilHelper.gifImageLoader().enqueue(
                    ImageRequest.Builder(imageView.context).data(R.drawable.icon_delete).target(imageView).build()
                )
                imageView.tag = "delete"
            }
        }

    }
}
