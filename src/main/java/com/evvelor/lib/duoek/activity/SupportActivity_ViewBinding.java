/*
 * Wires the support screen's back container to SupportActivity.back through a debouncing click
 * listener and keeps that view so unbind can detach it. No fields on the activity are set. unbind
 * clears only the listener and its own references.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View backView;

  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
