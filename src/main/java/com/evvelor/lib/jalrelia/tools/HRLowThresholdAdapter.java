/*
 * Lists evenly spaced low heart-rate thresholds from thrStart to thrEnd in steps of thrStep. It
 * checks the row whose value equals the low threshold read from O2Constant.sO2Device. Row values
 * are computed from the position rather than stored. getCount, getItem and getView therefore all
 * depend on the same formula, start plus position times step.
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
 * The type Hr low threshold adapter.
 */
public class HRLowThresholdAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;

    private final int thrStart;

    private final int thrStep;

    private final int thrEnd;

    /**
     * Instantiates a new Hr low threshold adapter.
     *
     * @param context  the context
     * @param thrStart the thr start
     * @param thrStep  the thr step
     * @param thrEnd   the thr end
     */
    public HRLowThresholdAdapter(Context context, int thrStart, int thrStep, int thrEnd) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.thrStart = thrStart;
        this.thrStep = thrStep;
        this.thrEnd = thrEnd;
    }

    @Override
    public int getCount() {
        // Integer division drops a partial last step. For example, start 40, step 5 and end 62
        // give 22 / 5 + 1 = 5 rows, 40 to 60, and 62 itself is not listed. thrStep must be
        // non-zero.
        return (thrEnd - thrStart) / thrStep + 1;
    }

    @Override
    public Object getItem(int position) {
        // Items are returned as strings. With start 40 and step 5, position 2 gives "50".
        return (String.valueOf(thrStart + position * thrStep));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means intensity_item is inflated and its CheckedTextView is cached in
        // a ViewHolder. Otherwise the holder is taken from the recycled view's tag.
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


        holder.mCheckedTextView.setText(String.valueOf(thrStart + thrStep * position));
        // The stored low threshold is parsed from a string on each bind. A stored value that is
        // not on the grid checks no row, for example 52 when the grid runs 40, 45, 50 and so on.
        int hr = Integer.valueOf(O2Constant.sO2Device.getHeartRateLowThr());

        if (hr == (thrStart + position * thrStep)) {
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
