/*
 * Gives typed access to the be_activity_bp_main layout: its root LinearLayout, a MyViewPager found
 * at fragment_host and a BottomNavigationView found at nav_view. inflate builds the layout and
 * passes its root to bind, which looks up the two children and throws NullPointerException naming
 * the first id it cannot find.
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

public final class BeActivityBpMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same LinearLayout
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MyViewPager fragmentHost;

    @NonNull
    public final BottomNavigationView navView;

    private BeActivityBpMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull MyViewPager fragmentHost, @NonNull BottomNavigationView navView) {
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
    public static BeActivityBpMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeActivityBpMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout parameters, and
        // parent must be non-null when attachToParent is true because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.be_activity_bp_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeActivityBpMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout rootView1 = (LinearLayout) rootView;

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

            return new BeActivityBpMainBinding((LinearLayout) rootView, rootView1, fragmentHost,
                    navView);
        }
        // id holds the last id tried, fragment_host or nav_view, so the message names whichever of
        // the two was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
