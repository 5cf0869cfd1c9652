/*
 * Pages a fixed list of views in a ViewPager and fills the chart pages with ChartHistoryView
 * instances built from a single history query. History rows are read from the database once, when
 * the adapter is created. addViews then builds one chart per CHART_TYPES entry and attaches it to
 * a page, and switchChart forwards a scale change to every chart. addViews must run before
 * switchChart, because the chart array is lateinit.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.CHART_TYPES
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.widget.ChartHistoryView
import com.zalrinix.o2smart.widget.ChartViewPager

class ChartViewPagerAdapter constructor(private val mContext:Context,
                                        private val mListViews: List<View>,
                                        private val dbManager:DbSQLiteUtils) : PagerAdapter() {

    private lateinit var chartHistoryViews:Array<ChartHistoryView>
    private val historyDtoList=dbManager.queryHistoryList(mContext)

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(mListViews[position])
    }

    override fun finishUpdate(container: View) {

    }

    override fun getCount(): Int {
        return mListViews.size
    }

    /**
     * Adds the page's view at child index 0 and returns the view itself as the page key, which
     * isViewFromObject matches by equality.
     */
    override fun instantiateItem(container: View, position: Int): Any {
        (container as ViewPager).addView(
                mListViews[position],0)
        return mListViews[position]
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        return arg0 == arg1
    }

    fun addViews(viewpager:ChartViewPager){
        val charts= CHART_TYPES
        // Each chart gets the entries for its type from the shared history list and is sized to
        // the pager's width and height at the moment of the call.
        chartHistoryViews=Array(charts.size){
            ChartHistoryView(mContext,
                    dbManager.getChartList(mContext,historyDtoList,charts[it]),
                    charts[it],
                    viewpager.width,viewpager.height)
        }
        charts.forEachIndexed{ index, value ->
            val view=chartHistoryViews[index]

            // Types that are not listed here get no initParams call.
            when(value.toInt()){
                1 -> view.initParams(10f, 0f, 6, 0xff)
                2 -> view.initParams(50f, 0f, 6, 0xff)
                3,4,7 -> view.initParams(95f, 70f, 6, Color.WHITE)
                5,8 -> {
                    view.initParams(  if(SpUtils.getDeviceType(mContext)==5)
                                255f
                             else 180f, 30f, 6, 0xffff)
                }
                6 -> view.initParams(15000f, 0f, 6, Color.WHITE)
            }
            // Chart i goes into page i+1, so page 0 gets no chart and mListViews needs at least
            // one more view than CHART_TYPES has entries.
            mListViews[index+1].findViewById<RelativeLayout>(R.id.TabChartReChart)
                    .addView(view)
        }
    }
    //切换坐标轴格式
    fun switchChart(scale: Byte) {
        chartHistoryViews.forEach { it.switchScale(scale) }
    }

}
