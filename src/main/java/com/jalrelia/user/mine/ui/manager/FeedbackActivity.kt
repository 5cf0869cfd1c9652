/*
 * Collects a feedback report and hands it to the view model for sending: a required problem type,
 * suggestion text and email, plus up to four picked images. The submit button's color follows
 * three pieces of state: the count and count1 flags mirror whether the text fields are non-empty,
 * and problemType holds the chosen type, with 0 meaning none. ProblemTypeAdapter reads problemType
 * when it binds each row and calls opinionClick back. Picking or deleting an image goes through
 * refreshAdapter, which reruns initView to rebuild both lists from uriList.
 */
package com.jalrelia.user.mine.ui.manager

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.data.ProblemInfo
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.view.uriToFile
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityFeedbackBinding
import com.jalrelia.user.mine.adapter.FeedbackAdapter
import com.jalrelia.user.mine.ui.viewModel.FeedbackViewModel
import java.io.File

class FeedbackActivity : BaseBVMActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    private lateinit var adapter: FeedbackAdapter
    /**
     * 1 while the suggestion field has text, else 0; count1 does the same for the email field.
     * Both are read only by opinionClick.
     */
    private var count = 0
    private var count1 = 0
    /**
     * 0 until a row is tapped, then that row's type (1 to 3). Public so that ProblemTypeAdapter
     * can mark the selected row.
     */
    var problemType = 0

    private var suggestion = ""
    private var email = ""
    /**
     * Picked image uris in pick order; the picker callback caps the list at MaxPictureItem and
     * keeps out duplicates.
     */
    private var uriList = ArrayList<Uri>()
    private var typeList = ArrayList<ProblemInfo>()

    private val MaxPictureItem = 4
    private var lastMax = MaxPictureItem

    // Registers a photo picker activity launcher in single-select mode.
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // Adds the uri only while below the cap and only if it is not already present.
                // Reaching the fourth hides the add button, so no further pick can start.
                if (uriList.size < MaxPictureItem && !uriList.contains(uri)) {
                    uriList.add(uri)
                    if (uriList.size == MaxPictureItem) {
                        binding.feedbackImage.visibility = View.GONE
                    } else {
                        binding.feedbackImage.visibility = View.VISIBLE
                    }
                }
            }
            // Runs even when the picker returns null, so cancelling the picker also rebuilds the
            // lists.
            refreshAdapter()
        }

    override fun createViewModel(): FeedbackViewModel {
        return FeedbackViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.feedbackBtnComplete.singleClick {
            suggestion = binding.feedbackSuggestionsContent.text.toString().trim()
            email = binding.feedbackEmailContent.text.toString().trim()

            // Needs a non-empty suggestion, an email matching the platform address pattern and a
            // chosen type.
            if (suggestion.isNotEmpty() && email.isNotEmpty() && (Patterns.EMAIL_ADDRESS.matcher(
                    email
                ).matches()) && problemType != 0
            ) {
                // Uris that cannot be turned into a file are skipped, so fewer images than were
                // picked may be sent.
                val imageList = ArrayList<File>()
                for (uri in uriList) {
                    val file = uriToFile(this@FeedbackActivity, uri, "png")
                    if (file != null) {
                        imageList.add(file)
                    }
                }
                // With no current device, the device type falls back to 0L and the serial number
                // to empty.
                viewModel.sendSuggestionExtend(
                    this,
                    problemType,
                    appShareVM._curDevice.value?.deviceType?.toLong() ?: 0L,
                    appShareVM._curDevice.value?.deviceSn ?: "",
                    suggestion,
                    email,
                    imageList
                )
            } else {
                // The email check comes first, and an empty email also fails the pattern, so it
                // gets the invalid-email message. Only a valid email with a missing suggestion or
                // type reaches the empty-field message.
                if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    showToast(com.evvelor.common.R.string.error_invalid_email)
                } else {
                    showToast(com.evvelor.common.R.string.complete_user_field_empty)
                }
            }
        }

        binding.feedbackImage.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.feedbackSuggestionsContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 5000, e.g. 12 typed characters show 12/5000.
                binding.tvSum.text = "${s?.length}/5000"
                count = if (binding.feedbackSuggestionsContent.text.toString().length > 0) {
                    1
                } else {
                    0
                }
                opinionClick()
            }

        })
        binding.feedbackEmailContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                count1 = if (binding.feedbackEmailContent.text.toString().length > 0) {
                    1
                } else {
                    0
                }
                opinionClick()
            }

        })

    }

    private fun initView() {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.feedback))
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.feedbackRecyclerView.layoutManager = layoutManager

        // 将uri转化为file加载
        val list = ArrayList<File>()
        for (uri in uriList) {
            val file = uriToFile(this@FeedbackActivity, uri, "png")
            if (file != null) {
                list.add(file)
            }
        }

        // Replaces the field each time, so the notifyDataSetChanged in refreshAdapter acts on this
        // new instance.
        adapter = FeedbackAdapter(this@FeedbackActivity, R.layout.item_feedback_image, list)
        binding.feedbackRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                val itemDelete: ImageView? = view?.findViewById(R.id.item_delete)
                // The delete listener is set only when the row is tapped. It removes the uri at
                // that row's position, then rebuilds.
                itemDelete?.setOnClickListener {
                    uriList.removeAt(position)
                    refreshAdapter()
                }
            }
        })

        // addProblemInfo fills typeList only when it is empty, so repeated runs keep exactly three
        // entries.
        typeList = addProblemInfo()

        // This local name shadows the image adapter field; this adapter drives the problem-type
        // list.
        val adapter = ProblemTypeAdapter(
            this@FeedbackActivity,
            R.layout.activity_feedback_item_type, typeList
        )
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // After the type is stored, rebinding every row lets ProblemTypeAdapter redraw the
                // radio images and call opinionClick, so the button color follows the new choice.
                problemType = typeList[position].type

                // 刷新页面
                adapter.notifyDataSetChanged()
            }
        })
        val typeLayoutManager = LinearLayoutManager(this@FeedbackActivity)
        binding.feedbackTypeRecycler.layoutManager = typeLayoutManager
        binding.feedbackTypeRecycler.adapter = adapter

    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * Types start at 1, which keeps 0 distinct as the no-choice value checked at submit and in
     * opinionClick.
     */
    private fun addProblemInfo(): ArrayList<ProblemInfo> {
        if (typeList.isEmpty()) {
            LogUtils.d("添加问题类型数据")
            typeList.add(ProblemInfo(1, getString(com.evvelor.common.R.string.bluetooth_problem)))
            typeList.add(ProblemInfo(2, getString(com.evvelor.common.R.string.usage_problem)))
            typeList.add(ProblemInfo(3, getString(com.evvelor.common.R.string.other_problem)))
        }
        return typeList
    }

    /**
     * Blue only when both text fields are non-empty and a type is chosen, otherwise dark gray.
     * This only changes the color; the submit handler runs its own validation.
     */
    fun opinionClick() {
        if (count1 == 1 && count == 1 && problemType != 0) {
            binding.feedbackBtnComplete.setBackgroundResource(com.evvelor.baselib.R.drawable.com_ripple_btn_blue_10)
        } else {
            binding.feedbackBtnComplete.setBackgroundResource(com.evvelor.baselib.R.drawable.com_ripple_btn_dark_gray_10)
        }
    }

    /**
     * Rebuilds both lists, then shows the add button again whenever there is room, e.g. after
     * going from four images down to three.
     */
    fun refreshAdapter() {
        initView()
        if (uriList.size < MaxPictureItem) {
            binding.feedbackImage.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }
}
