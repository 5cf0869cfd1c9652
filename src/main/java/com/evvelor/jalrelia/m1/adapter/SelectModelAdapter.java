/*
 * Lists the saved serial numbers from M1Tools and labels each row "M1 " plus the last four
 * characters of the entry. The count, the item and the row text each reread the saved list on
 * every call instead of caching it.
 */
package com.evvelor.jalrelia.m1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.m1.utils.M1Tools;

public class SelectModelAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    public SelectModelAdapter(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }


    @Override
    public int getCount() {
        return M1Tools.Companion.getSaveSnList(mContext).size();
    }

    @Override
    public Object getItem(int position) {
        return M1Tools.Companion.getSaveSnList(mContext).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its TextView cached in a ViewHolder tag
        // only when convertView is null; otherwise the cached holder is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_m1_model, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String itemStr = M1Tools.Companion.getSaveSnList(mContext).get(position);
        // Keeps the last four characters, so "SN0012AB" becomes "12AB" and the label reads "M1
        // 12AB"; each entry needs at least four characters for the start index to be valid.
        itemStr = itemStr.substring(itemStr.length()-4, itemStr.length());
        holder.textView.setText("M1 " + itemStr);

        return convertView;
    }


    private static class ViewHolder {
        TextView textView;
    }
}
