/*
 * Pages a fixed list of views in a ViewPager and fills the first two pages with charts built from
 * stored readings. getChartList queries Realm for the current device's records with status 2 or
 * higher and clamps each average into a chart range. addOxygenView and addHRView place the
 * resulting ChartView into the TabChartReChart layout of page 0 and page 1. switchChart rescales
 * whichever charts exist, and removeViews empties both containers.
 */
package com.evvelor.lib.oxysmart.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.lib.oxysmart.OxySmartApplication;
import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.data.GlobalData;
import com.evvelor.lib.oxysmart.objs.realm.OxySmartData;
import com.evvelor.lib.oxysmart.widget.ChartItem;
import com.evvelor.lib.oxysmart.widget.ChartView;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChartPagerAdapter extends PagerAdapter {
    /**
     * Set by addOxygenView, and hrView by addHRView; each stays null until then, which switchChart
     * checks for.
     */
    public ChartView spo2View;
    public ChartView hrView;
    /**
     * Pages in display order; the chart methods need at least two entries, each containing a
     * TabChartReChart layout.
     */
    public List<View> mListViews;

    public ChartPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState only defers to the base class.
        return null;
    }

    @Override
    public void startUpdate(View container) {
        super.startUpdate(container);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // An out-of-range position is pulled into 0..size-1, so with two pages a request for
        // position 5 adds page 1.
        if (position < 0) {
            position = 0;
        }
        if (position > mListViews.size() - 1) {
            position = mListViews.size() - 1;
        }
        ((ViewPager) container).addView(mListViews.get(position), position);
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(View container, int pos, Object o) {
        ((ViewPager) container).removeView(mListViews.get(pos));
    }

    public void addOxygenView(Context context, byte modeType, int mWidth, int mHeight) {
        List<ChartItem> mList = getChartList((byte) 0);
        spo2View = new ChartView(context, mList, modeType, mWidth, mHeight);
        // The 100 and 70 passed here equal the bounds of the SpO2 clamp in getChartList.
        spo2View.initParams(100, 70, 7, 0);
        // The chart is appended to the TabChartReChart layout of the first page.
        RelativeLayout rlView = mListViews.get(0).findViewById(R.id.TabChartReChart);
        rlView.addView(spo2View);
    }

    public void addHRView(Context context, byte modeType, int mWidth, int mHeight) {
        List<ChartItem> mList = getChartList((byte) 1);
        hrView = new ChartView(context, mList, modeType, mWidth, mHeight);
        // With stored averages of 90 and 200, the loop below finds 200 above 180 and reinitializes
        // with 240, the pulse clamp ceiling.
        hrView.initParams(180, 30, 6, 0);
        // widen the scale when any pulse rate exceeds the default range
        for (ChartItem item : mList) {
            if (item.value > 180.0f) {
                hrView.initParams(240, 30, 8, 0);
                break;
            }
        }

        RelativeLayout rlView = mListViews.get(1).findViewById(R.id.TabChartReChart);
        rlView.addView(hrView);
    }

    // type 0: SpO2 averages clamped to 70..100, type 1: pulse rate averages clamped to 30..240
    public List<ChartItem> getChartList(byte type) {
        // Reads only records for the device named in GlobalData with status 2 or higher, sorted by
        // date descending so the newest reading comes first.
        RealmResults<OxySmartData> mList = OxySmartApplication.oxySmartRealm.where(OxySmartData.class)
                .equalTo("device.name", GlobalData.Companion.getDeviceName())
                .and()
                .greaterThanOrEqualTo("status", 2)
                .sort("date", Sort.DESCENDING)
                .findAll();

        // Shared across iterations; each branch sets it before use, except the middle pulse case,
        // which passes valueP directly.
        float value = 0;
        List<ChartItem> list = new ArrayList<>();
        for (OxySmartData data : mList) {
            // Any type other than 0 or 1 matches no case, so the method returns an empty list.
            switch (type) {

                case 0:
                    value = data.getAvgSpo2();
                    // An SpO2 average of 65 is charted as 70 and one of 104 as 100; values
                    // strictly between the bounds are kept.
                    if (value >= 100) {
                        value = 100;
                        list.add(new ChartItem(value, data.getDate()));
                    } else if (value <= 70) {
                        value = 70;
                        list.add(new ChartItem(value, data.getDate()));
                    } else {
                        list.add(new ChartItem(value, data.getDate()));
                    }
                    break;
                case 1:
                    int valueP = data.getAvgPr();
                    // A pulse average of 250 is charted as 240, and one of 25 as 30.
                    if (valueP >= 240) {
                        value = 240;
                        list.add(new ChartItem(value, data.getDate()));
                    } else if (valueP <= 30) {
                        value = 30;
                        list.add(new ChartItem(value, data.getDate()));
                    } else {
                        list.add(new ChartItem(valueP, data.getDate()));
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Applies mScale to whichever of the two charts has been created.
     */
    public void switchChart(int mType, byte mScale) {
        if (hrView != null) {
            hrView.switchScale(mScale);
        }
        if (spo2View != null) {
            spo2View.switchScale(mScale);
        }
    }

    /**
     * Clears the containers filled by addOxygenView and addHRView; the spo2View and hrView fields
     * keep their values.
     */
    public void removeViews() {
        RelativeLayout rlView1 = mListViews.get(0).findViewById(R.id.TabChartReChart);
        rlView1.removeAllViews();
        RelativeLayout rlView2 = mListViews.get(1).findViewById(R.id.TabChartReChart);
        rlView2.removeAllViews();

    }
}
