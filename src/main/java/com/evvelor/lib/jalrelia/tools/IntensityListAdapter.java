/*
 * Backs an intensity or alarm picker. Labels come from O2Constant.alarm for buzzer devices and
 * from O2Constant.intensity otherwise, while getCount always uses the length of the intensity
 * array. The checked row, at positions 0 to 4, is derived from the device's current motor value.
 * That value falls into one of five bands whose limits depend on the device type and on whether
 * the device is a buzzer. Binding the checked row also writes the raw motor value into the shared
 * O2Constant.formerIntensity, so getView changes shared state as well as the view.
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
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.utils.LogTool;

/**
 * The type Intensity list adapter.
 */
public class IntensityListAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Instantiates a new Intensity list adapter.
     *
     * @param context the context
     */
    public IntensityListAdapter(Context context) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    @Override
    public int getCount() {
        return O2Constant.intensity.length;
    }

    @Override
    public Object getItem(int position) {
        return O2Constant.intensity[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated from intensity_item and their CheckedTextView is cached in a
        // ViewHolder. Recycled rows reuse the holder from the tag.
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


        // The label array is chosen on every bind, so a device change followed by a list refresh
        // switches the labels without building a new adapter.
        if (BranchCodes.isBuzzer(O2Constant.sO2Device)) {
            holder.mCheckedTextView.setText(O2Constant.alarm[position]);
        } else {
            holder.mCheckedTextView.setText(O2Constant.intensity[position]);
        }
        // With no current device, the check state is left as the previous bind of this view set
        // it.
        if (O2Constant.sO2Device != null) {
            // 27是临界值，多出这是一个特殊处理
            boolean isHave27 = BranchCodes.isLowestAlarm27();
            // For O2BAND devices, motor values above 60, 41 to 60, 21 to 40, 4 to 20 and 1 to 3
            // map to positions 4 down to 0. For example, 35 checks position 2. A value of 0 or
            // below checks no row.
            if ("O2BAND".equals(O2Constant.deviceType)) {
                int temp = Integer.valueOf(O2Constant.sO2Device
                        .getCurMotor());
                if ((temp > 60 && position == 4)
                        || (temp > 40 && temp <= 60 && position == 3)
                        || (temp > 20 && temp <= 40 && position == 2)
                        || (temp > 3 && temp <= 20 && position == 1)
                        || (temp > 0 && temp <= 3 && position == 0)) {
                    // formerIntensity is written only when the checked row is bound. The same
                    // assignment appears in each of the three branches.
                    O2Constant.formerIntensity = temp + "";
                    holder.mCheckedTextView.setChecked(true);
                    holder.mCheckedTextView
                            .setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
                } else {
                    holder.mCheckedTextView.setChecked(false);
                    holder.mCheckedTextView
                            .setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
                }
            } else {

                // For buzzer devices, values above 22, 18 to 22, 11 to 17, 6 to 10 and 1 to 5 map
                // to positions 4 down to 0. For example, 12 checks position 2.
                if (BranchCodes.isBuzzer(O2Constant.sO2Device)) {
                    int temp = Integer.valueOf(O2Constant.sO2Device
                            .getCurMotor());
                    if ((temp > 22 && position == 4)
                            || (temp > 17 && temp <= 22 && position == 3)
                            || (temp > 10 && temp <= 17 && position == 2)
                            || (temp > 5 && temp <= 10 && position == 1)
                            || (temp > 0 && temp <= 5 && position == 0)) {
                        O2Constant.formerIntensity = temp + "";
                        holder.mCheckedTextView.setChecked(true);
                        holder.mCheckedTextView
                                .setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
                    } else {
                        holder.mCheckedTextView.setChecked(false);
                        holder.mCheckedTextView
                                .setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
                    }
                } else {
                    // In the default case the bands are above 80, 61 to 80 and 41 to 60, followed
                    // by either 21 to 40 and 1 to 20, or 28 to 40 and 1 to 27 when isHave27 is
                    // set. For example, a motor value of 25 checks position 1 normally but
                    // position 0 with isHave27.
                    int temp = Integer.valueOf(O2Constant.sO2Device
                            .getCurMotor());
                    if ((temp > 80 && position == 4)
                            || (temp > 60 && temp <= 80 && position == 3)
                            || (temp > 40 && temp <= 60 && position == 2)
                            || (temp > (isHave27 ? 27 : 20) && temp <= 40 && position == 1)
                            || (temp > 0 && temp <= (isHave27 ? 27 : 20) && position == 0)) {
                        O2Constant.formerIntensity = temp + "";
                        holder.mCheckedTextView.setChecked(true);
                        holder.mCheckedTextView
                                .setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
                    } else {
                        holder.mCheckedTextView.setChecked(false);
                        holder.mCheckedTextView
                                .setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
                    }
                }
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
    }

}
