/*
 * Arranges visible children into wrapped rows in two passes. onMeasure adds up row widths and
 * heights, margins included, to size the layout when a dimension is not EXACTLY. onLayout then
 * runs the same break test against the final width. It stores each row's views and tallest height
 * in two parallel lists, then places the rows top to bottom from the top-left padding corner. Rows
 * match the measurement only because both passes use the same test on the same measured child
 * sizes.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Children are placed left to right and wrap to a new row when the next one would overflow the
 * width. Children from XML or a plain addView get MarginLayoutParams; params passed in with a
 * child must be MarginLayoutParams, or the casts throw.
 */
class XFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * Holds the rows from the last onLayout, index for index with mLineHeight. Both lists are
     * cleared at the start of each layout pass so rows do not pile up.
     */
    private val mAllChildViews = mutableListOf<ArrayList<View>>() //存储所有的View
    /**
     * Height of each row: the largest child height plus top and bottom margins in that row.
     */
    private val mLineHeight = mutableListOf<Int>()  //每行的高度

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val weight = MeasureSpec.getSize(widthMeasureSpec)  //获得父容器为它设置的测量模式和大小
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)

        val childCount = childCount // 所有子View个数
        var lineWidth = 0  //记录每一行的宽度，width不断累加，与flowlayout的width进行比较
        var lineHeight = 0 //记录每一行的高度
        var totalWidth = 0
        var totalHeight = 0 //所有行累加的总高度

        for (i in 0 until childCount) {
            val childAt = getChildAt(i)  //获取LayoutInflater填充进来的子View
            if (childAt.visibility == View.GONE) continue
            // measureChild sizes the child from its own width and height params within this
            // layout's padding; margins are added separately below.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
            val mlp = childAt.layoutParams as MarginLayoutParams //子View的 margin
            //获取子View占的宽度和高度
            val childViewWidth = childAt.measuredWidth + mlp.leftMargin + mlp.rightMargin
            val childViewHeight = childAt.measuredHeight + mlp.topMargin + mlp.bottomMargin
            //判断是否需要换行
            if (lineWidth + childViewWidth > weight - paddingLeft - paddingRight) {
                //换行
                totalWidth = Math.max(
                    totalWidth,
                    lineWidth
                ) //因为本次的 childViewWidth 还没加到 lineWidth 中，所以totalWidth 不跟 childViewWidth 对比
                // A row closes here. With 300px free and children 120, 120 and 100 wide, the third
                // makes 340 > 300, so totalWidth becomes 240 and the 100px child opens the next
                // row. A first child wider than the free space closes an empty row of height 0.
                totalHeight += lineHeight

                //重置lineWidth和lineHeight
                lineWidth = childViewWidth
                lineHeight = childViewHeight
            } else {
                //不换行 ，进行累加
                lineWidth += childViewWidth //自身的宽
                lineHeight = Math.max(childViewHeight, lineHeight)
            }
        }
        //最后一行，把当前行计入总宽高
        totalWidth = Math.max(totalWidth, lineWidth)
        // The last row never meets the wrap test, so it is added here. With no visible children
        // both totals stay 0 and only the padding remains.
        totalHeight += lineHeight

        // EXACTLY takes the parent's size. AT_MOST and UNSPECIFIED take the widest row plus
        // horizontal padding, and height works the same way using the summed row heights.
        val realWidth =
            if (widthModel == MeasureSpec.EXACTLY) weight else totalWidth + paddingLeft + paddingRight
        //因为是换行的，所以高度一直变换
        val realHeight = if (heightModel == MeasureSpec.EXACTLY) height else totalHeight + paddingTop + paddingBottom
        setMeasuredDimension(realWidth, realHeight) //设置自身宽、高 利用realWidth/realHeight ，
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mAllChildViews.clear()
        mLineHeight.clear()

        val width = width
        var lineWidth = 0
        var lineHeight = 0
        //存储一行的所有view
        var lineViews = ArrayList<View>()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams

            val cWidth = child.measuredWidth
            val cHeight = child.measuredHeight
            // Same break test as onMeasure. On a break the finished row and its height are stored,
            // and the new row starts from this child's height.
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - paddingLeft - paddingRight) {
                mLineHeight.add(lineHeight)
                mAllChildViews.add(lineViews)

                //重置行宽和行高*
                lineHeight = cHeight + lp.bottomMargin + lp.topMargin //!一行中最高View的高度
                //重置viewList
                lineWidth = 0
                lineViews = ArrayList()
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin
            lineHeight =
                Math.max(lineHeight, cHeight + lp.bottomMargin + lp.topMargin) //每次子View布局都会不断修改行高，最终高度将是：最高View的高度
            lineViews.add(child)
        }

        mLineHeight.add(lineHeight) //最后一行lineview的高度
        mAllChildViews.add(lineViews)

        var left = paddingLeft
        var top = paddingTop
        val lineNum = mAllChildViews.size
        for (i in 0 until lineNum) {
            //遍历每一行
            lineViews = mAllChildViews[i]
            //当前行的最大高度
            lineHeight = mLineHeight[i]
            for (j in lineViews.indices) {
                //遍历每一行的所有view
                val child = lineViews[j]
                if (child.visibility == View.GONE)
                    continue
                val lp = child.layoutParams as MarginLayoutParams
                // Each child sits at its left and top margin from the running cursor, so all
                // children in a row align to the row's top edge. The cursor then moves past the
                // child and both horizontal margins.
                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight
                //为子View进行布局
                child.layout(lc, tc, rc, bc)
                left += child.measuredWidth + lp.rightMargin + lp.leftMargin
            }
            left = paddingLeft
            // Rows stack by their stored height, which already includes vertical margins.
            top += lineHeight
        }
    }
}
