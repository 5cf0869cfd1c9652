/*
 * Base binding for the heart-rate reminder layout. It holds the three rows, the on/off switch, the
 * two threshold value labels and the mCtx activity reference. Subclasses implement setCtx, and
 * getCtx returns whatever value was stored last. inflate and bind create the concrete binding
 * through the default DataBindingComponent.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.HrReminderActivity;

/**
 * Base type for the activity_hr_reminder layout. mCtx is the one bindable variable; it receives the
 * switch changes and the threshold row clicks.
 */
public abstract class ActivityHrReminderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHrLowthreshold;

  @NonNull
  public final RelativeLayout rlHrSwitch;

  @NonNull
  public final RelativeLayout rlHrUpthreshold;

  @NonNull
  public final Switch stHrSwitch;

  @NonNull
  public final TextView tvHrLowthresholdVal;

  @NonNull
  public final TextView tvHrUpthresholdVal;

  @Bindable
  protected HrReminderActivity mCtx;

  protected ActivityHrReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHrLowthreshold, RelativeLayout rlHrSwitch, RelativeLayout rlHrUpthreshold,
      Switch stHrSwitch, TextView tvHrLowthresholdVal, TextView tvHrUpthresholdVal) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and assigned once, from the slot the subclass picks out of the
    // mapped views.
    this.rlHrLowthreshold = rlHrLowthreshold;
    this.rlHrSwitch = rlHrSwitch;
    this.rlHrUpthreshold = rlHrUpthreshold;
    this.stHrSwitch = stHrSwitch;
    this.tvHrLowthresholdVal = tvHrLowthresholdVal;
    this.tvHrUpthresholdVal = tvHrUpthresholdVal;
  }

  /**
   * Implementations store ctx, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setCtx(@Nullable HrReminderActivity ctx);

  @Nullable
  public HrReminderActivity getCtx() {
    // Null until setCtx is called with a non-null activity.
    return mCtx;
  }

  @NonNull
  public static ActivityHrReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params for the inflated view.
    return ViewDataBinding.<ActivityHrReminderBinding>inflateInternal(inflater, R.layout.activity_hr_reminder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHrReminderBinding bind(@NonNull View view) {
    // The view must come from activity_hr_reminder; the result is cast to this base type.
    return (ActivityHrReminderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hr_reminder);
  }
}
