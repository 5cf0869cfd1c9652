// Stand-in for super_rabbit WheelPicker (com.super_rabbit.wheel_picker.WheelAdapter): the values of a wheel by index.
package com.super_rabbit.wheel_picker;

public interface WheelAdapter {
    String getValue(int position);

    int getPosition(String value);

    String getTextWithMaximumLength();

    int getMaxIndex();

    int getMinIndex();
}
