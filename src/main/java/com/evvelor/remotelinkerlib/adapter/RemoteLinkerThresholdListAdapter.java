/*
 * Lists evenly spaced threshold values as radio-style rows and keeps the picked value in the
 * CacheObject singleton rather than in the adapter. The type field selects which cached setting is
 * read and written: 0, 1 and 2 map to three getter and saver pairs, and any other type reads 0 and
 * saves nothing. setCurrentPickValue stores the value and then redraws, so getView compares each
 * row against the freshly cached value.
 */
package com.evvelor.remotelinkerlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evvelor.remotelinkerlib.R;
import com.evvelor.remotelinkerlib.base.CacheObject;

public class RemoteLinkerThresholdListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private int minThr, maxThr, stepThr, type;

    public RemoteLinkerThresholdListAdapter(Context context, int minThr, int maxThr, int stepThr, int type) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.minThr = minThr;
        this.maxThr = maxThr;
        this.stepThr = stepThr;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Both ends count when the span divides evenly: min 40, max 100 and step 10 give 60/10+1 =
        // 7 rows. Integer division drops any remainder, and a stepThr of 0 throws
        // ArithmeticException.
        return (maxThr - minThr) / stepThr + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed Integer, so position 3 with min 40 and step 10 yields 70.
        return minThr+stepThr*position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.remote_linker_threshold_item, null);
            holder = new ViewHolder();
            holder.mCheckedTextView = convertView.findViewById(R.id.ctv_threshold);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCheckedTextView.setText(minThr+stepThr*position+"");
        // Both branches set the check state and the drawable, because a recycled row may still
        // carry the previous row's state.
        if (getCurrentPickValue() == minThr+stepThr*position) {
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
        } else {
            holder.mCheckedTextView.setChecked(false);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        }
        return convertView;
    }

    private int getCurrentPickValue() {
        if(type == 0){
            return CacheObject.INSTANCE.getHRReminderLowThreshold();
        } else if(type == 1){
            return CacheObject.INSTANCE.getHRReminderHeighThreshold();
        } else if(type == 2){
            return CacheObject.INSTANCE.getBloodOxyReminder();
        } else {
            return 0;
        }
    }

    private void saveCurrentPickValue(int currentPickValue) {
        if(type == 0){
            CacheObject.INSTANCE.saveHRReminderLowThreshold(currentPickValue);
        } else if(type == 1){
            CacheObject.INSTANCE.saveHRReminderHeighThreshold(currentPickValue);
        } else if(type == 2){
            CacheObject.INSTANCE.saveBloodOxyReminder(currentPickValue);
        }
    }

    public void setCurrentPickValue(int currentPickValue) {
        saveCurrentPickValue(currentPickValue);
        notifyDataSetChanged();
    }

    private static class ViewHolder{
        CheckedTextView mCheckedTextView;
    }
}
