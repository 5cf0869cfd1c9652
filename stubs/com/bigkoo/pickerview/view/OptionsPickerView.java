// Stand-in for PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): up to three option wheels, either
// linked (setPicker: the second and third lists depend on the wheels before them) or independent (setNPicker).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> items2;
    private List<T> items3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked && picker == wheel1) refreshLinked(newVal, 0, 0);
                else if (linked && picker == wheel2) refreshLinked(wheel1.getValue(), newVal, 0);
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    int[] s = getCurrentItems();
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(s[0], s[1], s[2]);
                }
            }
        };
        wheel1.setOnValueChangedListener(change);
        wheel2.setOnValueChangedListener(change);
        wheel3.setOnValueChangedListener(change);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        setWheelItems(wheel1, labels(items1), mPickerOptions.option1);
        wheel1.setVisibility(items1 == null ? View.GONE : View.VISIBLE);
        refreshLinked(wheel1.getValue(), mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        applyIndependent();
    }

    private void applyIndependent() {
        setWheelItems(wheel1, labels(items1), mPickerOptions.option1);
        setWheelItems(wheel2, labels(items2), mPickerOptions.option2);
        setWheelItems(wheel3, labels(items3), mPickerOptions.option3);
        wheel1.setVisibility(items1 == null ? View.GONE : View.VISIBLE);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
    }

    private void refreshLinked(int o1, int o2, int o3) {
        List<T> second = linked2 != null && o1 < linked2.size() ? linked2.get(o1) : null;
        setWheelItems(wheel2, labels(second), o2);
        wheel2.setVisibility(linked2 == null ? View.GONE : View.VISIBLE);
        List<T> third = null;
        if (linked3 != null && o1 < linked3.size() && linked3.get(o1) != null && wheel2.getValue() < linked3.get(o1).size()) {
            third = linked3.get(o1).get(wheel2.getValue());
        }
        setWheelItems(wheel3, labels(third), o3);
        wheel3.setVisibility(linked3 == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (linked) {
            if (items1 != null) {
                wheel1.setValue(Math.max(0, Math.min(wheel1.getMaxValue(), option1)));
                refreshLinked(wheel1.getValue(), option2, option3);
            }
        } else {
            applyIndependent();
        }
    }

    /** Selected indexes of the three wheels (0 for a hidden wheel). */
    private int[] getCurrentItems() {
        return new int[]{
                wheel1.getVisibility() == View.VISIBLE ? wheel1.getValue() : 0,
                wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0};
    }

    /** Sends the current selection to the builder's OnOptionsSelectListener. */
    public void returnData() {
        returnData(contentContainer);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] s = getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(s[0], s[1], s[2], v);
        }
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(items.get(i));
        return out;
    }
}
