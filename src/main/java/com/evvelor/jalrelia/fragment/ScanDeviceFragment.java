/*
 * Shows pairing instructions for one device model while a Bluetooth scan runs, and turns a
 * matching scan result into a link request. The host sets deviceType (default 8), and initView
 * picks the title, image and tip text from it. While the fragment is started it is registered on
 * the default EventBus. Each pair_device_found event whose model equals deviceType is answered by
 * posting an ER2LinkEvent with the device address, the type and the name. The back area pops the
 * fragment back stack and clears O2Constant.addDeviceClick.
 */
package com.evvelor.jalrelia.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.eventbus.BluetoothFoundEvent;
import com.evvelor.jalrelia.eventbus.ER2LinkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class ScanDeviceFragment extends BaseFragment {

    @BindView(R.id.tv_duoek_scan_device_title)
    TextView tv_duoek_scan_device_title;

    @BindView(R.id.iv_duoek_device_image)
    ImageView iv_duoek_device_image;

    @BindView(R.id.gif_duoek_device_image)
    GifImageView gif_duoek_device_image;

    @BindView(R.id.pin_tip)
    TextView pin_tip;

    @BindView(R.id.duoek_tv_pin_tip_step_1)
    TextView duoek_tv_pin_tip_step_1;

    @BindView(R.id.duoek_tv_pin_tip_step_2)
    TextView duoek_tv_pin_tip_step_2;

    @BindView(R.id.duoek_tv_pin_tip_end)
    TextView duoek_tv_pin_tip_end;

    /**
     * The model number used both to choose the layout and to filter scan results; it must be set
     * before initView runs to affect the layout, while the event filter reads it on every event.
     */
    private int deviceType = 8;

    Handler handler;

    public static ScanDeviceFragment newInstance(){
        ScanDeviceFragment fragment = new ScanDeviceFragment();

        return fragment;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_scan_devices;
    }

    @Override
    protected void initView() {
        // Device models 7 and 16 use the ER1 layout, 8 and 33 the ER2 layout
        if (deviceType == 7 ||
                deviceType == 16) {

            if (tv_duoek_scan_device_title != null) {
                if (deviceType == 7) {
                    tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er1);
                } else if (deviceType == 16) {
                    tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er1_n);
                }
            }

            if (iv_duoek_device_image != null) {
                iv_duoek_device_image.setVisibility(View.GONE);
            }
            if (gif_duoek_device_image != null) {
                gif_duoek_device_image.setVisibility(View.VISIBLE);
                gif_duoek_device_image.setImageResource(R.drawable.drawable_gif_replay5_device_er1_conn);
            }

            // The ER1 models show a single tip line in pin_tip and hide the three step views that
            // the ER2 branch uses.
            pin_tip.setVisibility(View.VISIBLE);
            pin_tip.setText(R.string.duoek_pin_tip_er1_touch_step_2_value);

            duoek_tv_pin_tip_step_1.setVisibility(View.GONE);
            duoek_tv_pin_tip_step_2.setVisibility(View.GONE);
            duoek_tv_pin_tip_end.setVisibility(View.GONE);
        } else if (deviceType == 8 ||
                deviceType == 33) {

            if (tv_duoek_scan_device_title != null) {
                tv_duoek_scan_device_title.setText(R.string.duoek_device_pro_name_er2);

                // Model 33 keeps the ER2 layout but replaces the resource title with the literal
                // "ER2".
                if (deviceType == 33) {
                    tv_duoek_scan_device_title.setText("ER2");
                }
            }

            // ER2 models show the static image instead of the animated GIF, the reverse of the ER1
            // branch.
            if (gif_duoek_device_image != null) {
                gif_duoek_device_image.setVisibility(View.GONE);
            }
            if (iv_duoek_device_image != null) {
                iv_duoek_device_image.setVisibility(View.VISIBLE);
            }

            // Each step line is a blue label followed by a dark-gray value; pin_tip and the end
            // line are not touched here, so they keep the visibility the layout gives them.
            setText(duoek_tv_pin_tip_step_1,
                    getString(R.string.duoek_pin_tip_er2_touch_step_1_label),
                    R.color.colorBlue4B,
                    getString(R.string.duoek_pin_tip_er2_touch_step_1_value),
                    R.color.colorGrayDark);
            setText(duoek_tv_pin_tip_step_2,
                    getString(R.string.duoek_pin_tip_er2_touch_step_2_label),
                    R.color.colorBlue4B,
                    getString(R.string.duoek_pin_tip_er2_touch_step_2_value),
                    R.color.colorGrayDark);
        }
    }

    /**
     * Builds one line from two spans: the label is set first, coloured over its whole length, then
     * the value is appended with its own colour; for example, an 8-character label and a
     * 20-character value give a 28-character text coloured over 0 to 8 and 8 to 28. The colour
     * arguments are resource ids resolved through getResources().
     */
    private void setText(TextView tv, String textLabel, int colorLabel, String textValue, int colorValue) {
        Spannable spanText = new SpannableString(textLabel);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(colorLabel)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanText);
        spanText = new SpannableString(textValue);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(colorValue)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spanText);
    }

    @OnClick(R.id.lin_help_back)
    public void back() {
        // getFragmentManager() returns null once the fragment is detached, so the pop is skipped
        // then, but the flag is cleared either way.
        if(getFragmentManager()!=null){
            getFragmentManager().popBackStack();
        }

        O2Constant.addDeviceClick = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with onStop, so events arrive only while the fragment is started;
        // because the subscriber is sticky, the last BluetoothFoundEvent posted before
        // registration is delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on an EventBus background thread rather than the UI thread, so it must not touch views.
     * Events with another key, or with a model other than deviceType, are ignored; for example,
     * with deviceType 16 a result of model 7 posts nothing.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onBluetoothFoundEvent(BluetoothFoundEvent event) {
        if ("pair_device_found".equals(event.getKey())) {
            if (event.getBluetooth().getModel() == deviceType) {
                BluetoothDevice device = event.getBluetooth().getDevice();
                ER2LinkEvent linkEvent = new ER2LinkEvent("address_link", device.getAddress());
                linkEvent.setDeviceType(deviceType);
                linkEvent.setDeviceName(event.getBluetooth().getName());

                EventBus.getDefault().post(linkEvent);
            }
        }
    }
}
