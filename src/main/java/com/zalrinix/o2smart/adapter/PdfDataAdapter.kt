/*
 * Binds one vertical progress bar per list position. The bar value comes from DataUtils.getPdfSize
 * for that position of the given history record, not from the item value.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.view.View

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.widget.VerticalProgress

import kotlin.math.roundToInt

class PdfDataAdapter(private val mContext: Context,private val mHistoryDto: HistoryDto,
                     list: List<Int>,private val mHeight:Float)
    :CommonRecyclerAdapter<Int>(mContext,R.layout.item_pdf_data,list){

    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val line =holder.getView<View>(R.id.item_line)
        val progress=holder.getView<VerticalProgress>(R.id.pdf_progress)
        val size=DataUtils.getPdfSize(position, mHistoryDto)
        // Positive sizes are rounded to the nearest int, so 2.4 becomes 2 and 2.5 becomes 3. Zero,
        // negative or NaN sizes give 0.
        if(size>0) {
            progress.progress = size.roundToInt()
        }
        else progress.progress=0
        // The separator line shows only for empty positions, and never at position 6.
        line.visibility=if(size>0||position==6)View.GONE else View.VISIBLE
        LogUtils.e(this,"height："+size)
    }
}
