/*
 * Connects MainActivity's six view fields, among them a RecyclerView and a group of
 * progress-indicator views, to the views in its layout. Taps on the offline button are routed to
 * the activity's offline method. Binding happens once, in the constructor. unbind undoes it and
 * throws if it is called again.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View offlineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The search container, list, content frame and indicator views must all exist in the layout.
    // A missing id or a wrong view type throws here, naming the field.
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
    target.rvListDevice = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvListDevice'", RecyclerView.class);
    target.fl_content_container = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'fl_content_container'", FrameLayout.class);
    target.rl_progress_indicator = Utils.findRequiredViewAsType(source, R.id.rl_progress_indicator, "field 'rl_progress_indicator'", RelativeLayout.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'iv_indicator'", ImageView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    // btn_offline is bound only for its click, not to a field, so offlineView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_offline, "method 'offline'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offline();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search_container = null;
    target.rvListDevice = null;
    target.fl_content_container = null;
    target.rl_progress_indicator = null;
    target.iv_indicator = null;
    target.tv_indicator = null;

    // Detaching the listener releases the click handler's reference to the activity.
    offlineView.setOnClickListener(null);
    offlineView = null;
  }
}
