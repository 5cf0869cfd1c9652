/*
 * Adapts a fixed list of page views to a ViewPager, and fills the first three pages with charts of
 * stored records. addO2View, addHrView and addTempView each build a ChartView, put it into its
 * page's TabChartReChart container and post a data load for it. getChartList runs an asynchronous
 * Realm query for the current device and hands the mapped ChartItems to the chart. updateCharts
 * reloads, switchChart rescales and updateUnit refreshes the existing charts, and removeViews
 * empties all three containers. The page list must hold at least three pages, each with that
 * container, before the add methods run.
 */
package com.evvelor.checkpod.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord;
import com.evvelor.checkpod.data.CkPodConstant;
import com.evvelor.checkpod.view.chart.ChartItem;
import com.evvelor.checkpod.view.chart.ChartView;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.objects.Constant;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChartPagerAdapter extends PagerAdapter {
    //界面列表
    public List<View> mListViews;
    /**
     * Each chart field stays null until its add method runs, which is why the update methods check
     * for null.
     */
    public ChartView spo2View;
    public ChartView hrView;
    public ChartView tempView;
    public ChartPagerAdapter(List<View> mListViews){
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        // Clamps the requested position into 0..size-1, so 5 with three pages gives 2; the list
        // must not be empty.
        int currentPosition = position;
        if (currentPosition < 0) {
            currentPosition = 0;
        }

        if (currentPosition > (mListViews.size() - 1)) {
            currentPosition = mListViews.size() - 1;
        }

        ViewPager pViewPager = ((ViewPager) container);
        // The page view is inserted at its own index and also returned as the page key, which
        // isViewFromObject compares by identity.
        pViewPager.addView(mListViews.get(currentPosition), currentPosition);
        return mListViews.get(currentPosition);
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public void startUpdate(@NonNull View container) {
        super.startUpdate(container);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(mListViews.get(position));
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across saves.
        return null;
    }

    public void addO2View(Context context){
        spo2View = new ChartView(context, CkPodConstant.CKPOD_INFO_SPO2);
        // Each chart gets its own initParams values; the SpO2 chart uses 100, 70 and 7.
        spo2View.initParams(100,70,7);
        RelativeLayout pChartViewO2 = mListViews.get(0).findViewById(R.id.TabChartReChart);
        pChartViewO2.addView(spo2View);
        // post runs the load from the view's UI message queue after the chart has been added, so
        // the async callbacks below are delivered on that thread.
        spo2View.post(() -> getChartList(CkPodConstant.CKPOD_INFO_SPO2, spo2View));
    }

    public void addHrView(Context context){
        hrView = new ChartView(context, CkPodConstant.CKPOD_INFO_PR);
        hrView.initParams(180,30,6);
        RelativeLayout pChartViewHr = mListViews.get(1).findViewById(R.id.TabChartReChart);
        pChartViewHr.addView(hrView);
        hrView.post(() -> getChartList(CkPodConstant.CKPOD_INFO_PR, hrView));
    }

    public void addTempView(Context context){
        tempView = new ChartView(context, CkPodConstant.CKPOD_INFO_TEMP);
        tempView.initParams(45,30,6);
        RelativeLayout pChartViewTemp = mListViews.get(2).findViewById(R.id.TabChartReChart);
        pChartViewTemp.addView(tempView);
        tempView.post(() -> getChartList(CkPodConstant.CKPOD_INFO_TEMP, tempView));
    }

    /**
     * Builds a list of ChartItems for one measure and passes it to the given chart; an unknown
     * type adds nothing, so the chart receives an empty list.
     */
    public void getChartList(byte type, ChartView pChartView){
        // The list is created here, filled inside the background transaction and read in the
        // callbacks, which Realm delivers on the calling thread's looper.
        List<ChartItem> chartItemList = new ArrayList<>();
        BaseApplication.PUB_EX_REALM.executeTransactionAsync(realm -> {
            // Matches records for Constant.deviceName with state equal to 2 and not deleted,
            // newest date first, so the list starts with the latest record.
            RealmResults<CkPodAppRecord> recordRealmResults = realm.where(CkPodAppRecord.class)
                    .equalTo("deviceName", Constant.deviceName)
                    .and()
                    .equalTo("state", 2)
                    .and()
                    .equalTo("isDelete", false)
                    .and()
                    .sort("date", Sort.DESCENDING)
                    .findAll();
            for(CkPodAppRecord item : recordRealmResults){
                switch (type){
                    case CkPodConstant.CKPOD_INFO_SPO2:
                        // Each ChartItem takes the record date with that measure's maximum, then
                        // its minimum.
                        chartItemList.add(new ChartItem(item.getDate(), item.geMaxSpo2(), item.geMinSpo2()));
                        break;
                    case CkPodConstant.CKPOD_INFO_PR:
                        chartItemList.add(new ChartItem(item.getDate(), item.geMaxPR(), item.geMinPR()));
                        break;
                    case CkPodConstant.CKPOD_INFO_TEMP:
                        chartItemList.add(new ChartItem(item.getDate(), item.getMaxTemp(), item.getMinTemp()));
                        break;
                    default:
                        break;
                }
            }
        }, () -> {
            pChartView.setData(chartItemList);
        }, error -> {
            error.printStackTrace();
            // On error the chart still receives whatever items were added before the failure,
            // possibly none.
            pChartView.setData(chartItemList);
        });
    }

    public void updateUnit(){
        // Only the temperature chart has a unit to refresh.
        if (tempView != null){
            tempView.updateUnit();
        }
    }

    public void updateCharts(){
        if(spo2View != null){
            // Each existing chart reloads its own measure from the database on its UI queue.
            spo2View.post(() -> getChartList(CkPodConstant.CKPOD_INFO_SPO2, spo2View));
        }
        if(hrView != null){
            hrView.post(() -> getChartList(CkPodConstant.CKPOD_INFO_PR, hrView));
        }
        if(tempView != null){
            tempView.post(() -> getChartList(CkPodConstant.CKPOD_INFO_TEMP, tempView));
        }
    }

    public void switchChart(byte scale){
        if(spo2View != null){
            spo2View.switchScale(scale);
        }
        if(hrView != null){
            hrView.switchScale(scale);
        }
        if (tempView != null){
            tempView.switchScale(scale);
        }
    }

    /**
     * Clears every child of the three chart containers; the chart fields keep their references,
     * and calling the add methods again builds fresh charts.
     */
    public void removeViews(){
        ((RelativeLayout)mListViews.get(0).findViewById(R.id.TabChartReChart)).removeAllViews();
        ((RelativeLayout)mListViews.get(1).findViewById(R.id.TabChartReChart)).removeAllViews();
        ((RelativeLayout)mListViews.get(2).findViewById(R.id.TabChartReChart)).removeAllViews();
    }
}
