/*
 * Wraps a single-column options picker from the pickerview library, with one row selected in
 * advance. The constructor finds the starting index by matching a string against the items, and
 * then builds the picker right away. Selections reach the caller through
 * OnPickerOptionsClickListener, and show and dismiss only act when the picker is in the other
 * state.
 */
package com.zalrinix.o2smart.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalrinix.o2smart.R;
import com.zalrinix.o2smart.base.BaseActivity;

import java.util.List;

public class SingleOptionsPicker<T> {

    private OnPickerOptionsClickListener listener;
    private OptionsPickerView pvOptions;

    private List<T> options1Items;

    private Activity activity;

    /**
     * Row index shown as selected when the picker opens; it stays 0 when no item matches.
     */
    private int options = 0;

    public SingleOptionsPicker(BaseActivity activity, String select, List<T> options1Items, OnPickerOptionsClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.options1Items = options1Items;

        boolean isNeedLookUp = true;
        // Stops at the first match, so with duplicate items the earliest index wins; select.equals
        // only returns true for items that are Strings with the same text.
        for (int i=0; i < options1Items.size() && isNeedLookUp; i++){
            if (select.equals(options1Items.get(i))){
                options = i;
                isNeedLookUp = false;
            }
        }

        getInstance();
    }


    private OptionsPickerView getInstance() {

        // Only the first column index is passed to the listener, because options2 and options3
        // have no data in a single-column picker.
        pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (listener != null)
                listener.onOptionsSelect(options1, v);
        }).setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(20)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setSelectOptions(options)
                .setLayoutRes(R.layout.item_picker_options, v -> {
                    // The finish button replaces the library's default header; pvOptions is read
                    // inside the click handler, which runs only after build() has assigned it.
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    // returnData() hands the current selection to the select callback above before
                    // the picker is dismissed.
                    tvFinish.setOnClickListener(v1 -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                }).build();

        // The list is shown as given, so later changes to options1Items are not applied to the
        // picker's wheel.
        pvOptions.setPicker(options1Items);
        return pvOptions;
    }

    public void show() {
        // Guards against calling show on a picker that is already visible, and against a picker
        // that was never built.
        if (pvOptions != null && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    public void dismiss() {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }

    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, View v);
    }


}
