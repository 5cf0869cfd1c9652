// Stand-in for PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener): indexes while scrolling.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
