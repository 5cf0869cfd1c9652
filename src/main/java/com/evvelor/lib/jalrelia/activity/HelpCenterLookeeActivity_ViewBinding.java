/*
 * Binds HelpCenterLookeeActivity's phone text and back row, both required, from the decor view.
 * Unbind nulls them, and a second unbind throws.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HelpCenterLookeeActivity_ViewBinding implements Unbinder {
  private HelpCenterLookeeActivity target;

  @UiThread
  public HelpCenterLookeeActivity_ViewBinding(HelpCenterLookeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterLookeeActivity_ViewBinding(HelpCenterLookeeActivity target, View source) {
    this.target = target;

    // Binding throws if the layout has no lookee_phone TextView.
    target.lookeePhone = Utils.findRequiredViewAsType(source, R.id.lookee_phone, "field 'lookeePhone'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.lin_help_back, "field 'btnBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterLookeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookeePhone = null;
    target.btnBack = null;
  }
}
