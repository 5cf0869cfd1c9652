package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.widget.HRTargetIndicator;
import com.evvelor.lib.vbeat.widget.VbWheelPicker;

public class HRTargetActivity_ViewBinding implements Unbinder {
  private HRTargetActivity target;

  private View tvBarBackView;

  private View ivBarBackView;

  public HRTargetActivity_ViewBinding(HRTargetActivity target) {
    // Without a given root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HRTargetActivity_ViewBinding(final HRTargetActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.indicator_hrt = Utils.findRequiredViewAsType(source, R.id.indicator_hrt, "field 'indicator_hrt'", HRTargetIndicator.class);
    target.btn_switch_vibration = Utils.findRequiredViewAsType(source, R.id.btn_switch_vibration, "field 'btn_switch_vibration'", SwitchButton.class);
    target.tv_hr_target_01_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_target_01_value, "field 'tv_hr_target_01_value'", TextView.class);
    target.tv_hr_target_02_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_target_02_value, "field 'tv_hr_target_02_value'", TextView.class);
    target.leftWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_picker_left, "field 'leftWheelPicker'", VbWheelPicker.class);
    target.rightWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheel_picker_right, "field 'rightWheelPicker'", VbWheelPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
    tvBarBackView = view;
    // The debouncing listener drops repeated clicks that arrive while the last one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    ivBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HRTargetActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.indicator_hrt = null;
    target.btn_switch_vibration = null;
    target.tv_hr_target_01_value = null;
    target.tv_hr_target_02_value = null;
    target.leftWheelPicker = null;
    target.rightWheelPicker = null;

    // Removing the listeners stops the back views from calling into an activity whose fields are
    // already null.
    tvBarBackView.setOnClickListener(null);
    tvBarBackView = null;
    ivBarBackView.setOnClickListener(null);
    ivBarBackView = null;
  }
}
