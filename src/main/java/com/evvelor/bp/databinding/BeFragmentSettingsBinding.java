/*
 * Turns the be_fragment_settings layout into an object that exposes twenty-four id-bearing views
 * as typed final fields, next to a private RelativeLayout root. inflate builds the tree from
 * R.layout.be_fragment_settings, optionally adds it to a parent by hand, and always passes the
 * root to bind. bind looks up each view in a fixed order, building the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent view. The result holds only view references, so each bind call on the same tree yields a
 * new object that points at the same views.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.SwitchButton;

public final class BeFragmentSettingsBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; it is the very view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Custom switch class from the app's widget package; it is looked up first, so its absence is
     * the one reported even when other views are also missing.
     */
    @NonNull
    public final SwitchButton btnSwitchBtn;

    /**
     * The three LinearLayout fields must be declared as LinearLayout (or a subclass) in the
     * layout, since bind assigns them to LinearLayout variables.
     */
    @NonNull
    public final LinearLayout llContainerExport;

    @NonNull
    public final LinearLayout llContainerGeneral;

    @NonNull
    public final LinearLayout llContainerStatusConnected;

    @NonNull
    public final RelativeLayout rlAddNoBlue;

    @NonNull
    public final RelativeLayout rlAddRemoteViewBe;

    @NonNull
    public final RelativeLayout rlBuyAccessories;

    @NonNull
    public final RelativeLayout rlContainerAboutApp;

    @NonNull
    public final RelativeLayout rlContainerDeviceUpdate;

    @NonNull
    public final RelativeLayout rlContainerHelpCenter;

    @NonNull
    public final RelativeLayout rlContainerNewProducts;

    @NonNull
    public final RelativeLayout rlContainerSelectDevice;

    @NonNull
    public final RelativeLayout rlContainerSwitcher;

    @NonNull
    public final RelativeLayout rlContainerVisitWellue;

    /**
     * This is the appcompat Toolbar class; a view under id toolbar of any other class, such as the
     * platform android.widget.Toolbar, fails the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAboutApp;

    @NonNull
    public final TextView tvDataSource;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceUpdate;

    @NonNull
    public final TextView tvFactoryReset;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final TextView tvNewProducts;

    @NonNull
    public final TextView tvSwitchLabel;

    @NonNull
    public final TextView tvVisitWellue;

    private BeFragmentSettingsBinding(@NonNull RelativeLayout rootView,
        @NonNull SwitchButton btnSwitchBtn, @NonNull LinearLayout llContainerExport,
        @NonNull LinearLayout llContainerGeneral, @NonNull LinearLayout llContainerStatusConnected,
        @NonNull RelativeLayout rlAddNoBlue, @NonNull RelativeLayout rlAddRemoteViewBe,
        @NonNull RelativeLayout rlBuyAccessories, @NonNull RelativeLayout rlContainerAboutApp,
        @NonNull RelativeLayout rlContainerDeviceUpdate,
        @NonNull RelativeLayout rlContainerHelpCenter,
        @NonNull RelativeLayout rlContainerNewProducts,
        @NonNull RelativeLayout rlContainerSelectDevice,
        @NonNull RelativeLayout rlContainerSwitcher,
        @NonNull RelativeLayout rlContainerVisitWellue, @NonNull Toolbar toolbar,
        @NonNull TextView tvAboutApp, @NonNull TextView tvDataSource,
        @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceUpdate,
        @NonNull TextView tvFactoryReset, @NonNull TextView tvHelpCenter,
        @NonNull TextView tvNewProducts, @NonNull TextView tvSwitchLabel,
        @NonNull TextView tvVisitWellue) {
        this.rootView = rootView;
        this.btnSwitchBtn = btnSwitchBtn;
        this.llContainerExport = llContainerExport;
        this.llContainerGeneral = llContainerGeneral;
        this.llContainerStatusConnected = llContainerStatusConnected;
        this.rlAddNoBlue = rlAddNoBlue;
        this.rlAddRemoteViewBe = rlAddRemoteViewBe;
        this.rlBuyAccessories = rlBuyAccessories;
        this.rlContainerAboutApp = rlContainerAboutApp;
        this.rlContainerDeviceUpdate = rlContainerDeviceUpdate;
        this.rlContainerHelpCenter = rlContainerHelpCenter;
        this.rlContainerNewProducts = rlContainerNewProducts;
        this.rlContainerSelectDevice = rlContainerSelectDevice;
        this.rlContainerSwitcher = rlContainerSwitcher;
        this.rlContainerVisitWellue = rlContainerVisitWellue;
        this.toolbar = toolbar;
        this.tvAboutApp = tvAboutApp;
        this.tvDataSource = tvDataSource;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceUpdate = tvDeviceUpdate;
        this.tvFactoryReset = tvFactoryReset;
        this.tvHelpCenter = tvHelpCenter;
        this.tvNewProducts = tvNewProducts;
        this.tvSwitchLabel = tvSwitchLabel;
        this.tvVisitWellue = tvVisitWellue;
    }

    /**
     * Narrows the ViewBinding return type so callers receive the root as a RelativeLayout without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root's layout_* attributes have no container to
     * produce layout params from until the caller adds it somewhere.
     */
    @NonNull
    public static BeFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; with a null parent, parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static BeFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when attaching is wanted, because true would make
        // inflate return parent instead of the layout root that bind expects; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.be_fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if any required view is absent, even after the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Fails fast: the first null lookup abandons the remaining ones, so one call reports at most
     * one missing view.
     */
    @NonNull
    public static BeFragmentSettingsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        // Each break leaves this block and lands on the throw; the only way to finish normally is
        // the return at its end.
        missingId: {
            id = R.id.btn_switch_btn;
            SwitchButton btnSwitchBtn = rootView.findViewById(id);
            if (btnSwitchBtn == null) {
                break missingId;
            }

            id = R.id.ll_container_export;
            LinearLayout llContainerExport = rootView.findViewById(id);
            if (llContainerExport == null) {
                break missingId;
            }

            id = R.id.ll_container_general;
            LinearLayout llContainerGeneral = rootView.findViewById(id);
            if (llContainerGeneral == null) {
                break missingId;
            }

            id = R.id.ll_container_status_connected;
            LinearLayout llContainerStatusConnected = rootView.findViewById(id);
            if (llContainerStatusConnected == null) {
                break missingId;
            }

            id = R.id.rl_add_no_blue;
            RelativeLayout rlAddNoBlue = rootView.findViewById(id);
            if (rlAddNoBlue == null) {
                break missingId;
            }

            id = R.id.rl_add_remote_view_be;
            RelativeLayout rlAddRemoteViewBe = rootView.findViewById(id);
            if (rlAddRemoteViewBe == null) {
                break missingId;
            }

            id = R.id.rl_buy_accessories;
            RelativeLayout rlBuyAccessories = rootView.findViewById(id);
            if (rlBuyAccessories == null) {
                break missingId;
            }

            id = R.id.rl_container_about_app;
            RelativeLayout rlContainerAboutApp = rootView.findViewById(id);
            if (rlContainerAboutApp == null) {
                break missingId;
            }

            id = R.id.rl_container_device_update;
            RelativeLayout rlContainerDeviceUpdate = rootView.findViewById(id);
            if (rlContainerDeviceUpdate == null) {
                break missingId;
            }

            id = R.id.rl_container_help_center;
            RelativeLayout rlContainerHelpCenter = rootView.findViewById(id);
            if (rlContainerHelpCenter == null) {
                break missingId;
            }

            id = R.id.rl_container_new_products;
            RelativeLayout rlContainerNewProducts = rootView.findViewById(id);
            if (rlContainerNewProducts == null) {
                break missingId;
            }

            id = R.id.rl_container_select_device;
            RelativeLayout rlContainerSelectDevice = rootView.findViewById(id);
            if (rlContainerSelectDevice == null) {
                break missingId;
            }

            id = R.id.rl_container_switcher;
            RelativeLayout rlContainerSwitcher = rootView.findViewById(id);
            if (rlContainerSwitcher == null) {
                break missingId;
            }

            id = R.id.rl_container_visit_wellue;
            RelativeLayout rlContainerVisitWellue = rootView.findViewById(id);
            if (rlContainerVisitWellue == null) {
                break missingId;
            }

            // This lookup resolves to the appcompat Toolbar class, which the layout's toolbar view
            // must match.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about_app;
            TextView tvAboutApp = rootView.findViewById(id);
            if (tvAboutApp == null) {
                break missingId;
            }

            id = R.id.tv_data_source;
            TextView tvDataSource = rootView.findViewById(id);
            if (tvDataSource == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_update;
            TextView tvDeviceUpdate = rootView.findViewById(id);
            if (tvDeviceUpdate == null) {
                break missingId;
            }

            id = R.id.tv_factory_reset;
            TextView tvFactoryReset = rootView.findViewById(id);
            if (tvFactoryReset == null) {
                break missingId;
            }

            id = R.id.tv_help_center;
            TextView tvHelpCenter = rootView.findViewById(id);
            if (tvHelpCenter == null) {
                break missingId;
            }

            id = R.id.tv_new_products;
            TextView tvNewProducts = rootView.findViewById(id);
            if (tvNewProducts == null) {
                break missingId;
            }

            // Example: a layout missing only tv_switch_label passes the twenty-two earlier
            // lookups, then breaks with id set to R.id.tv_switch_label, and the last lookup never
            // runs.
            id = R.id.tv_switch_label;
            TextView tvSwitchLabel = rootView.findViewById(id);
            if (tvSwitchLabel == null) {
                break missingId;
            }

            id = R.id.tv_visit_wellue;
            TextView tvVisitWellue = rootView.findViewById(id);
            if (tvVisitWellue == null) {
                break missingId;
            }

            // The root cast here throws ClassCastException if the layout's top element is not a
            // RelativeLayout, even after all twenty-four lookups have succeeded.
            return new BeFragmentSettingsBinding((RelativeLayout) rootView, btnSwitchBtn,
                llContainerExport, llContainerGeneral, llContainerStatusConnected, rlAddNoBlue,
                rlAddRemoteViewBe, rlBuyAccessories, rlContainerAboutApp, rlContainerDeviceUpdate,
                rlContainerHelpCenter, rlContainerNewProducts, rlContainerSelectDevice,
                rlContainerSwitcher, rlContainerVisitWellue, toolbar, tvAboutApp, tvDataSource,
                tvDeviceName, tvDeviceUpdate, tvFactoryReset, tvHelpCenter, tvNewProducts,
                tvSwitchLabel, tvVisitWellue);
        }
        // The full resource name gives the error a readable package, type and entry in place of
        // the numeric id held in id.
        String missingId = rootView.getResources().getResourceName(id);
        // A throw instead of a null return means bind and both inflate methods either return a
        // complete binding or fail outright.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
