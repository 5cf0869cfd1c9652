/*
 * Adapts a caller-supplied list of O2Device objects to rows that each show a display name. The
 * name is built from the device's branch code and Bluetooth name. Certain branch codes get a fixed
 * prefix plus the tail of the Bluetooth name, and all others go through O2DeviceNameUtil.
 * mDeviceName is a scratch field that is overwritten on every getView call.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.O2DeviceNameUtil;

import java.util.List;

/**
 * The type Device list adapter.
 */
public class DeviceListAdapter extends BaseAdapter {
    /**
     * The list is stored as passed, not copied. Changes the caller makes to it show up in the next
     * getCount and getView calls.
     */
    private List<O2Device> mDeviceList;

    private LayoutInflater mInflater;

    private String mDeviceName;

    /**
     * Instantiates a new Device list adapter.
     *
     * @param context    the context
     * @param deviceList the device list
     */
    public DeviceListAdapter(Context context, List<O2Device> deviceList) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDeviceList = deviceList;
    }

    @Override
    public int getCount() {
        return mDeviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a row must be inflated from device_item. Its CheckedTextView is
        // then cached in the tag for reuse.
        if (convertView == null) {
            LogTool.println("convertView=null");
            convertView = mInflater.inflate(R.layout.device_item, null);
            holder = new ViewHolder();

            holder.mCheckedTextView = (CheckedTextView) convertView
                    .findViewById(R.id.ctv_device);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String names = mDeviceList.get(position)
                .getDeviceName();
        String branchCode = mDeviceList.get(position).getBranchCode();
        // For branch code "21010002", the name is a fixed prefix plus the last four characters of
        // the Bluetooth name. For example, a name ending "A1B2" gives the prefix followed by
        // "A1B2".
        if (branchCode.length() != 0 && branchCode.equals("21010002")) {
            mDeviceName = "Checkme O2 Lite "
                    + names.substring(names.length() - 4);
        } else {
            mDeviceName = O2DeviceNameUtil.getProductNameFromBtName(names);
        }
        // This check runs after the branch above, so a code starting with "2303" overrides
        // whichever name was chosen there. It appends the last five characters of the Bluetooth
        // name directly, with no space.
        if (branchCode.length() != 0 && branchCode.substring(0, 4).equals("2303")) {
            mDeviceName = "SleepO2 Lite" + names.substring(names.length() - 5);
        }
        mDeviceList.get(position).getSN();

        holder.mCheckedTextView.setText(mDeviceName);


        return convertView;
    }

    private static class ViewHolder {
        CheckedTextView mCheckedTextView;
    }
}
