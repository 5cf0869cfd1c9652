/*
 * Lists the lighting mode choices held in O2Constant, one row per lightingmode entry with the tip
 * from mode_tips at the same index. Each row is marked with a radio icon, checked only for the row
 * that matches the connected device's current lighting mode.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;

public class ScreenModeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    public ScreenModeAdapter(Context context) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext=context;
    }

    @Override
    public int getCount() {
        // mode_tips needs at least as many entries as lightingmode, because getView indexes both
        // arrays by the same position.
        return O2Constant.lightingmode.length;
    }

    @Override
    public Object getItem(int position) {
        return O2Constant.lightingmode[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LogTool.println("convertView=null");
            // Views are inflated and looked up only for new rows; recycled rows take the holder
            // back from their tag.
            convertView = mInflater.inflate(R.layout.lighting_mode_item, null);
            holder = new ViewHolder();

            holder.mCheckedTextView = (CheckedTextView) convertView.findViewById(R.id.ctv_lightingmode);
            holder.tv_mode_tips=(TextView) convertView.findViewById(R.id.tv_mode_tips);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCheckedTextView.setText(O2Constant.lightingmode[position]);

        holder.tv_mode_tips.setText(O2Constant.mode_tips[position]);


        // Lighting mode 2 maps to the second row, mode 0 to the first
        if (O2Constant.sO2Device != null && O2Constant.sO2Device.getLightingMode() != null) {
            // The mode is stored as a string, so a non-numeric value throws NumberFormatException
            // here; any value other than 0 or 2 leaves every row unchecked.
            int mode = Integer.valueOf(O2Constant.sO2Device.getLightingMode());
            if (mode == 2 && position == 1) {
                holder.mCheckedTextView.setChecked(true);
                holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
            } else if (mode == 0 && position == 0) {
                holder.mCheckedTextView.setChecked(true);
                holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
            } else {
                holder.mCheckedTextView.setChecked(false);
                holder.mCheckedTextView.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
            }
        }


        return convertView;
    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
        TextView tv_mode_tips;
    }
}
