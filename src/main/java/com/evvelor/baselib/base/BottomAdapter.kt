/*
 * Lists user entries by name and marks the row whose name equals the one passed to setPosition
 * with a check image.
 */
package com.evvelor.baselib.base

import android.content.Context
import android.widget.ImageView
import com.evvelor.baselib.R
import com.evvelor.baselib.realm.dto.RealmUserListDto

class BottomAdapter(context: Context, list: List<RealmUserListDto>) : BaseRecyclerAdapter<RealmUserListDto>(context, R.layout.item_bottom, list.toMutableList()) {

    private var selectUser: String = ""

    fun setPosition(string: String) {
        this.selectUser = string
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseRecyclerHolder, item: RealmUserListDto, position: Int) {
        holder.setText(R.id.item_bottom_title,item.name)
        val img = holder.getView<ImageView>(R.id.item_bottom_img)!!
        if (selectUser == item.name){
            img.setImageResource(R.drawable.check_img)
        }else{
            // Resource 0 clears a check left on a recycled row; all rows that share the selected
            // name get checked.
            img.setImageResource(0)
        }
    }
}
