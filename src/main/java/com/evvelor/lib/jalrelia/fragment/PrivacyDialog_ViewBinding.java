/*
 * Finds the dialog's two checkboxes, two buttons and two agreement texts in the inflated view and
 * assigns them to its fields; unbind sets all six back to null. Every lookup is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a field null.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    target.check1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
    target.actionCancel = Utils.findRequiredViewAsType(source, R.id.action_cancel, "field 'actionCancel'", Button.class);
    target.actionAgree = Utils.findRequiredViewAsType(source, R.id.action_agree, "field 'actionAgree'", Button.class);
    target.agreeText1 = Utils.findRequiredViewAsType(source, R.id.agree_text_1, "field 'agreeText1'", TextView.class);
    target.agreeText2 = Utils.findRequiredViewAsType(source, R.id.agree_text_2, "field 'agreeText2'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check1 = null;
    target.check2 = null;
    target.actionCancel = null;
    target.actionAgree = null;
    target.agreeText1 = null;
    target.agreeText2 = null;
  }
}
