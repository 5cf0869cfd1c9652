/*
 * Binds the view fields of an UpdateVersionDialog from its inflated layout through ButterKnife.
 * The constructor finds and casts each view by id into the dialog's fields, and unbind nulls them
 * again so the dialog stops holding its views. Each binding can be unbound once.
 */
package com.evvelor.lib.jalrelia.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class. The ids here differ from the field names for tv_title and tvNewVersion,
    // so a rename must change both sides.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tv_cur_version, "field 'tvCurVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_reality_version, "field 'tvNewVersion'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateVersionDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.tvCurVersion = null;
    target.tvNewVersion = null;
    target.btn_cancel = null;
    target.btn_ok = null;
  }
}
