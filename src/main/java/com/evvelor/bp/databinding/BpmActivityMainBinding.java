/*
 * Binds the main screen layout and checks that its pager and bottom navigation exist under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks the two children
 * and returns a holder.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.MyViewPager;

public final class BpmActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final MyViewPager fragmentHost;

    public final BottomNavigationView navView;

    private BpmActivityMainBinding(LinearLayout rootView, LinearLayout container,
            MyViewPager fragmentHost, BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentHost = fragmentHost;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bpm_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The container is the root itself, so no lookup is done for it and it can never be
            // the missing view. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            // fragment_host is checked before nav_view. If both are absent, the error names
            // fragment_host.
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

            // rootView and container are the same object, stored twice so the holder can be
            // reached either through getRoot or through the container field.
            return new BpmActivityMainBinding((LinearLayout) rootView, container, fragmentHost,
                    navView);
        }
        // id holds whichever of the two lookups returned null. Its resource name is resolved only
        // on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
