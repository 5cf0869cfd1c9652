/*
 * Gives typed access to the be_activity_bp_main_n layout, whose required views match the ones the
 * other main-screen binding expects: a root LinearLayout, a MyViewPager at fragment_host and a
 * BottomNavigationView at nav_view. inflate builds the layout and hands its root to bind, which
 * checks both children and throws NullPointerException naming the first id it cannot find.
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

public final class BeActivityBpMainNBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns the root view itself here rather than a looked-up child, so this field and
     * getRoot return one LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MyViewPager fragmentHost;

    @NonNull
    public final BottomNavigationView navView;

    private BeActivityBpMainNBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull MyViewPager fragmentHost,
            @NonNull BottomNavigationView navView) {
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
    public static BeActivityBpMainNBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeActivityBpMainNBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent only
        // afterwards, and that call requires parent to be non-null.
        View root = inflater.inflate(R.layout.be_activity_bp_main_n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeActivityBpMainNBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast before the lookups, so a root of another type throws ClassCastException before
            // any missing id is reported.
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

            return new BeActivityBpMainNBinding((LinearLayout) rootView, rootView1, fragmentHost,
                    navView);
        }
        // Because id is reassigned before each lookup, a missing nav_view with fragment_host
        // present produces a message naming nav_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
