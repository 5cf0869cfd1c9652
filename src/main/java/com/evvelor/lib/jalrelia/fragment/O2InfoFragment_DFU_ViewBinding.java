/*
 * Binds the views of O2InfoFragment_DFU's layout to its fields and later clears them. The
 * constructor looks up each view by id in the given root and casts it to the field's type. unbind
 * nulls every field, drops the target, and may run only once.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class O2InfoFragment_DFU_ViewBinding implements Unbinder {
  private O2InfoFragment_DFU target;

  public O2InfoFragment_DFU_ViewBinding(O2InfoFragment_DFU target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id.
    target.version_up_to_date = Utils.findOptionalViewAsType(source, R.id.version_up_to_date, "field 'version_up_to_date'", TextView.class);
    target.mSoftware = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoTextSoftware, "field 'mSoftware'", TextView.class);
    target.mSoftwareNew = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoTextSoftwareNew, "field 'mSoftwareNew'", TextView.class);
    target.mUpdate = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoBnUpdate, "field 'mUpdate'", Button.class);
    target.rl_update_back = Utils.findOptionalViewAsType(source, R.id.rl_update_back, "field 'rl_update_back'", RelativeLayout.class);
    // lin_update_back is the one required view: findRequiredViewAsType throws when it is missing,
    // so a layout without it fails at bind time.
    target.lin_update_back = Utils.findRequiredViewAsType(source, R.id.lin_update_back, "field 'lin_update_back'", LinearLayout.class);
    target.tv_last_ver = Utils.findOptionalViewAsType(source, R.id.tv_last_ver, "field 'tv_last_ver'", TextView.class);
  }

  @Override
  public void unbind() {
    O2InfoFragment_DFU target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_up_to_date = null;
    target.mSoftware = null;
    target.mSoftwareNew = null;
    target.mUpdate = null;
    target.rl_update_back = null;
    target.lin_update_back = null;
    target.tv_last_ver = null;
  }
}
