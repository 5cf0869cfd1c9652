/*
 * Backs the device-scan RecyclerView with a flat list of ScanDeviceBean rows. Each bean's item
 * type picks both the row layout in getItemLayoutId and the binding routine in onBindViewHolder.
 * The types cover section headers, catalog entries for adding a device, the user's own Bluetooth
 * devices, remote-linker rows (own, shared by another user, and an add row), a non-Bluetooth entry
 * and a BPM_B02 entry. Every binder fills in what its row needs. If a click listener has been set,
 * it also wires the whole row to report its bean and current layout position. The list is held by
 * reference, and setData only swaps the reference, so callers must notify the adapter themselves.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.common.MyLinkerBean;
import com.evvelor.baselib.common.NormalRemoteLinkerBean;
import com.evvelor.baselib.common.ShareByOtherLinkerBean;
import com.evvelor.baselib.obj.Bluetooth;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.obj.ScanDeviceBean;
import com.evvelor.jalrelia.utils.NameUtils;

import java.util.List;

public class ScanDeviceAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected OnItemClickListener<ScanDeviceBean> mItemClickListener;

    protected List<ScanDeviceBean> mData;
    private Context mContext;

    public ScanDeviceAdapter(List<ScanDeviceBean> data, Context context) {
        mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from getItemLayoutId, so every item type in the data must be mapped
        // there; unmapped types get 0.
        return new RecyclerViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        ScanDeviceBean item = mData.get(position);

        // HEAD_MY_REMOTE_DEVICE has a layout but no case here, so its row shows the inflated
        // layout unchanged.
        switch (viewType) {
            case TYPE_DATA.HEAD_MY:
                holder.setText(R.id.tv_stock_name, TYPE_STICKY.MY_DEVICE_STR);
                // The two header cases set these visibilities both ways because holders of the
                // same type are recycled between header rows.
                holder.getView(R.id.my_device_pb).setVisibility(View.VISIBLE);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                break;
            case TYPE_DATA.HEAD_DEFAULT:
                holder.setText(R.id.tv_stock_name, TYPE_STICKY.DEFAULT_DEVICE_STR);
                holder.getView(R.id.my_device_pb).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);
                break;
            case TYPE_DATA.MY_REMOTE_DEVICE_ADD:
                setRemoteLinkerAddData(holder, item);
                break;
            case TYPE_DATA.MY_REMOTE_DEVICE:
                setRemoteDevice(holder, item);
                break;
            case TYPE_DATA.MY_REMOTE_DEVICE_SHARE:
                setRemoteDeviceShare(holder, item);
                break;
            case TYPE_DATA.DEFAULT_DEVICE:
            case TYPE_DATA.MY_DEVICE:
                holder.itemView.getMeasuredHeight();
                setData(holder, item);
                break;
            case TYPE_DATA.NON_BLUE:
                setNonBlueDevice(holder, item);
                break;
            case TYPE_DATA.BPM_B02:
                setBpmB02(holder, item);
                break;
        }

    }

    private void setBpmB02(RecyclerViewHolder holder, ScanDeviceBean item) {
        holder.setText(R.id.tv_remote_device_myself, R.string.bpm_name);
        holder.setImageDrawable(R.id.iv_remote_device_myself, mContext.getDrawable(R.mipmap.nbbpm_img));
        // A click handler is attached only if setItemClickListener was called before this row was
        // bound.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported position follows
                    // any moves made after binding.
                    mItemClickListener.onItemClick(v, item, holder.getLayoutPosition());
                }
            });
        }
    }

    private void setNonBlueDevice(RecyclerViewHolder holder, ScanDeviceBean item) {
        holder.setText(R.id.tv_remote_device_myself, R.string.nonBlueToothName);
        holder.setImageDrawable(R.id.iv_remote_device_myself, mContext.getDrawable(R.mipmap.others_icon));
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, item, holder.getLayoutPosition());
                }
            });
        }
    }

    private void setRemoteDevice(RecyclerViewHolder holder, ScanDeviceBean item) {
        NormalRemoteLinkerBean remoteLinkerBean = item.getRemoteLinkerBean();
        // Only MyLinkerBean rows get their text and image set here; for any other bean type only
        // the click is wired.
        if (remoteLinkerBean instanceof MyLinkerBean) {
            MyLinkerBean bean = (MyLinkerBean) remoteLinkerBean;
            holder.setText(R.id.tv_remote_device_myself, String.format(mContext.getString(R.string.my_oxylink_remote), bean.getProductName(bean.deviceName, bean.sn)));
            // Case-insensitive test: any name containing "oxy" gets the Oxylink drawable, all
            // others the O2Ring one.
            if (bean.deviceName.toLowerCase().contains("oxy")) {
                holder.setImageDrawable(R.id.iv_remote_device_myself, mContext.getDrawable(R.drawable.remote_linker_connect_oxylink_baselib));
            } else {
                holder.setImageDrawable(R.id.iv_remote_device_myself, mContext.getDrawable(R.drawable.remotelinker_o2ring_baselib));
            }
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, item, holder.getLayoutPosition());
                }
            });
        }
    }

    private void setRemoteDeviceShare(RecyclerViewHolder holder, ScanDeviceBean item) {
        NormalRemoteLinkerBean remoteLinkerBean = item.getRemoteLinkerBean();
        if (remoteLinkerBean instanceof ShareByOtherLinkerBean) {
            ShareByOtherLinkerBean bean = (ShareByOtherLinkerBean) remoteLinkerBean;
            String text;
            // Unlike the own-device row, this needs the full "oxylink" substring; the format
            // arguments are the sharer's name and then the product label.
            if (bean.deviceName.toLowerCase().contains("oxylink")) {
                text = String.format(mContext.getString(R.string.accept_share_code_scan), bean.userFromName, "Oxylink");
                holder.setImageDrawable(R.id.iv_remote_device_share, mContext.getDrawable(R.drawable.remote_linker_connect_oxylink_share));
            } else {
                text = String.format(mContext.getString(R.string.accept_share_code_scan), bean.userFromName, "O2RING");
                holder.setImageDrawable(R.id.iv_remote_device_share, mContext.getDrawable(R.drawable.connected_device_remote_linker_share));
            }
            holder.setText(R.id.tv_remote_device_share, text);
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                mItemClickListener.onItemClick(view, item, holder.getLayoutPosition());
            });
        }
    }

    /**
     * The add row's content comes entirely from its layout; only the click is wired.
     */
    private void setRemoteLinkerAddData(RecyclerViewHolder holder, ScanDeviceBean item) {
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                mItemClickListener.onItemClick(view, item, holder.getLayoutPosition());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type value is returned as the view type, so it must be one of the
        // TYPE_DATA constants.
        return mData.get(position).getItemType();
    }

    /**
     * Builds the label and image for both catalog entries (DEFAULT_DEVICE) and the user's known
     * devices (MY_DEVICE), which share this binder but use different layouts.
     */
    private void setData(final RecyclerViewHolder holder, ScanDeviceBean item) {
        String text2;
        String text;
        String name = "";
        if (item.getItemType() == TYPE_DATA.DEFAULT_DEVICE) {
            int model = item.getModel();
            // Model 24 takes its name from the bf_device_name string instead of the product-name
            // table.
            if (item.getModel() != 24) {
                text2 = Bluetooth.DEVICE_PRODUCT_NAME[model];
            } else {
                text2 = mContext.getString(R.string.bf_device_name);
            }

            text = text2;
            if (model != 17 && model != 18) {
                text = text.concat("\n");
            }
            // Model 9 replaces the whole label with the localized ixnedex_ex string plus a
            // newline.
            if (model == 9) {
                text = mContext.getString(R.string.ixnedex_ex).concat("\n").concat("");
            }
            holder.setImageDrawable(R.id.image, ContextCompat.getDrawable(mContext, NameUtils.GetDeviceImgRes(model)));
            holder.setText(R.id.text, text);
        } else {
            // Known devices read the model from the bean but the name from its Bluetooth object,
            // except model 24, which ignores the Bluetooth object.
            if (item.getModel() != 24) {
                Bluetooth bluetooth = item.getBluetooth();
                text2 = Bluetooth.DEVICE_PRODUCT_NAME[bluetooth.getModel()];

                if (bluetooth.getName().split(" ").length > 1) {
                    // For model 14 only "OxySmart" names yield an identifier, their second word;
                    // any other spaced model 14 name gets none.
                    if (bluetooth.getModel() == 14) {
                        name = bluetooth.getName().startsWith("OxySmart") ? bluetooth.getName().split(" ")[1]
                                : "";
                    } else {
                        name = bluetooth.getName().startsWith("Checkme Pod") ? bluetooth.getName().split(" ")[2]
                                : bluetooth.getName().split(" ")[1];
                    }
                } else if (bluetooth.getModel() == 17) {
                    name = bluetooth.getName().split(":")[1];
                } else if (bluetooth.getModel() == 30) {
                    name = bluetooth.getName().replace("PC-60F_SN", "");
                } else if (bluetooth.getModel() == 35) {
                    name = bluetooth.getName().replace("POD-2B_SN", "");
                }
                // Same layout as the catalog label: product name, newline, identifier, then a
                // trailing newline unless the model is 17 or 18.
                text = text2.concat("\n").concat(name);
                if (bluetooth.getModel() != 17 && bluetooth.getModel() != 18) {
                    text = text.concat("\n");
                }
                if (bluetooth.getModel() == 9) {
                    // Only the literal "Ixnedex EX" is swapped for the localized name. Any other
                    // model 9 name stays as built.
                    text = text.replace("Ixnedex EX", mContext.getString(R.string.ixnedex_ex));
                }
                // Labels containing "Babytone" lose every newline, so product name and identifier
                // run together on one line.
                if (text.contains("Babytone")) {
                    text = text.replace("\n", "");
                }
                holder.setImageDrawable(R.id.image, ContextCompat.getDrawable(mContext, NameUtils.GetDeviceImgRes(bluetooth.getModel())));
                holder.setText(R.id.text, text);
            } else {
                // Model 24 gets the bf_device_name label with one newline and the model 24 image.
                text2 = mContext.getString(R.string.bf_device_name);
                text = text2;
                text = text.concat("\n").concat("");
                holder.setImageDrawable(R.id.image, ContextCompat.getDrawable(mContext, NameUtils.GetDeviceImgRes(24)));
                holder.setText(R.id.text, text);
            }

        }

        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                mItemClickListener.onItemClick(view, item, holder.getLayoutPosition());
            });
        }
    }

    public void setItemClickListener(OnItemClickListener<ScanDeviceBean> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public List<ScanDeviceBean> getData() {
        return mData;
    }

    /**
     * Only swaps the list reference; the RecyclerView does not redraw until the caller notifies
     * the adapter.
     */
    public void setData(List<ScanDeviceBean> mData) {
        this.mData = mData;
    }

    /**
     * Receives the clicked view, the row's bean and its layout position at click time.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View v, T data, int position);
    }

    /**
     * String resource ids shown as section titles; the header binders and ItemHeaderDecoration
     * read them through the beans.
     */
    public interface TYPE_STICKY {
        int MY_DEVICE_STR = R.string.my_devices;
        int DEFAULT_DEVICE_STR = R.string.add_device;
        int MY_REMOTE_DEVICE_STR = R.string.Remote_View;
    }

    /**
     * View-type codes stored in ScanDeviceBean; getItemLayoutId and onBindViewHolder both switch
     * on these values, so a new type must be added to both.
     */
    public interface TYPE_DATA {
        int HEAD_DEFAULT = 0;
        int HEAD_MY = 1;
        int DEFAULT_DEVICE = 2;
        int MY_DEVICE = 3;
        int HEAD_MY_REMOTE_DEVICE = 4;
        int MY_REMOTE_DEVICE_ADD = 5;
        int MY_REMOTE_DEVICE = 6;
        int MY_REMOTE_DEVICE_SHARE = 7;
        int NON_BLUE = 8;
        int BPM_B02 = 9;


    }


    /**
     * DEFAULT_DEVICE and MY_DEVICE share the setData binder, so both of their layouts must contain
     * R.id.image and R.id.text.
     */
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_DATA.HEAD_DEFAULT:
            case TYPE_DATA.HEAD_MY:
                return R.layout.item_scan_sticky_head;
            case TYPE_DATA.DEFAULT_DEVICE:
                return R.layout.my_connected_item_n;
            case TYPE_DATA.MY_DEVICE:
                return R.layout.my_connected_item;
            case TYPE_DATA.HEAD_MY_REMOTE_DEVICE:
                return R.layout.item_scan_sticky_head_remote_linker;
            case TYPE_DATA.MY_REMOTE_DEVICE_ADD:
                return R.layout.my_remote_device_add_item;
            case TYPE_DATA.MY_REMOTE_DEVICE:
                return R.layout.my_remote_device_myself_item;
            case TYPE_DATA.MY_REMOTE_DEVICE_SHARE:
                return R.layout.my_remote_device_share_item;
            case TYPE_DATA.NON_BLUE:
                return R.layout.my_non_ble_device;
            case TYPE_DATA.BPM_B02:
                return R.layout.my_bpm_b02;
        }

        // Reached for any type without a case above, which leaves inflation without a valid
        // layout.
        return 0;
    }
}
