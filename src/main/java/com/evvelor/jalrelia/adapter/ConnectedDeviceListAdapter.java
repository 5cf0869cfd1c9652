/*
 * Lists Bluetooth devices as rows, each showing the model's image and a label built from the
 * product name plus a short identifier cut from the device's advertised name. Rows are recycled
 * through a ViewHolder tag. The row's Bluetooth object is stored as the tag of the clickable item
 * view, and onDeviceChooseListener.onClick reads that tag back and passes the device to onMyClick.
 * The listener is attached only when a row view is first inflated, so setOnDeviceChooseListener
 * must be called before the list first draws its rows.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.util.Log;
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

public class ConnectedDeviceListAdapter extends BaseAdapter {
    Context context;
    List<Bluetooth> deviceList;
    private onDeviceChooseListener mListener;

    public ConnectedDeviceListAdapter(Context context, List<Bluetooth> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Bluetooth getItem(int position) {
        return deviceList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.my_connected_item,null);

            viewHolder.deviceImage = convertView.findViewById(R.id.image);
            viewHolder.title = convertView.findViewById(R.id.text);
            viewHolder.deviceItem = convertView.findViewById(R.id.connected_device_item);
            // Runs only for newly inflated rows, so a recycled row keeps whichever listener was
            // set when it was created.
            viewHolder.deviceItem.setOnClickListener(mListener);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Bluetooth bl = deviceList.get(position);
        viewHolder.deviceImage.setImageResource(NameUtils.GetDeviceImgRes(bl.getModel()));
        String text = Bluetooth.DEVICE_PRODUCT_NAME[bl.getModel()];

        String name = "";

        // Names with spaces take the second word as the identifier, except for the model 14 cases
        // handled below.
        if (bl.getName().split(" ").length > 1) {

            if (bl.getModel() == 14) {
                // For model 14 the second word is taken, but a "PC-60F_SN" prefix wins and the
                // whole name minus that prefix is used, e.g. "PC-60F_SN 0012" gives " 0012" with
                // its leading space.
                name = bl.getName().split( " " )[1];
                if (bl.getName().startsWith("PC-60F_SN")){
                    name = bl.getName().replace("PC-60F_SN", "");
                }
                else if (bl.getName().startsWith("OxySmart"))
                    name = bl.getName().split( " " )[1];
            }
            else {
                // "Checkme Pod" names carry the identifier in the third word, e.g. "Checkme Pod
                // 1234" splits into three words and gives "1234".
                name = bl.getName().startsWith("Checkme Pod") ? bl.getName().split( " " )[2] : bl.getName().split( " ")[1];
            }

        } else if (bl.getModel() == 17) {
            // Model 17 names without spaces are expected to contain a colon, and the text after
            // the first colon is used.
            name = bl.getName().split(":")[1];
        } else if (bl.getModel() == 14) {
            if (bl.getName().startsWith("PC-60F_SN")){
                name = bl.getName().replace("PC-60F_SN", "");
            }
        }
        // The label is the product name, a newline, then the identifier, which is empty when no
        // case above matched.
        text = text.concat("\n").concat(name);

        if (bl.getModel() != 17 && bl.getModel() != 18) {
            text = text.concat("\n");
        }

        viewHolder.title.setText(text);
        // This tag is what onDeviceChooseListener.onClick casts back to Bluetooth, so it must be
        // set on every bind, recycled rows included.
        viewHolder.deviceItem.setTag(deviceList.get(position));

        return convertView;
    }


    class ViewHolder {
        private ImageView deviceImage;
        private TextView title;
        View deviceItem;
    }

    public void setOnDeviceChooseListener(onDeviceChooseListener listener) {
        mListener = listener;
    }

    /**
     * Subclasses implement only onMyClick; onClick logs the device name and forwards the tagged
     * device with the clicked view.
     */
    public static abstract class onDeviceChooseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.d("SCAN_FRAGMENT", ((Bluetooth)v.getTag()).getName());
            onMyClick((Bluetooth)v.getTag(), v);
        }

        public abstract void onMyClick(Bluetooth device, View v);
    }
}
