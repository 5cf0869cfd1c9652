/*
 * Shows a bubble popup anchored to a view, listing one row per text entry with an optional icon.
 * onCreate sets the bubble color and arrow size, then initView binds the rows to the inflated
 * RecyclerView. Clicking a row reports its index to mListener and then closes the popup.
 */
package com.evvelor.baselib.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder

@SuppressLint("ViewConstructor")
class CustomBubbleAttachPopup(
    context: Context,
    textData: Array<String>,
    imageData: IntArray?,
    bgColor: Int,
    private val mListener: (Int) -> Unit //点击item的监听
) : BubbleAttachPopupView(context) {

    /**
     * When non-empty, this array is indexed by row position, so it needs an entry for every text
     * entry. An empty array hides every icon.
     */
    internal var imageList: IntArray = imageData ?: intArrayOf() //图片列表，没传默认不显示
    private var textList: Array<String> = textData   //文字列表
    private var color: Int = bgColor

    override fun getImplLayoutId() = R.layout.new_pop_dialog

    override fun onCreate() {
        super.onCreate()
        // color is treated as a color resource id and resolved through the context; the arrow
        // sizes are given in dp and converted to pixels.
        setBubbleBgColor(context.getColor(color))
        //设置bubble的参数
        setArrowWidth(XPopupUtils.dp2px(context, 5f))
        setArrowHeight(XPopupUtils.dp2px(context, 6f))
        setArrowRadius(XPopupUtils.dp2px(context, 1f))

        initView()
    }

    private fun initView() {

        //设置列表适配器
        val adapter = object : BaseRecyclerAdapter<String>(context, R.layout.item_pop_dialog, textList.toMutableList()) {
            override fun convert(holder: BaseRecyclerHolder, item: String, position: Int) {
                val ivImage: AppCompatImageView = holder.getView<AppCompatImageView>(R.id.iv_image)!!
                val tvText: TextView = holder.getView<TextView>(R.id.tv_text)!!
                val line = holder.getView<View>(R.id.line)
                //判断是否设置了图片资源
                if (imageList.isNotEmpty()) {
                    ivImage.setImageResource(imageList[position])
                } else {
                    ivImage.visibility = View.GONE
                }
                tvText.text = item
                // Only the first row shows its line view; if the item layout has no R.id.line this
                // does nothing.
                line?.isVisible = position == 0
            }
        }

        //点击事件回调
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                // The listener runs before dismiss and gets the zero-based index into textData.
                mListener.invoke(position)
                dismiss()
            }
        })
        //给列表赋值
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
