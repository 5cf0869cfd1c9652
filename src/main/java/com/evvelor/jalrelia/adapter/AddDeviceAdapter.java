/*
 * Shows one list row per integer model code, with the product name and image for that code.
 * getView inflates my_connected_item_n only when no recycled row is passed in, and keeps its text
 * and image views in a ViewHolder stored as the row's tag so reused rows skip the view lookups.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.utils.NameUtils;

import java.util.List;

public class AddDeviceAdapter extends BaseAdapter {
    Context mContext;
    List<Integer> modelList;

    public AddDeviceAdapter(Context mContext, List<Integer> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Integer getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_connected_item_n,null);
            viewHolder.deviceModel = convertView.findViewById(R.id.text);
            viewHolder.deviceImage = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int model = modelList.get(position);
        // The code is used directly as an index into DEVICE_PRODUCT_NAME, so it must lie within
        // that array's bounds.
        String name = Bluetooth.DEVICE_PRODUCT_NAME[model];
        // Models 17 and 18 keep a bare name; every other name gets a trailing newline, so its text
        // view holds an extra empty line.
        if (model != 17 && model != 18) {
            name = name.concat("\n");
        }
        viewHolder.deviceModel.setText(name);
        viewHolder.deviceImage.setImageResource(NameUtils.GetDeviceImgRes(model));
        return convertView;
    }

    class ViewHolder {
        private ImageView deviceImage;
        private TextView deviceModel;
    }
}
