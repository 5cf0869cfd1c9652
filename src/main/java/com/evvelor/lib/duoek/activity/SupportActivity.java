/*
 * Shows the support layout supplied to BaseActivity and closes itself when the back container is
 * tapped.
 */
package com.evvelor.lib.duoek.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;

public class SupportActivity extends BaseActivity {
  @Override
  protected int getContentViewId() {
    return R.layout.duoek_activity_support;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * SupportActivity_ViewBinding calls this when lin_help_back is clicked.
   */
  @OnClick(R2.id.lin_help_back)
  public void back() {
    finish();
  }
}
