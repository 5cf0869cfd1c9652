/*
 * Butter Knife binder for an O2InfoFragment: the constructor looks up seven views in the
 * fragment's inflated layout by resource id and stores each in a fragment field, and unbind()
 * later sets all seven fields back to null. Each lookup is required, so a missing id or a view of
 * another type makes the constructor fail rather than leave a field null.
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

public class O2InfoFragment_ViewBinding implements Unbinder {
  private O2InfoFragment target;

  public O2InfoFragment_ViewBinding(O2InfoFragment target, View source) {
    this.target = target;

    target.version_up_to_date = Utils.findRequiredViewAsType(source, R.id.version_up_to_date, "field 'version_up_to_date'", TextView.class);
    target.mSoftware = Utils.findRequiredViewAsType(source, R.id.FragmentO2InfoTextSoftware, "field 'mSoftware'", TextView.class);
    target.mSoftwareNew = Utils.findRequiredViewAsType(source, R.id.FragmentO2InfoTextSoftwareNew, "field 'mSoftwareNew'", TextView.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.FragmentO2InfoBnUpdate, "field 'mUpdate'", Button.class);
    target.rl_update_back = Utils.findRequiredViewAsType(source, R.id.rl_update_back, "field 'rl_update_back'", RelativeLayout.class);
    target.lin_update_back = Utils.findRequiredViewAsType(source, R.id.lin_update_back, "field 'lin_update_back'", LinearLayout.class);
    target.tv_last_ver = Utils.findRequiredViewAsType(source, R.id.tv_last_ver, "field 'tv_last_ver'", TextView.class);
  }

  @Override
  public void unbind() {
    O2InfoFragment target = this.target;
    // The target is cleared before the fields are, so unbind() works once and any second call
    // throws IllegalStateException.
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
