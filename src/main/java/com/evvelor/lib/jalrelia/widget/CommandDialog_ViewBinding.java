/*
 * Fills the three view fields of a CommandDialog from a source view and clears them again on
 * unbind. The constructor looks up each id and fails when a view is missing or of another type.
 * unbind nulls the fields so the dialog no longer holds the views, and it may run only once: a
 * second call throws IllegalStateException.
 */
package com.evvelor.lib.jalrelia.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class CommandDialog_ViewBinding implements Unbinder {
  private CommandDialog target;

  public CommandDialog_ViewBinding(CommandDialog target, View source) {
    this.target = target;

    target.mCommand = Utils.findRequiredViewAsType(source, R.id.mCommand, "field 'mCommand'", EditText.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  @Override
  public void unbind() {
    CommandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommand = null;
    target.btn_ok = null;
    target.btn_cancel = null;
  }
}
