// Stand-in for PickerView 4.x (com.bigkoo.pickerview.builder.OptionsPickerBuilder): configures an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sp) {
        options.textSizeTitle = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int sp) {
        options.textSizeSubmitCancel = sp;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        options.isCenterLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** Replaces the title bar with this layout; the listener gets it once inflated. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
