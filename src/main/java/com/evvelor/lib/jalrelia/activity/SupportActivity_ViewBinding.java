/*
 * Looks up the support layout's mail text view and back container from a root view and assigns
 * them to SupportActivity's fields. It throws if either id is missing or has the wrong type.
 * unbind nulls both fields and throws if the binding was already cleared.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.service_mail = Utils.findRequiredViewAsType(source, R.id.service_mail,
        "field 'service_mail'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.lin_help_back, "field " +
        "'btnBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_mail = null;
    target.btnBack = null;
  }
}
