/*
 * Backs a single-choice list of brightness levels. The row labels come from the shared
 * O2Constant.brightness array. The checked row is found by comparing each row position with the
 * light strength stored on the shared O2Constant.sO2Device. Rows are recycled through a view
 * holder, so getView sets both the checked state and the check-mark drawable on every bind, not
 * only when a row is first inflated.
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
 * The type Brightness list adapter.
 */
public class BrightnessListAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Instantiates a new Brightness list adapter.
     *
     * @param context the context
     */
    public BrightnessListAdapter(Context context) {
        // The inflater is fetched once here and reused for every row that getView has to create.
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    @Override
    public int getCount() {
        return O2Constant.brightness.length;
    }

    @Override
    public Object getItem(int position) {
        return O2Constant.brightness[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. The code inflates
        // bright_item and caches its CheckedTextView in a ViewHolder tag, so later binds skip
        // findViewById.
        if (convertView == null) {
            LogTool.println("convertView=null");
            convertView = mInflater.inflate(R.layout.bright_item, null);

            holder = new ViewHolder();

            holder.mCheckedTextView = (CheckedTextView) convertView
                    .findViewById(R.id.ctv_bright);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.mCheckedTextView.setText(O2Constant.brightness[position]);

        // The light strength is held as a string and is parsed again on each bind. A value of 0, 1
        // or 2 checks only the row at that same position; for example, "1" checks row 1 and clears
        // rows 0 and 2.
        int brightness = Integer.valueOf(O2Constant.sO2Device.getLightStrength());

        if (brightness == 2 && position == 2) {
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);

        } else if (brightness == 1 && position == 1) {
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);

        } else if (brightness == 0 && position == 0) {
            holder.mCheckedTextView.setChecked(true);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
        } else {
            // Any other pair of position and strength clears the mark. This resets a recycled row
            // that had been checked for another position.
            holder.mCheckedTextView.setChecked(false);
            holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        }

        return convertView;
    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
    }

}
