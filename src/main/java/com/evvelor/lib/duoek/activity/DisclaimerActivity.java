/*
 * Shows the disclaimer screen. It supplies the screen's layout, puts the screen title into the
 * toolbar's own text view, and returns to the previous screen when either back control is tapped.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;

public class DisclaimerActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected int getContentViewId() {
        return R.layout.duoek_activity_disclaimer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The toolbar's built-in title is blanked so the title shows only once, in toolbar_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar_title.setText(R.string.duoek_disclaimer);
    }

    /**
     * Both the text and the image back controls run the same back method.
     */
    @OnClick({R2.id.lin_lan_back, R2.id.iv_bar_back})
    public void back() {
        onBackPressed();
    }
}
