/*
 * Pages a fixed list of views in a ViewPager and draws two charts on its first two pages: weight
 * on page 0 and body fat ratio on page 1. Call addWeighView and addBodyFatView first, because
 * switchChart, switchUnit and refreshChartData skip any chart that is still null. getChartList
 * supplies the chart data: it reads the current user's records in an async Realm transaction and
 * gives the list to the chart when the transaction ends.
 */
package com.evvelor.lib.bodyfat.adpater;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.lib.bodyfat.BFApplication;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.objs.realm.BFData;
import com.evvelor.lib.bodyfat.objs.realm.BFUser;
import com.evvelor.lib.bodyfat.view.chart.ChartItem;
import com.evvelor.lib.bodyfat.view.chart.ChartView;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChartPagerAdapter extends PagerAdapter {

    /**
     * These are the page views in pager order. Pages 0 and 1 must exist and each must contain a
     * TabChartReChart layout, because the chart methods look them up by index.
     */
    public List<View> mListViews;
    /**
     * Both stay null until addWeighView or addBodyFatView creates them.
     */
    public ChartView weightView,bodyFatView;


    public ChartPagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }
    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Clamps the position into the list. For example, with two views a request for 5 shows
        // view 1 and a request for -1 shows view 0.
        if(position<0){
            position=0;
        }
        if(position>mListViews.size()-1){
            position=mListViews.size()-1;
        }
        ((ViewPager) view).addView(mListViews.get(position), position);
        return mListViews.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        ((ViewPager) view).removeView(mListViews.get(position));
    }

    public void addWeighView(Context context){
        // Byte 1 selects the weight chart. The chart goes into page 0's chart container and loads
        // its data from a task posted to the chart, so the load runs after the add.
        weightView = new ChartView(context, (byte) 1);
        RelativeLayout relativeLayout = mListViews.get(0).findViewById(R.id.TabChartReChart);
        relativeLayout.addView(weightView);
        weightView.post(()->{
            getChartList((byte) 1,weightView);
        });
    }

    public void addBodyFatView(Context context){
        // Byte 2 selects the body fat chart, which is placed on page 1 and loaded the same way as
        // the weight chart.
        bodyFatView = new ChartView(context, (byte) 2);
        RelativeLayout relativeLayout = mListViews.get(1).findViewById(R.id.TabChartReChart);
        relativeLayout.addView(bodyFatView);
        bodyFatView.post(()->{
            getChartList((byte) 2,bodyFatView);
        });
    }

    // type 1 charts weight, type 2 charts body fat ratio
    public void getChartList(byte type, ChartView v){
        // The transaction fills this list in the background and the callbacks read it on the
        // calling thread. Any type other than 1 or 2 leaves it empty.
        final List<ChartItem> list = new ArrayList<>();
        BFApplication.bodyFatRealm.executeTransactionAsync(realm -> {
            // Keeps only the current user's records with status 0, newest date first, so chart
            // items arrive in descending date order.
            RealmResults<BFData> results = realm.where(BFData.class)
                    .equalTo("user", BFUser.Companion.getCurrentUserId())
                    .equalTo("status", 0).and()
                    .sort("date", Sort.DESCENDING).findAll();
            for (BFData bodyFatData : results) {
                switch (type) {
                    case 1:
                        list.add(new ChartItem(bodyFatData.getDate(),bodyFatData.getWeight()));
                        break;
                    case 2:
                        list.add(new ChartItem(bodyFatData.getDate(),bodyFatData.getRatioOfFat()));
                        break;
                    default:
                        break;
                }
            }
        }, ()->{
            v.setData(list);
        },e->{
            // On failure the chart still receives whatever items were added before the error,
            // which may be none.
            e.printStackTrace();
            v.setData(list);
        });
    }

    /**
     * Applies the same scale to each chart created so far.
     */
    public void switchChart(byte type){
        if(weightView!=null){
            weightView.switchScale(type);
        }
        if(bodyFatView!=null){
            bodyFatView.switchScale(type);
        }
    }

    /**
     * Only the weight chart switches unit; the body fat ratio chart is left unchanged.
     */
    public void switchUnit(){
        if(weightView!=null){
            weightView.switchUnit();
        }
    }

    /**
     * Reloads each existing chart from Realm through getChartList.
     */
    public void refreshChartData(){
        if(weightView!=null){
            weightView.post(()->{
                getChartList((byte) 1,weightView);
            });
        }
        if(bodyFatView!=null){
            bodyFatView.post(()->{
                getChartList((byte) 2,bodyFatView);
            });
        }
    }

}
