/*
 * A bottom sheet that lets the user tick sleep tags, add custom tags with a chosen colour, and
 * remove custom tags. Callers set the data and listeners through chained setters before it is
 * shown. onCreate binds the views, wires the clicks, fills tagAdapter from tags and colorAdapter
 * from a fixed palette, then sets status to 0. The status property decides which views show, and
 * isDel makes each tag row show a delete icon instead of a check mark. The remove list holds tags
 * taken out in delete mode, so cancel can put them back and save can report them.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupSleepTagsBinding
import com.jalrelia.db.room.SleepTag
import kotlin.properties.Delegates

class SleepTagsPopup(context: Context) : BottomPopupView(context) {
    private var onSelectListener: ((List<SleepTag>) -> Unit)? = null
    private var onAddListener: ((SleepTag) -> Unit)? = null
    private var onDeleteListener: ((List<SleepTag>) -> Unit)? = null
    /**
     * Read only in onCreate, where it fills tagAdapter, so setData has to be called before the
     * popup is created.
     */
    private var tags: MutableList<SleepTag> = mutableListOf()
    lateinit var binding: PopupSleepTagsBinding
    /**
     * Cancel appends these back to the adapter, and save in delete mode passes them to
     * onDeleteListener.
     */
    val remove = mutableListOf<SleepTag>()
    /**
     * Read by SleepTagAdapter.convert. It turns true on the settings click and false on cancel.
     */
    private var isDel = false
    /**
     * Index of the selected palette entry in colorAdapter. It starts at 0 to match the palette's
     * first entry, which is created already selected.
     */
    private var preIndex = 0

    internal val tagAdapter: SleepTagAdapter by lazy { SleepTagAdapter() }
    private val colorAdapter: SleepTagColorAdapter by lazy { SleepTagColorAdapter() }


    // 0: tag list, 1: adding a tag, 2: deleting tags
    private var status by Delegates.observable(0) { _, _, newValue ->
        binding.tvAdd.visibility = if (newValue == 0 || newValue == 2) View.VISIBLE else View.GONE
        binding.rvTag.visibility = if (newValue == 0 || newValue == 2) View.VISIBLE else View.GONE
        binding.rvColor.visibility = if (newValue == 1) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (newValue > 0) View.VISIBLE else View.GONE
        binding.tvSave.visibility = if (newValue > 0) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (newValue == 0) View.VISIBLE else View.GONE
        binding.ivDialogShareClose.visibility = if (newValue == 0) View.VISIBLE else View.GONE
        // This runs only when status is assigned. With 6 tags the icon shows, and with 5 it stays
        // hidden.
        binding.ivSetting.visibility =
            if (newValue == 0 && tagAdapter.data.size > 5) View.VISIBLE else View.GONE
        binding.btnConfirm.visibility = if (newValue == 0) View.VISIBLE else View.GONE


        // Leaving add mode, whether to list or delete mode, empties the field so the next add
        // starts blank.
        if (newValue == 1) {
            binding.etAdd.hint = context.getString(com.evvelor.common.R.string.tag_name)
            showSoftKeyboard(binding.etAdd)
        } else {
            binding.etAdd.setText("")
            binding.etAdd.hint = ""
            hideSoftKeyboard(binding.etAdd)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_tags
    }

    private fun showSoftKeyboard(view: View) {
        // The view is made focusable first so that requestFocus can succeed before the keyboard is
        // asked for.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    private fun hideSoftKeyboard(view: View) {
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set before status is assigned, because the observable's handler reads
        // it.
        binding = PopupSleepTagsBinding.bind(popupImplView)
        binding.ivDialogShareClose.singleClick {
            dismiss()
        }

        binding.tvAdd.singleClick {
            status = 1
        }

        // A full rebind is needed so every visible row swaps its check mark for a delete icon.
        binding.ivSetting.singleClick {
            status = 2
            isDel = true
            tagAdapter.notifyDataSetChanged()
        }
        // addData appends, so restored tags come back at the end of the list, not at their old
        // positions.
        binding.tvCancel.singleClick {
            tagAdapter.addData(remove)
            isDel = false
            status = 0
            tagAdapter.notifyDataSetChanged()
            remove.clear()
        }
        binding.tvSave.singleClick {
            if (status == 1) {
                val list = tagAdapter.data.filter { it.flag == 1 }
                // Only custom tags (flag 1) are counted. With 10 already present, the size 10 is
                // greater than 9, so an eleventh is refused.
                if (list.size > 9) {
                    ToastUtils.showShort(com.evvelor.common.R.string.tag_limit_ten)
                    return@singleClick
                }

                val value = binding.etAdd.text.toString()
                // Nothing is trimmed, so a name made only of spaces passes this check.
                if (value.isEmpty()) {
                    return@singleClick
                }
                // Names are matched as exact, case-sensitive strings against the tags currently
                // in the list.
                if (tagAdapter.data.map { it.tag }.contains(value)) {
                    ToastUtils.showShort(com.evvelor.common.R.string.tag_exists)
                    return@singleClick
                }
                // The new tag takes the colour at preIndex and flag 1, which makes it deletable
                // later. It is added locally and also reported to onAddListener.
                val sleepTag = SleepTag(value, colorAdapter.data[preIndex].color, 1)
                tagAdapter.addData(sleepTag)
                onAddListener?.invoke(sleepTag)
            } else {
                // Save is only visible when status is above 0, so this branch handles delete mode.
                // It reports every tag removed during this session.
                onDeleteListener?.invoke(remove)
                dismiss()
            }
            // Both branches end here. In delete mode this reset runs after dismiss() has been
            // called.
            status = 0
            tagAdapter.notifyDataSetChanged()
            // preIndex goes back to 0 and the colour selection returns to the first entry.
            colorAdapter.data[preIndex].isSelect = false
            colorAdapter.data[0].isSelect = true
            colorAdapter.notifyDataSetChanged()
            binding.tvAddColor.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(colorAdapter.data[0].color))
            preIndex = 0
        }

        binding.btnConfirm.singleClick {
            // dismissWith runs the callback after the popup closes, handing it the ticked tags.
            dismissWith {
                onSelectListener?.invoke(tagAdapter.data.filter { it.isSelect })
            }
        }


        binding.rvTag.let { rv ->
            tagAdapter.addChildClickViewIds(R.id.iv_delete)
            // The removal happens only inside the confirm callback. The row moves from the adapter
            // into remove, using the position captured when the icon was tapped.
            tagAdapter.setOnItemChildClickListener { _, _, position ->
                DialogUtils.showCustomizeConfirmHoriDialog(
                    tagAdapter.context,
                    com.evvelor.common.R.string.tag_delete_sure,
                    com.evvelor.common.R.string.delete_tags_hint,
                    com.evvelor.common.R.string.cancel,
                    com.evvelor.common.R.string.delete,
                    {
                        remove.add(tagAdapter.data[position])
                        tagAdapter.removeAt(position)
                    }
                )
            }
            // Taps toggle the selection only in list mode. In add or delete mode they do nothing.
            tagAdapter.setOnItemClickListener { _, _, position ->
                if (status == 0) {
                    tagAdapter.data[position].isSelect = !tagAdapter.data[position].isSelect
                    tagAdapter.notifyItemChanged(position)
                }
            }
            rv.adapter = tagAdapter
            tagAdapter.setList(tags)
        }

        binding.rvColor.let { rc ->
            colorAdapter.setOnItemClickListener { _, _, position ->
                colorAdapter.data[preIndex].isSelect = false
                colorAdapter.notifyItemChanged(preIndex)
                colorAdapter.data[position].isSelect = true
                binding.tvAddColor.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(colorAdapter.data[position].color))
                colorAdapter.notifyItemChanged(position)
                preIndex = position

            }
            rc.adapter = colorAdapter
            // Palette entries reuse SleepTag with an empty name and flag 0. Only the colour and
            // isSelect are read from them.
            val tags = listOf(
                SleepTag("", "#54C1FF", 0).also { it.isSelect = true },
                SleepTag("", "#FF2727", 0),
                SleepTag("", "#FF8C39", 0),
                SleepTag("", "#FBAE05", 0),
                SleepTag("", "#FBAE05", 0),
                SleepTag("", "#3784FB", 0),
                SleepTag("", "#B523FA", 0),
                SleepTag("", "#EC6890", 0),
                SleepTag("", "#5856D6", 0),
                SleepTag("", "#30B0C7", 0),
                SleepTag("", "#A2845E", 0),
                SleepTag("", "#374151", 0),
                SleepTag("", "#9CA3AF", 0),
            )

            colorAdapter.setList(tags)

        }
        // Delegates.observable calls its handler on every assignment, even when the value does not
        // change. This sets up the list-mode layout for the first time.
        status = 0

    }

    /**
     * Each setter stores the callback and returns this, so the calls can be chained.
     */
    fun setOnSelectListener(l: ((List<SleepTag>) -> Unit)): SleepTagsPopup {
        onSelectListener = l
        return this
    }

    fun setOnAddListener(l: (SleepTag) -> Unit): SleepTagsPopup {
        onAddListener = l
        return this
    }

    fun setOnDeleteListener(l: (List<SleepTag>) -> Unit): SleepTagsPopup {
        onDeleteListener = l
        return this
    }

    /**
     * Replaces the previous contents rather than adding to them.
     */
    fun setData(tags: List<SleepTag>): SleepTagsPopup {
        this.tags.clear()
        this.tags.addAll(tags)
        return this

    }

    inner class SleepTagAdapter :
        BaseQuickAdapter<SleepTag, BaseViewHolder>(R.layout.item_sleep_tag) {
        override fun convert(holder: BaseViewHolder, item: SleepTag) {
            // The divider is hidden on the first row only.
            holder.getView<View>(R.id.line).isVisible = holder.absoluteAdapterPosition != 0
            holder.getView<TextView>(R.id.tv_color).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.color))
            holder.getView<TextView>(R.id.tv_tag).text = item.tag

            val rb = holder.getView<AppCompatImageView>(R.id.rb)
            val delete = holder.getView<AppCompatImageView>(R.id.iv_delete)
            rb.setImageResource(
                if (item.isSelect) {
                    com.jalrelia.device.R.mipmap.icon_checked
                } else {
                    com.jalrelia.device.R.mipmap.icon_uncheck
                }
            )

            // In delete mode the check mark is hidden, and only custom tags (flag 1) get a delete
            // icon.
            if (isDel) {
                rb.isVisible = false
                delete.isVisible = item.flag == 1
            } else {
                rb.isVisible = true
                delete.isVisible = false
            }

        }
    }

    inner class SleepTagColorAdapter :
        BaseQuickAdapter<SleepTag, BaseViewHolder>(R.layout.item_sleep_tag_color) {
        override fun convert(holder: BaseViewHolder, item: SleepTag) {
            holder.getView<TextView>(R.id.tv_color).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.color))
            // Marks the palette entry whose isSelect is set, which the click handler keeps in step
            // with preIndex.
            holder.getView<View>(R.id.iv_selected).isVisible = item.isSelect
        }
    }


}
