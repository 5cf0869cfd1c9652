/*
 * Shows a Realm list of devices, with one row per device and its name localized. Tapping a row
 * passes the device stored in that row's tag to a DeviceClickListener. The listener is attached
 * only when a row view is first inflated, so setOnClickListener has to run before the list first
 * draws, or those rows get no callback. getItem reads its own reference to the collection passed
 * to the constructor.
 */
package com.evvelor.ixnedex.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvelor.baselib.realm.dto.ex.RealmDevice;
import com.evvelor.ixnedex.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ExDeviceAdapter extends RealmBaseAdapter<RealmDevice> implements ListAdapter {
    private Context context;


    public ExDeviceAdapter(Context context, OrderedRealmCollection<RealmDevice> realmResults) {
        super(realmResults);
        this.context = context;
        // getItem reads this reference instead of the base class's adapterData.
        this.items = realmResults;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_list_device_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.ex_device_list_name);
            viewHolder.listLayout = convertView.findViewById(R.id.ex_device_list_item);
            // mListener is read at this point, so a listener set later does not reach rows that
            // already exist.
            viewHolder.listLayout.setOnClickListener(mListener);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (adapterData != null) {
            final RealmDevice item = adapterData.get(position);
            // Every bind re-tags the row, so a recycled row reports the device it currently shows.
            viewHolder.listLayout.setTag(item);
            String deviceName = item.getName();
            // A null name becomes empty so that replace cannot throw.
            if (deviceName == null) {
                deviceName = "";
            }
            // Replaces every occurrence; for example, "Ixnedex EX" becomes the localized string
            // followed by " EX".
            String reformatName = deviceName.replace("Ixnedex", context.getString(R.string.ixnedex_ex));
            viewHolder.name.setText(reformatName);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView name;

        View listLayout;
    }

    private OrderedRealmCollection<RealmDevice> items;

    @Override
    public RealmDevice getItem(int position) {
        return items.get(position);
    }

    private DeviceClickListener mListener;

    public void setOnClickListener(DeviceClickListener myClickListener) {
        this.mListener = myClickListener;
    }

    public abstract static class DeviceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The clicked view must carry a RealmDevice tag, as the rows bound in getView do.
            myOnClick((RealmDevice) v.getTag(), v);
        }

        public abstract void myOnClick(RealmDevice data, View v);
    }

    /**
     * Replaces the Context that getView uses to look up the localized name.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
