/*
 * Fills a radio-style list of strength levels for either the buzzer or the motor, chosen once
 * through the constructor flag, and checks the row whose Integer value equals the level currently
 * stored on O2Constant.sO2Device.
 */
package com.evvelor.lib.jalrelia.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;

import java.util.List;

public class SoundSizeAdapter extends CommonRecyclerAdapter<Integer> {

    /**
     * true selects the buzzer level with alarm labels; false selects the motor level with
     * intensity labels.
     */
    private boolean isType;

    public SoundSizeAdapter(Context context, List<Integer> datas, boolean isType) {
        super(context, R.layout.intensity_item, datas);
        this.isType = isType;
    }

    @Override
    public void convert(RecyclerHolder holder, Integer value, int position) {
        int buzzer;
        CheckedTextView view= holder.getView(R.id.ctv_intensity);
        if(isType) {
            buzzer = Integer.valueOf(O2Constant.sO2Device.getCurBuzzer());
            view.setText(O2Constant.alarm[position]);
        } else {
            buzzer = Integer.valueOf(O2Constant.sO2Device.getCurMotor());
            view.setText(O2Constant.intensity[position]);
        }
        LogUtils.e("大小：" + buzzer);
        // value is unboxed for this test; with a stored level of 2, only the row holding 2 gets
        // the on drawable.
        if (value == buzzer) {
            view.setChecked(true);
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background);
        } else {
            view.setChecked(false);
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background);
        }
    }

}
