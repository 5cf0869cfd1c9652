/*
 * Assigns CloudActivity's four view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it works only after the layout has
 * been set. findRequiredViewAsType throws if an id is absent or its view has another type, naming
 * the field in the message.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class CloudActivity_ViewBinding implements Unbinder {
    private CloudActivity target;

    public CloudActivity_ViewBinding(CloudActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudActivity_ViewBinding(CloudActivity target, View source) {
        this.target = target;

        target.lin_cloud_back = Utils.findRequiredViewAsType(source, R.id.lin_cloud_back, "field 'lin_cloud_back'", LinearLayout.class);
        target.bt_manual_sync = Utils.findRequiredViewAsType(source, R.id.bt_manual_sync, "field 'bt_manual_sync'", Button.class);
        target.bt_access_cloud = Utils.findRequiredViewAsType(source, R.id.bt_access_cloud, "field 'bt_access_cloud'", Button.class);
        target.iv_manual_cloud = Utils.findRequiredViewAsType(source, R.id.iv_manual_cloud, "field 'iv_manual_cloud'", ImageView.class);
    }

    @Override
    public void unbind() {
        CloudActivity target = this.target;
        // The target is set to null just below, so a second unbind fails here rather than clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_cloud_back = null;
        target.bt_manual_sync = null;
        target.bt_access_cloud = null;
        target.iv_manual_cloud = null;
    }
}
