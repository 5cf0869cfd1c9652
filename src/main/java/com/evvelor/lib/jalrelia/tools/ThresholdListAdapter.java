/*
 * Lists selectable threshold percentages as radio-style rows. The range and step are read once, in
 * the constructor, from the theme attributes minThr, maxThr and stepThr, and the row at each
 * position holds minThr + stepThr * position. A row is checked when its value equals the current
 * oximetry threshold. getView reads that threshold from the global O2Constant.sO2Device each time
 * it runs, so a new threshold shows only when the rows are rebound.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class ThresholdListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private int minThr;
    private int maxThr;
    private int stepThr;
    private Context mContext;

    public ThresholdListAdapter(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContext = context;

        // resolveAttribute with resolveRefs true follows references, and TypedValue.data then
        // carries the integer value; each of the three attributes must be defined in the theme for
        // these fields to hold real values.
        TypedValue minThrValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.minThr, minThrValue, true);
        minThr = minThrValue.data;

        TypedValue maxThrValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.maxThr, maxThrValue, true);
        maxThr = maxThrValue.data;

        TypedValue stepThrValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.stepThr, stepThrValue, true);
        stepThr = stepThrValue.data;
    }

    @Override
    public int getCount() {
        // Counts the values from minThr to maxThr inclusive: with 80, 94 and step 2 this is 14 / 2
        // + 1 = 8 rows, 80 through 94. stepThr must be nonzero or the division throws
        // ArithmeticException; when the step does not divide the range, the remainder is dropped
        // and maxThr itself is not listed.
        return (maxThr - minThr) / stepThr + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns a boxed Integer with the same value that getView displays for this row.
        return minThr + stepThr * position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the ViewHolder stored as the
        // tag saves the findViewById lookup when a view is reused.
        if (convertView == null) {
            LogTool.println("convertView=null");

            convertView = mInflater.inflate(R.layout.threshold_item, null);
            holder = new ViewHolder();

            holder.mCheckedTextView = (CheckedTextView) convertView
                    .findViewById(R.id.ctv_threshold);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mCheckedTextView.setText(minThr + stepThr * position + "%");

        // Needs O2Constant.sO2Device to be non-null. The Integer is unboxed for the == test, so
        // values are compared, not references.
        if (Integer.valueOf(O2Constant.sO2Device.getCurOxiThr()) == minThr + stepThr
                * position) {
            // Both branches set the checked state and the drawable, because a recycled row may
            // still carry the other state.
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView
                    .setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);

        } else {
            holder.mCheckedTextView.setChecked(false);
            holder.mCheckedTextView
                    .setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        }

        return convertView;

    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
    }


}
