/*
 * Binds the views of a DfuInfoFragment to its fields when it is built from a root view, and clears
 * them again on unbind. Six of the seven lookups are optional, so a missing id leaves that field
 * null. lin_update_back is required, so its lookup fails when the view is missing. unbind may run
 * only once, because the second call finds the target already cleared and throws.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DfuInfoFragment_ViewBinding implements Unbinder {
  private DfuInfoFragment target;

  public DfuInfoFragment_ViewBinding(DfuInfoFragment target, View source) {
    this.target = target;

    target.version_up_to_date = Utils.findOptionalViewAsType(source, R.id.version_up_to_date, "field 'version_up_to_date'", TextView.class);
    target.mSoftware = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoTextSoftware, "field 'mSoftware'", TextView.class);
    target.mSoftwareNew = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoTextSoftwareNew, "field 'mSoftwareNew'", TextView.class);
    target.mUpdate = Utils.findOptionalViewAsType(source, R.id.FragmentO2InfoBnUpdate, "field 'mUpdate'", Button.class);
    target.rl_update_back = Utils.findOptionalViewAsType(source, R.id.rl_update_back, "field 'rl_update_back'", RelativeLayout.class);
    // This is the only required lookup, so inflating a layout without lin_update_back makes this
    // constructor throw instead of leaving the field null.
    target.lin_update_back = Utils.findRequiredViewAsType(source, R.id.lin_update_back, "field 'lin_update_back'", LinearLayout.class);
    target.tv_last_ver = Utils.findOptionalViewAsType(source, R.id.tv_last_ver, "field 'tv_last_ver'", TextView.class);
  }

  @Override
  public void unbind() {
    DfuInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call hit the null check
    // above.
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
