/*
 * Runs a two-stage bottom sheet that gathers a 0–10 rating, optional tagged reasons and a
 * free-text suggestion into one NpsData, which goes to the select listener after the sheet
 * dismisses. onCreate builds a single local NpsData that the score grid, the text watcher, the
 * chip listeners and the Save button all write to, while the options list carries checked chip
 * labels from the chips to Save. The first Save click hides the grid, then either finishes at once
 * or shows chips chosen from the NpsDto by score range along with the suggestion box. The second
 * Save click joins the chips and finishes. setNps must run before the first Save click for any
 * chips to appear.
 */
package com.evvelor.jalrelia.mine

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.chip.Chip
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.data.user.NpsData
import com.evvelor.baselib.data.user.NpsDto
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupNpsBinding

class NpsPopup(context: Context) : BottomPopupView(context) {
    /**
     * Read on the first Save click; while null, no chips are added.
     */
    private var nps: NpsDto? = null
    lateinit var binding:PopupNpsBinding
    private val adapter by lazy { NumAdapter() }
    /**
     * Labels of the currently checked chips, in the order they were checked.
     */
    private val options = mutableListOf<String>()

    private var onSelectListener: ((NpsData) -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.popup_nps
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding=PopupNpsBinding.bind(popupImplView)
        val data = NpsData()
        binding.ivDialogShareClose.singleClick {
            // Closing reports score -1 whatever score was picked, together with any suggestion
            // already typed.
            data.score = -1
            dismissWith {
                onSelectListener?.invoke(data)
            }
        }
        binding.rv.adapter = adapter.apply {
            setOnItemClickListener { adapter, view, position ->
                if (position != data.score) {
                    // A score of -1 means nothing was picked before, so there is no old highlight
                    // to clear; otherwise the old score is also its row index.
                    if (data.score != -1){
                        this@NpsPopup.adapter.data[data.score].isSelect = false
                        this@NpsPopup.adapter.notifyItemChanged(data.score)
                    }
                    this@NpsPopup.adapter.data[position].isSelect = true
                    this@NpsPopup.adapter.notifyItemChanged(position)
                    data.score=position

                    binding.tvSave.isSelected = true
                    binding.tvSave.isClickable = true

                    // Hint by score: 0–6 not satisfied, 7–8 expectations met, 9–10 great app. For
                    // example, the eighth cell gives score 7 and the middle hint.
                    binding.tvHint.text = context.getString(when (data.score) {
                        in 0..6 -> {
                            com.evvelor.common.R.string.not_satisfied
                        }
                        in 7..8 -> {
                            com.evvelor.common.R.string.expectations_met
                        }
                        else -> {
                            com.evvelor.common.R.string.great_app
                        }
                    })

                }
            }

        }
        adapter.setList(
            listOf(
                NumData("0", R.drawable.nps_0, R.drawable.emoji_0, false),
                NumData("1", R.drawable.nps_1, R.drawable.emoji_1, false),
                NumData("2", R.drawable.nps_2, R.drawable.emoji_2, false),
                NumData("3", R.drawable.nps_3, R.drawable.emoji_3, false),
                NumData("4", R.drawable.nps_4, R.drawable.emoji_4, false),
                NumData("5", R.drawable.nps_5, R.drawable.emoji_5, false),
                NumData("6", R.drawable.nps_6, R.drawable.emoji_6, false),
                NumData("7", R.drawable.nps_7, R.drawable.emoji_7, false),
                NumData("8", R.drawable.nps_8, R.drawable.emoji_8, false),
                NumData("9", R.drawable.nps_9, R.drawable.emoji_9, false),
                NumData("10", R.drawable.nps_10, R.drawable.emoji_10, false)
            )
        )

        binding.suggestions.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().apply {
                    // Shows the current length against 700, so 12 characters gives 12/700; the
                    // suggestion is overwritten on every change.
                    binding.tvSum.text="${this.length}/700"
                    data.suggestion=this
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tvSave.setOnClickListener {
            // Grid visibility serves as the stage flag: visible means this is the first Save
            // click, gone means the final submit.
            if (binding.rv.visibility==View.VISIBLE){
                binding.tv2.text = context.getString(
                    when (data.score) {
                        in 0..6 -> {
                            com.evvelor.common.R.string.not_recommending
                        }
                        in 7..8 -> {
                            com.evvelor.common.R.string.need_to_improve
                        }
                        else -> {
                            com.evvelor.common.R.string.would_recommend
                        }
                    }
                )

                binding.rv.visibility = View.GONE
                binding.tvHint.visibility = View.GONE
                binding.tvSave.text=context.getString(com.evvelor.common.R.string.submit)
                // Save is disabled again until a chip is checked.
                binding.tvSave.isSelected = false
                binding.tvSave.isClickable = false

                val result =
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                var isGoogle = false
                if (result == ConnectionResult.SUCCESS) {
                    isGoogle = true
                }
                // Scores 9 and 10 finish at once when Google Play services report SUCCESS; every
                // other case moves to the reasons stage.
                if (data.score >=9&&isGoogle){
                    dismissWith {
                        onSelectListener?.invoke(data)
                    }
                }else{

                    binding.chipGroup.visibility = View.VISIBLE
                    binding.suggestions.visibility = View.VISIBLE
                    binding.tvSum.visibility = View.VISIBLE
                    nps?.run {
                        npsConfigDtoList?.forEach {
                            // Both bounds are inclusive, and every matching config adds its chips,
                            // so overlapping ranges add chips from each.
                            if (it.lowestScore<=data.score && data.score<=it.highestScore){
                                it.npsOptionConfigDtoList.map { it.options }.forEach {
                                    binding.chipGroup.addView(createTagTextView(it))
                                }
                            }
                        }
                    }
                }
            }else{
                options.forEach {
                    // Each label is appended with a comma after whatever data.options already
                    // holds, so checking a then b gives a,b, before trimming.
                    data.options += "$it,"
                }

                if (data.options.isNotEmpty()){
                    // Drops only the last character, the trailing comma, which turns a,b, into
                    // a,b.
                    data.options = data.options.removeRange(data.options.length-1, data.options.length)
                }

                dismissWith {
                    onSelectListener?.invoke(data)
                }
            }
        }

        // This must come after setOnClickListener, which makes the view clickable; Save stays
        // disabled until a score is picked.
        binding.tvSave.isClickable = false


    }


    /**
     * 创建标签
     *
     * @param tagString 　标签文字内容
     * @return 返回自定义标签
     */
    private fun createTagTextView(tagString: String): Chip {
        val chip = Chip(context, null, R.attr.CustomChipChoiceStyle)
        chip.textSize=14f
        chip.text = tagString
        // Save is enabled only while at least one chip is checked; unchecking removes one matching
        // label.
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                options.add(tagString)
            }else{
                options.remove(tagString)
            }
            binding.tvSave.isSelected = options.isNotEmpty()
            binding.tvSave.isClickable = options.isNotEmpty()
        }
        return chip
    }

    /**
     * Returns this so it can be chained with setOnSelectListener.
     */
    fun setNps(nps: NpsDto): NpsPopup {
        this.nps = nps
        return this
    }

    fun setOnSelectListener(l: (NpsData) -> Unit): NpsPopup {
        onSelectListener = l
        return this
    }
}
