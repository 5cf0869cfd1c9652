/*
 * Base for a live wave panel: it adds a wave view to the root layout's wave container. On each
 * doRefreshViews call it drains samples from a shared float pool, pushes them to the wave view for
 * redrawing and hands them to the subclass through refreshVals.
 */
package com.evvelor.lib.jalrelia.widget;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.element.GeneralData;
import com.evvelor.lib.jalrelia.utils.LogTool;

import java.util.LinkedList;
import java.util.List;

public abstract class MonitorComponent<T extends GeneralData> {

    public static class CompParameters{
        /**
         * Number of five-sample groups taken from the pool per refresh.
         */
        private int sampleDis;
        public CompParameters(int sampleDis){
            this.sampleDis = sampleDis;
        }

        public int getSampleDis() {
            return sampleDis;
        }
    }

    protected RelativeLayout rootLayout;
    private RTWaveView waveView;
    private List<Float> dataListPit;
    private CompParameters parameters;

    public MonitorComponent(RelativeLayout rootLayout, RTWaveView waveView, List<Float> dataListPit, CompParameters parameters){
        this.rootLayout = rootLayout;
        this.waveView = waveView;
        this.dataListPit = dataListPit;
        this.parameters = parameters;
        addWaveViewToComponent(waveView);
    }

    private void addWaveViewToComponent(RTWaveView waveView) {
        if (rootLayout != null && waveView != null) {
            ((RelativeLayout) rootLayout.findViewById(R.id.rl_wave)).addView(waveView);
        }
    }




    /**
     * Removes whole groups of five from the head of the pool, at most sampleDis groups, and
     * returns them in order; a remainder shorter than five stays for the next call. With sampleDis
     * 3 and 12 pooled values, 10 are taken and 2 remain. It returns null only when there is no
     * pool.
     */
    private List<Float> getRefreshDatasFromDataList(int sampleDis){

        if(dataListPit == null){
            return null;
        }
        List<Float> datasList = new LinkedList<>();
        // Code that fills the pool must lock the same list object, so that the size checks and
        // removals here see a consistent list.
        synchronized (dataListPit) {
            for (int i = 0; i < sampleDis; i++) {

                // take samples in groups of 5 only while a full group is available
                if(dataListPit.size() == 0 || dataListPit.size() < 5) {
                    continue;
                }

                for (int j = 0; j < 5; j++) {
                    datasList.add(dataListPit.get(0));
                    dataListPit.remove(0);
                }
            }
            return datasList;
        }
    }

    private Float[] getDrawListFromDatas(List<Float> datas){
        if(datas == null || datas.size() == 0){
            // When nothing was taken, the wave still receives five null entries.
            return new Float[5];
        }else{
            return datas.toArray(new Float[datas.size()]);
        }
    }

    public void doRefreshViews(Handler mHandler,String fromPage) {

        List<Float> refreshDatas = getRefreshDatasFromDataList(parameters.getSampleDis());
        if(waveView != null) {
            waveView.addDatasToDrawList(getDrawListFromDatas(refreshDatas));
            waveView.reDrawWave();
        }
        LogTool.d("-----数据池的数据量--数字个数：" + (dataListPit != null ? dataListPit.size() : 0));
        // Subclasses receive null, never an empty list, when no full group was available.
        if(refreshDatas==null||refreshDatas.size()==0){
            LogTool.d("refresh data is null");
            refreshVals(null);
        }else {
            refreshVals(refreshDatas);
        }
    }

    protected abstract void refreshVals(List<Float> data);

}
