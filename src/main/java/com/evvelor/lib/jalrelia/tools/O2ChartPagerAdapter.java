/*
 * Builds a ViewPager adapter over a fixed list of page views and fills those pages with trend
 * charts made from stored sleep records. addViews has getChartList read each requested chart
 * type's points on an IO thread. Back on the main thread, it builds one ChartView per type, sets
 * its range and adds it to the page after the one at the same index. getChartList loads the
 * current device's undeleted records from the xUtils database and turns each record into at most
 * one dated point, filtered by device mode and clamped to the chart's range. switchChart pushes a
 * new scale to every chart built so far, through the chartViews array that addViews fills.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.element.ChartItem;
import com.evvelor.lib.jalrelia.mesurement.O2Item;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.mesurement.SleepDataItem;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.widget.ChartView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class O2ChartPagerAdapter extends PagerAdapter {
    private List<View> mListViews; // 存放View视图的集合
    /**
     * Holds one chart per entry of the chartTypes passed to addViews, in the same order; a slot
     * stays null until that type's data has reached the main thread, which is why switchChart
     * checks each entry.
     */
    private ChartView[] chartViews;

    /**
     * Keeps the caller's list itself, so the page count and page views follow it; the list must
     * already hold every page, including the pages addViews later fills with charts.
     */
    public O2ChartPagerAdapter(List<View> views) {
        mListViews = views;
    }

    /**
     * 销毁指定位置的View视图
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mListViews.get(position));
    }

    /**
     * Nothing is batched between startUpdate and finishUpdate; each page is attached or detached
     * at once in instantiateItem and destroyItem.
     */
    @Override
    public void finishUpdate(View container) {
    }

    /**
     * 获取View集合的大小，即Pager的数量
     */
    @Override
    public int getCount() {
        // Changes made to the list outside the adapter need notifyDataSetChanged before the pager
        // sees them.
        return mListViews.size();
    }

    /**
     * 实例化指定位置的View视图
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mListViews.get(position), 0);
        // The page view itself is returned as the page key, so isViewFromObject can match pages by
        // identity.
        return mListViews.get(position);
    }

    /**
     * 判断 View 是否对象相关联
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * No pager state is saved, so restoreState never gets anything back from this adapter.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    /**
     * Starts loading one chart per chartTypes entry and returns at once; charts appear later as
     * each type's data arrives. Chart i goes into page i + 1, so page 0 gets none and mListViews
     * must hold at least chartTypes.length + 1 views, each with a TabChartReChart RelativeLayout.
     * Calling again replaces chartViews with a new array, so switchChart reaches only the charts
     * of the latest call.
     */
    public void addViews(Context context, int screenW, int screenH, byte... chartTypes) {
        chartViews = new ChartView[chartTypes.length];
        // The database reads run inside the emitter, one type after another, and each list is
        // emitted with its index so the observer can match it to chartTypes and to the chartViews
        // slot.
        Observable.<Pair<List<ChartItem>, Integer>>create(emitter -> {
            for (int i = 0; i < chartTypes.length; i++) {
                List<ChartItem> list = getChartList(context, chartTypes[i]);
                emitter.onNext(new Pair<>(list, i));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<List<ChartItem>, Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on the Android main thread because of observeOn, which this method
                    // needs since it creates and attaches views; results arrive in chartTypes
                    // order.
                    @Override
                    public void onNext(Pair<List<ChartItem>, Integer> pair) {
                        int index = pair.second;
                        chartViews[index] = new ChartView(context, pair.first, chartTypes[index], screenW, screenH);
                        // For types 3, 4, 5, 7 and 8 the first two initParams arguments equal the
                        // upper and lower limits that getChartList clamps those values to; a type
                        // outside 1 to 8 leaves initParams uncalled.
                        switch (chartTypes[index]) {
                            case 1:
                                chartViews[index].initParams(10.0F, 0.0F, 6, 255);
                                break;
                            case 2:
                                chartViews[index].initParams(50.0F, 0.0F, 6, 255);
                                break;
                            case 3:
                            case 4:
                            case 7:
                                chartViews[index].initParams(95.0F, 70.0F, 6, -1);
                                break;
                            case 5:
                            case 8:
                                chartViews[index].initParams(BranchCodes.getMaxHrOnGraph(), 30.0F, 6, 65535);
                                break;
                            case 6:
                                chartViews[index].initParams(15000.0F, 0.0F, 6, -1);
                                break;
                        }
                        ((RelativeLayout) mListViews.get(pair.second + 1).findViewById(R.id.TabChartReChart)).addView(chartViews[pair.second]);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions reaching the emitter, such as the database setup before
                        // getChartList's try block failing, only print a stack trace; charts not
                        // yet built stay null.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns each undeleted record of the current device into at most one ChartItem for chartType,
     * dated from the record's file name. Each case has its own try, so a record that throws is
     * skipped and the rest still count. A failure outside those, such as loading the record list,
     * is logged and the points gathered so far are returned. Runs on the IO thread when called
     * from addViews.
     */
    private List<ChartItem> getChartList(Context context, byte chartType) throws DbException {
        List<ChartItem> list = new ArrayList<ChartItem>();
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        // Fetched from BaseApplication's static map by its full class name; a missing entry makes
        // the next line throw before the try block, so the exception leaves this method.
        BleApplication bleApplication = (BleApplication) BaseApplication.getAppHashMap().get("com.evvelor.lib.jalrelia.application.BleApplication");
        DbManager db = x.getDb(bleApplication.getDaoConfig());
        try {
            List<SleepData> temp_sleepDataArrayList = O2Constant.sO2Device.getUnDeleteSleepData(db);
            if (temp_sleepDataArrayList != null) {
                for (SleepData s : temp_sleepDataArrayList) {
                    // fileNameToDate may give null, and every case checks date before adding a
                    // point, so such records are skipped.
                    Date date = MyStringUtils.fileNameToDate(s.getFileName());

                    // Mode selects the chart: types 1, 2, 3, 7 and 8 take only mode 0 records,
                    // types 4, 5 and 6 only mode 1 records.
                    byte mode = s.getDeviceMode();
                    SleepDataItem sleepDataItem = s.getSleepDataItem();
                    LogUtils.e("chartType\uff1a" + (int) chartType);
                    switch (chartType) {
                        case 1:
                            try {
                                if (date != null && mode == 0 && (sleepDataItem.getO2Score() != -1)) {
                                    // The score is scaled by 0.1 to fit the 0 to 10 chart, e.g. a
                                    // stored 85 becomes 8.5; records whose score is -1 are left
                                    // out.
                                    list.add(new ChartItem((float) (sleepDataItem.getO2Score() * 0.1), date));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                if (date != null && mode == 0) {
                                    // ODI values at or above 50 are drawn as 50, the top of this
                                    // chart.
                                    list.add(new ChartItem(sleepDataItem.getM4PercentODI() >= 50 ? 50.0F : sleepDataItem.getM4PercentODI(), date));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            try {
                                if (date != null && mode == 0) {

                                    LogTool.d(date.toString());
                                    LogTool.d("" + sleepDataItem.getLowestSPO2() + "getLowestSPO2");
                                    // Lowest SpO2 is clamped into 70 to 95, e.g. 68 is drawn as 70
                                    // and 97 as 95.
                                    if (sleepDataItem.getLowestSPO2() >= 95) {
                                        list.add(new ChartItem(95, date));
                                    } else if (sleepDataItem.getLowestSPO2() <= 70) {
                                        list.add(new ChartItem(70, date));
                                    } else {
                                        list.add(new ChartItem(sleepDataItem.getLowestSPO2(), date));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            try {
                                // Same 70 to 95 clamp as type 3, but on the average SpO2 of mode 1
                                // records; averages of -1 are skipped.
                                if (date != null && mode == 1 && (sleepDataItem.getAverageSPO2() != -1)) {
                                    if (sleepDataItem.getAverageSPO2() >= 95) {
                                        list.add(new ChartItem(95, date));
                                    } else if (sleepDataItem.getAverageSPO2() <= 70) {
                                        list.add(new ChartItem(70, date));
                                    } else {
                                        list.add(new ChartItem(sleepDataItem.getAverageSPO2(), date));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 7:
                            try {
                                // Type 7 repeats type 4 for mode 0 records.
                                if (date != null && mode == 0 && (sleepDataItem.getAverageSPO2() != -1)) {
                                    if (sleepDataItem.getAverageSPO2() >= 95) {
                                        list.add(new ChartItem(95, date));
                                    } else if (sleepDataItem.getAverageSPO2() <= 70) {
                                        list.add(new ChartItem(70, date));
                                    } else {
                                        list.add(new ChartItem(sleepDataItem.getAverageSPO2(), date));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            try {
                                int num = 0;
                                int hr_all = 0;
                                List<O2Item> mp_list = new ArrayList<>();
                                List<O2Item> old_list = sleepDataItem.getO2List();
                                for (O2Item item : old_list) {
                                    // The mean heart rate skips samples whose HR is 65535, e.g.
                                    // 60, 70 and 65535 give (60 + 70) / 2 = 65; integer division
                                    // drops any fraction.
                                    if (item.getHR() != 65535) {
                                        mp_list.add(item);
                                        hr_all += item.getHR();
                                    }
                                }
                                // A record with no counted HR samples adds no point, which also
                                // keeps the division from dividing by zero.
                                if (mp_list.size() != 0) {
                                    num = hr_all / mp_list.size();
                                    if (date != null && mode == 1) {

                                        // The mean is clamped between 30 and the graph maximum
                                        // from BranchCodes, the same limits given to initParams
                                        // for this type.
                                        if (num >= BranchCodes.getMaxHrOnGraph()) {
                                            list.add(new ChartItem(BranchCodes.getMaxHrOnGraph(), date));
                                        } else if (num <= 30) {
                                            list.add(new ChartItem(30, date));
                                        } else {
                                            list.add(new ChartItem(num, date));
                                        }


                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 8:
                            try {
                                int num = 0;
                                int hr_all = 0;
                                List<O2Item> mp_list = new ArrayList<>();
                                List<O2Item> old_list = sleepDataItem.getO2List();
                                for (O2Item item : old_list) {
                                    if (item.getHR() != 65535) {
                                        mp_list.add(item);
                                        hr_all += item.getHR();
                                    }
                                }
                                if (mp_list.size() != 0) {
                                    num = hr_all / mp_list.size();
                                    // Type 8 repeats type 5 but takes mode 0 records.
                                    if (date != null && mode == 0) {
                                        if (num >= BranchCodes.getMaxHrOnGraph()) {
                                            list.add(new ChartItem(BranchCodes.getMaxHrOnGraph(), date));
                                        } else if (num <= 30) {
                                            list.add(new ChartItem(30, date));
                                        } else {
                                            list.add(new ChartItem(num, date));
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            try {
                                if (date != null && mode == 1) {
                                    // Step results are added without any clamp, unlike the other
                                    // types.
                                    list.add(new ChartItem(sleepDataItem.getStepResult(), date));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;

                        // An unknown type adds nothing for any record, so the returned list is
                        // empty.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogTool.d("O2ChartPagerAdapter--getChartList" + e.getMessage());
        }
        return list;
    }

    /**
     * Applies scale to every chart built so far and skips slots still waiting for data; before
     * addViews has run there is nothing to change.
     */
    public void switchChart(int chartIndex, byte scale) {
        if (chartViews != null) {
            for (ChartView cv : chartViews) {
                if (cv != null) {
                    cv.switchScale(scale);
                }
            }
        }
    }

}
