package com.jalrelia.ecgai.mvvm;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the AI ECG pages: the content view comes from getLayoutId(), set through
 * initContentView(), which the binding subclasses replace.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
