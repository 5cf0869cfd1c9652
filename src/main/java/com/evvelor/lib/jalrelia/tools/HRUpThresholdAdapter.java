/*
 * Lists evenly spaced high heart-rate thresholds, thrStart + position * thrStep, up to thrEnd. It
 * marks the row equal to the high threshold held by O2Constant.sO2Device. getCount, getItem and
 * getView all derive a row's value from its position with that same formula, so the three must
 * stay in step if the range logic changes.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * The type Hr up threshold adapter.
 */
public class HRUpThresholdAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;

    private final int thrStart;

    private final int thrStep;

    private final int thrEnd;

    /**
     * Instantiates a new Hr up threshold adapter.
     *
     * @param context  the context
     * @param thrStart the thr start
     * @param thrStep  the thr step
     * @param thrEnd   the thr end
     */
    public HRUpThresholdAdapter(Context context, int thrStart, int thrStep, int thrEnd) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.thrStart = thrStart;
        this.thrStep = thrStep;
        this.thrEnd = thrEnd;

    }

    @Override
    public int getCount() {
        // The count includes both ends when the range divides evenly. Start 100, step 10 and end
        // 150 give 50 / 10 + 1 = 6 rows; end 155 would still give 6, because the remainder is
        // dropped. thrStep must be non-zero.
        return (thrEnd - thrStart) / thrStep + 1;
    }

    @Override
    public Object getItem(int position) {
        // Items are the computed values as strings. With start 100 and step 10, position 3 gives
        // "130".
        return (String.valueOf(thrStart + position * thrStep));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is supplied. The holder kept in the tag
        // saves a view lookup on later binds.
        if (convertView == null) {
            LogTool.println("convertView=null");
            convertView = mInflater.inflate(R.layout.intensity_item, null);

            holder = new ViewHolder();

            holder.mCheckedTextView = (CheckedTextView) convertView
                    .findViewById(R.id.ctv_intensity);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mCheckedTextView.setText((String.valueOf(thrStart + position * thrStep)));
        // The high threshold is stored as a string and parsed for every row. Only an exact match
        // on the grid gets the checked drawable; for example, 125 on a 100/10 grid checks nothing.
        int hr = Integer.valueOf(O2Constant.sO2Device.getHeartRateHighThr());

        if (hr == thrStart + position * (thrStep)) {
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
        } else {
            holder.mCheckedTextView.setChecked(false);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        }

        return convertView;
    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
    }
}
