/*
 * Binds PurchaseHistoryActivity's single ListView field from the purchase_history_list ID and
 * nulls it on unbind. The one-argument constructor searches the activity window's decor view, so
 * the content view must already be set. unbind throws IllegalStateException if it is called a
 * second time.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target, View source) {
    this.target = target;

    target.purchase_list = Utils.findRequiredViewAsType(source, R.id.purchase_history_list, "field 'purchase_list'", ListView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchase_list = null;
  }
}
