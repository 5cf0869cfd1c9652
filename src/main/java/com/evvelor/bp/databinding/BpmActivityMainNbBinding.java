/*
 * Binds a variant of the main screen whose root is a FrameLayout holding six named views,
 * including the pager, the bottom navigation, an add button and two hint views. inflate builds the
 * tree and passes its root to bind. bind finds each view in turn and builds the holder, or reports
 * the first one it cannot find.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.MyViewPager;

public final class BpmActivityMainNbBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, so getRoot returns that type. The LinearLayout container is
     * a child inside it.
     */
    private final FrameLayout rootView;

    public final ImageView addData;

    public final LinearLayout container;

    public final MyViewPager fragmentHost;

    public final BottomNavigationView navView;

    public final ImageView tapHintX;

    public final TextView tapHintX2;

    private BpmActivityMainNbBinding(FrameLayout rootView, ImageView addData, LinearLayout container,
            MyViewPager fragmentHost, BottomNavigationView navView, ImageView tapHintX,
            TextView tapHintX2) {
        this.rootView = rootView;
        this.addData = addData;
        this.container = container;
        this.fragmentHost = fragmentHost;
        this.navView = navView;
        this.tapHintX = tapHintX;
        this.tapHintX2 = tapHintX2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmActivityMainNbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmActivityMainNbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects.
        // Attaching, when asked, happens afterwards through addView.
        View root = inflater.inflate(R.layout.bpm_activity_main_nb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmActivityMainNbBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Views are checked in this order. The first id whose lookup returns null is the one
            // reported, and any views after it are not searched.
            id = R.id.add_data;
            ImageView addData = rootView.findViewById(id);
            if (addData == null) {
                break missingId;
            }

            // Here container is a separate child found by id, so it can be missing and trigger the
            // error like any other view.
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fragment_host;
            MyViewPager fragmentHost = rootView.findViewById(id);
            if (fragmentHost == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.tap_hintX;
            ImageView tapHintX = rootView.findViewById(id);
            if (tapHintX == null) {
                break missingId;
            }

            // tap_hintX2 is bound as a TextView, while tap_hintX is bound as an ImageView. A
            // layout that swaps their view classes fails with ClassCastException, not with the
            // missing-view error.
            id = R.id.tap_hintX2;
            TextView tapHintX2 = rootView.findViewById(id);
            if (tapHintX2 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. Passing a view of another class to bind throws
            // ClassCastException at this point.
            return new BpmActivityMainNbBinding((FrameLayout) rootView, addData, container,
                    fragmentHost, navView, tapHintX, tapHintX2);
        }
        // For example, if only nav_view is missing, the three lookups before it succeed and id
        // holds R.id.nav_view. The exception message then names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
