/*
 * Fills each row of a RecyclerView list of screen lighting modes: label and tip text come from
 * O2Constant arrays by row position, and a row is shown checked when its Integer value matches the
 * lighting mode read from O2Constant.sO2Device on every bind.
 */
package com.evvelor.lib.jalrelia.adapter;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;

import java.util.List;

public class ScreenModeNewAdapter extends CommonRecyclerAdapter<Integer> {

    public ScreenModeNewAdapter(Context context, List<Integer> datas) {
        super(context, R.layout.lighting_mode_item, datas);
    }

    @Override
    public void convert(RecyclerHolder holder, Integer value, int position) {
        CheckedTextView view= holder.getView(R.id.ctv_lightingmode);
        TextView tvScreenModeTip=  holder.getView(R.id.tv_mode_tips);
        // Both text arrays are read by position, so each needs at least as many entries as the
        // data list.
        tvScreenModeTip.setText(O2Constant.o2m_mode_tips[position]);
        view.setText(O2Constant.lightingmode[position]);
        int mode = Integer.valueOf(O2Constant.sO2Device.getLightingMode());
        LogUtils.e("屏幕模式：" + mode);
        // 模式为2时第二项也选中
        if (value != mode && (mode != 2 || position != 1)) {
            view.setChecked(false);
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        } else {
            view.setChecked(true);
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
        }
    }

}
