/*
 * Binds RealmUserListDto members to rows of a selectable user list, showing the avatar, name,
 * gender, age, height and weight, plus a default-analysis toggle and an edit icon. Row
 * highlighting compares each item's id with selectMemberId, so a caller changes that field and
 * refreshes the list to move the selection. Taps on the row, the edit icon and the
 * default-analysis text are forwarded by position to an OnSelectListener. setListener must install
 * that listener before any tap, because the lateinit field throws if it is read unset.
 */
package com.jalrelia.ecgai.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R

// 用户列表适配器类
class UserListAdapter(
    val context: Context,
    list: MutableList<RealmUserListDto>,
    var selectMemberId: String = "",
    var canEdit: Boolean,
    var selectAiDefaultId: String = ""
) : BaseRecyclerAdapter<RealmUserListDto>(context, R.layout.item_user_list, list) {

    // 定义选择监听器接口
    interface OnSelectListener {
        /**
         * Each callback receives the adapter position captured when the row was bound, not a
         * member id.
         */
        fun click(position: Int)
        fun edit(position: Int)
        fun defaultAi(position: Int)
    }

    // 设置选择监听器
    fun setListener(listener: OnSelectListener) {
        // Replaces any earlier listener; the bound click lambdas read this field at tap time, so
        // they pick up the new one without a rebind.
        this.listener = listener
    }

    // 声明选择监听器变量
    private lateinit var listener: OnSelectListener

    // 实现 BaseRecyclerAdapter 中的方法
    override fun convert(holder: BaseRecyclerHolder, item: RealmUserListDto, position: Int) {
        // 获取视图并设置数据
        val userIcon = holder.getView<ImageView>(R.id.item_user_icon)!!
        // The literal string "null" is treated like a missing avatar, so the bundled placeholder
        // image is shown.
        if (item.avatar.isNullOrEmpty() || item.avatar == "null") {
            userIcon.setImageResource(R.drawable.user_b_img)
        } else {
            // 使用 Glide 框架加载图片并将其设置到 userIcon 中
            Glide.with(context)
                .load(item.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(userIcon)
        }

        // 设置用户名＋设置性别
        holder.setText(R.id.item_user_name, item.name)
        holder.setText(R.id.item_user_gender, BaseUtils.numberGender(this.context, item.gender))

        // 设置用户年龄＋设置默认分析用户文本
        val tvYears = holder.getView<TextView>(R.id.item_user_year)!!
        val editable = holder.getView<TextView>(R.id.item_user_select)!!

        // The default-analysis text is hidden when isNormalModel returns true, but its text and
        // click handler are still set below.
        if (BaseUtils.isNormalModel()){
            editable.visibility = View.GONE
        }else{
            editable.visibility = View.VISIBLE
        }
        when {
            // Without a birth date no age can be computed, so the age shows dashes and the toggle
            // text becomes a prompt with its drawables cleared.
            item.dateBirth.isNullOrEmpty() -> {
                // 设置用户年龄和提示完善信息文本
                tvYears.text = "--" + context.getString(R.string.ai_years)
                editable.text = context.getString(R.string.ai_complete_information)
                editable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }else -> {
                tvYears.text = BaseUtils.getActualAge(item.dateBirth!!)
                    .toString() + " " + context.getString(R.string.ai_years)
                editable.text = context.getString(R.string.ai_default_analysis_user)
                // An aiDefault of 1 shows the selected icon; any other value shows the unselected
                // one.
                if (item.aiDefault == 1) {
                    // 在文本控件左侧添加图片
                    BaseUtils.setLeftImg(context, R.drawable.user_select_img, editable)
                } else {
                    // 在文本控件左侧添加图片
                    BaseUtils.setLeftImg(context, R.drawable.user_unselect_img, editable)
                }
            }
        }

        // 设置用户身高和体重
        val tvHeight = holder.getView<TextView>(R.id.item_user_height)!!
        val tvWeight = holder.getView<TextView>(R.id.item_user_weight)!!
        // A missing height or weight is passed as "0", so changeUnit always receives a string.
        BaseUtils.changeUnit(context, item.height ?: "0", item.weight ?: "0", tvHeight, tvWeight)

        // 设置用户编辑图标和选中状态的监听器
        val linearStart = holder.getView<LinearLayout>(R.id.linear_start)!!
        val userEdit = holder.getView<ImageView>(R.id.item_edit_user_img)!!
        //设置背景色
        val llBgl = holder.getView<LinearLayout>(R.id.linear_start)
        //设置背景色---选中 button_selected_shape，未选中 button_shape
        val bgl = if (item.id == selectMemberId) {
            R.drawable.button_selected_shape
        } else {
            R.drawable.button_shape
        }
            llBgl?.background = context.getDrawable(bgl)
        userEdit.setOnClickListener {
            // 点击编辑图标触发编辑事件
            listener.edit(position)
        }

        // A tap anywhere on the row container reports click, separate from the edit icon's edit
        // callback and the text's defaultAi callback.
        linearStart.setOnClickListener {
            listener.click(position)
        }
        editable.setOnClickListener {
            listener.defaultAi(position)
        }
    }
}
