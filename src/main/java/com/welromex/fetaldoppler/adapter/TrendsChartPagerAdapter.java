/*
 * Supplies a ViewPager with a fixed list of page views and draws a heart rate trend chart into the
 * first page. The pager adds and removes views by position through instantiateItem and
 * destroyItem, and isViewFromObject matches a page to its view by identity. addHRView reads Realm
 * records for the device type saved in preferences, turns each nonzero average heart rate into a
 * point clamped to 60..240, and puts a ChartView in the first page's chart container. switchChart
 * acts only after addHRView has created that view.
 */
package com.welromex.fetaldoppler.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.element.ChartItem;
import com.welromex.fetaldoppler.realm.DataRecord;
import com.welromex.fetaldoppler.widget.ChartView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrendsChartPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept by reference, and position N in the pager is always the view at
     * index N.
     */
    private List<View> mListViews;
    /**
     * Null until addHRView runs, and switchChart checks for that.
     */
    private ChartView hrView;
    private ChartView stepsView;

    private ChartView dropsView;
    private ChartView spo2View;
    private ChartView o2View;
    private ChartView lowSpO2View;

    private ChartView wearHRView;
    private ChartView wearSpo2View;

    public TrendsChartPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {  // 删除页卡
        ((ViewPager) container).removeView(mListViews.get(position));
    }

    @Override  // 这个方法用来实例化页卡
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;  // 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * Needs at least one page, and page 0 must contain a TabChartReChart container, or the lookup
     * or addView fails.
     */
    public void addHRView(Context context, byte moduleType, int chartW, int screenH) {
        List<ChartItem> hrChartList = getChartList(context, moduleType);
        hrView = new ChartView(context, hrChartList, moduleType, chartW, screenH);
        // The 240 and 60 passed here are the same bounds that getChartList clamps to.
        hrView.initParams(240.0F, 60.0F, 7, 0);

        RelativeLayout hrContainer1 = mListViews.get(0).findViewById(R.id.TabChartReChart);
        hrContainer1.addView(hrView);
    }

    /**
     * Opens its own Realm and closes it before returning, so only the copied numbers and new Date
     * objects in the ChartItems outlive the query.
     */
    private List<ChartItem> getChartList(Context context, byte moduleType) {
        List<ChartItem> chartList = new ArrayList<>();

        Realm realm = Realm.getInstance(Constant.getRealmConfig());
        int deviceType = BasePrefUtils.readIntPreferences(context, "current_device_type");
        List<DataRecord> recordList = realm.where(DataRecord.class).equalTo("deviceType", deviceType).findAll();

        if (recordList != null) {
            for (DataRecord record : recordList) {
                long dateLong = record.getDate();
                Date recordDate = new Date(dateLong);
                // Only INFO_FHR produces points, so any other moduleType returns an empty list.
                switch (moduleType) {
                    case Constant.INFO_FHR:
                        int tempNum = record.getAvgHr();


                        if (recordList != null && recordList.size() == 0) {
                            break;
                        }
                        // Records with a zero average add no point. For example, 250 becomes 240,
                        // 45 becomes 60 and 130 stays 130.
                        if (tempNum != 0) {
                            // clamp the average heart rate into the chart range
                            if (tempNum >= 240) {
                                chartList.add(new ChartItem(240.0F, recordDate));
                            } else if (tempNum <= 60) {
                                chartList.add(new ChartItem(60.0F, recordDate));
                            } else {
                                chartList.add(new ChartItem(tempNum, recordDate));
                            }
                        }
                        break;

                    default:
                }

            }
        }

        realm.close();
        return chartList;
    }

    /**
     * Forwards the event to the heart rate chart's switchScale.
     */
    public void switchChart(int chart, byte event) {
        if(hrView != null) {
            hrView.switchScale(event);
        }
    }

}
