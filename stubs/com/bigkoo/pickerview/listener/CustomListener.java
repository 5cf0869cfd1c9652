// Stand-in for PickerView 4.x (com.bigkoo.pickerview.listener.CustomListener): receives the custom top layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
