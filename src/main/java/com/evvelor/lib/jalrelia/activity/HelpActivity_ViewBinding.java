/*
 * Binds HelpActivity's six rows from the decor view and clears them on unbind. Only
 * vibration_mark_help is required. The other five use optional lookup and are left null when the
 * layout lacks them, so HelpActivity's calls on lin_help_back, vibration_help and tv_help_medium
 * depend on the layout providing those views.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // The quoted text is the field name used in the error message if the view has the wrong type.
    target.lin_help_back = Utils.findOptionalViewAsType(source, R.id.lin_help_back, "field 'lin_help_back'", LinearLayout.class);
    target.vibration_help = Utils.findOptionalViewAsType(source, R.id.vibration_help, "field 'vibration_help'", LinearLayout.class);
    target.vibration_mark_help = Utils.findRequiredViewAsType(source, R.id.vibration_mark_help, "field 'vibration_mark_help'", LinearLayout.class);
    target.tv_help_top = Utils.findOptionalViewAsType(source, R.id.tv_help_top, "field 'tv_help_top'", LinearLayout.class);
    target.tv_help_medium = Utils.findOptionalViewAsType(source, R.id.tv_help_medium, "field 'tv_help_medium'", LinearLayout.class);
    target.tv_help_bottom = Utils.findOptionalViewAsType(source, R.id.tv_help_bottom, "field 'tv_help_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The target reference is cleared first, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_help_back = null;
    target.vibration_help = null;
    target.vibration_mark_help = null;
    target.tv_help_top = null;
    target.tv_help_medium = null;
    target.tv_help_bottom = null;
  }
}
