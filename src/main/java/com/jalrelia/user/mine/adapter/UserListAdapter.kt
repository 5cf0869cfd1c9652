/*
 * Binds stored user profiles to user-list rows, showing avatar, child badge, name, gender icon,
 * age, height and weight, and forwards row taps to a listener. UnitUtils.changeUnit writes the
 * height and weight text, and the adapter then rewrites it so that empty or zero values show
 * dashes.
 */
package com.jalrelia.user.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R

class UserListAdapter(val context: Context, list: List<UserData>, var isLeSacle: Boolean=false) :
    BaseRecyclerAdapter<UserData>(context, R.layout.item_user_list, list.toMutableList()) {
    /**
     * Stays uninitialised until setListener runs, so it must be set before any row is tapped.
     * Every click handler below reads it.
     */
    private lateinit var listener: OnSelectListener

    fun setListener(listener: OnSelectListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseRecyclerHolder, item: UserData, position: Int) {
        val mImageView = holder.getView<ImageView>(R.id.item_user_icon)!!
        val mBabyImage = holder.getView<ImageView>(R.id.item_user_baby_Logo)!!
        val mGenderImage = holder.getView<ImageView>(R.id.iv_user_gender)!!

        UserInfoTool.showUserIcon(
            mImageView,
            item.avatar,
            item.locationBase64Path
        )

        //是否是儿童
        mBabyImage.visibility = if (item.isBaby) View.VISIBLE else View.GONE
        holder.setText(R.id.item_user_name, item.name)

        // "1" = male, "2" = female
        when (item.gender) {
            "1" -> {
                mGenderImage.visibility = View.VISIBLE
                mGenderImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.male_icon
                    )
                )
            }
            "2" -> {
                mGenderImage.visibility = View.VISIBLE
                mGenderImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.mipmap.female_icon
                    )
                )
            }
            else -> {
                mGenderImage.visibility = View.GONE
            }
        }

        val yearTV = holder.getView<TextView>(R.id.item_user_year)!!
        val heightTV = holder.getView<TextView>(R.id.item_user_height)!!
        val weightTV = holder.getView<TextView>(R.id.item_user_weight)!!
        if (!item.birthday.isNullOrEmpty()) {
            val age = UserInfoTool.getAgeWithDay(item.birthday)
            // An age of at most 365 gets the day unit, so 200 shows as "200 " plus the day string.
            // A larger value is replaced by the result of getActualAge with the years unit.
            if (age <= 365) {
                yearTV.text = "$age ${context.getString(com.evvelor.common.R.string.day)}"
            }else{
                yearTV.text = "${UserInfoTool.getActualAge(item.birthday)} ${context.getString(com.evvelor.common.R.string.unit_years)}"
            }
        } else {
            // With no birthday, the age shows as dashes followed by the years unit.
            yearTV.text = "--${context.getString(com.evvelor.common.R.string.unit_years)}"
        }

        // Both branches pass height and weight with null or empty values turned into "0". Only
        // this branch also passes targetWeight and a null last argument to the longer changeUnit.
        if (isLeSacle){
            UnitUtils.changeUnit(context, item.height.let {
                if (it.isNullOrEmpty()){
                    "0"
                }else{
                    it
                }
            },item.weight.let {
                if (it.isNullOrEmpty()){
                    "0"
                }else{
                    it
                }
            }, item.targetWeight, heightTV, weightTV, null)
        }else{
            UnitUtils.changeUnit(context, item.height.let {
                if (it.isNullOrEmpty()){
                    "0"
                }else{
                    it
                }
            },item.weight.let {
                if (it.isNullOrEmpty()){
                    "0"
                }else{
                    it
                }
            }, heightTV, weightTV)
        }

        // Reads back what changeUnit wrote. When the stored height is empty or zero, every "0" in
        // that text becomes "--". Otherwise the text stays as written.
        val heightGoal = heightTV.text.toString()
        heightTV.text = if (item.height.isNullOrEmpty() || item.height.toFloat() == 0f) {
            heightGoal.replace("0", "--")
        } else {
            heightGoal
        }
        val weightGoal = weightTV.text.toString()
        // Weight follows the same rule, except that "0:0.0" is first turned into a single "--"
        // before single zeros are replaced.
        weightTV.text = if (item.weight.isNullOrEmpty() || item.weight.toFloat() == 0f) {
            weightGoal.replace("0:0.0", "--").replace("0", "--")
        } else {
            weightGoal
        }

        val linearStart = holder.getView<LinearLayout>(R.id.linear_start)!!
        val imgEdit = holder.getView<ImageView>(R.id.item_edit_user_img)!!
        // Each handler reports the position captured when this row was bound. The Boolean returned
        // by delete tells the view whether the long press was consumed.
        imgEdit.setOnClickListener {
            listener.edit(position)
        }
        linearStart.setOnClickListener {
            listener.click(position)
        }
        linearStart.setOnLongClickListener {
            listener.delete(position)
        }
    }


    /**
     * The screen hosting the list implements this interface, and all three methods receive the
     * row's adapter position.
     */
    interface OnSelectListener {
        fun click(position: Int)
        fun delete(position: Int):Boolean
        fun edit(position: Int)
    }
}
