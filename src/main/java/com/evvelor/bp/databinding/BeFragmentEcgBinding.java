/*
 * Turns the be_fragment_ecg layout into an object with a typed, final field for each of its ten
 * id-bearing views and a private RelativeLayout root. Inflating goes through
 * R.layout.be_fragment_ecg and then always through bind, which checks every view before
 * constructing. A null lookup stops the build and throws with the missing view's resource name, so
 * callers never get a partly bound object.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BeFragmentEcgBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view given to bind, narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView beEcgList;

    @NonNull
    public final ScrollView beEcgSv;

    @NonNull
    public final RelativeLayout beEcgToolbar;

    @NonNull
    public final TextView beTvEcgUser;

    @NonNull
    public final RelativeLayout beUserSection;

    @NonNull
    public final ImageView ivNameW;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivUserIndicator;

    @NonNull
    public final RelativeLayout rlNameW;

    @NonNull
    public final TextView tvNameW;

    /**
     * Reached only from bind after all ten lookups have returned non-null views.
     */
    private BeFragmentEcgBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView beEcgList,
        @NonNull ScrollView beEcgSv, @NonNull RelativeLayout beEcgToolbar,
        @NonNull TextView beTvEcgUser, @NonNull RelativeLayout beUserSection,
        @NonNull ImageView ivNameW, @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserIndicator,
        @NonNull RelativeLayout rlNameW, @NonNull TextView tvNameW) {
        this.rootView = rootView;
        this.beEcgList = beEcgList;
        this.beEcgSv = beEcgSv;
        this.beEcgToolbar = beEcgToolbar;
        this.beTvEcgUser = beTvEcgUser;
        this.beUserSection = beUserSection;
        this.ivNameW = ivNameW;
        this.ivUserIcon = ivUserIcon;
        this.ivUserIndicator = ivUserIndicator;
        this.rlNameW = rlNameW;
        this.tvNameW = tvNameW;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root is neither attached nor given layout params from a container;
     * the caller must place it.
     */
    @NonNull
    public static BeFragmentEcgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeFragmentEcgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root and not parent, which bind
        // needs; attaching is done by hand below, and parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.be_fragment_ecg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view throws here, after the root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static BeFragmentEcgBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // The id is stored before each lookup so that, when a break fires, it still names the
            // view that was not found.
            id = R.id.be_ecg_list;
            RecyclerView beEcgList = rootView.findViewById(id);
            if (beEcgList == null) {
                break missingId;
            }

            id = R.id.be_ecg_sv;
            ScrollView beEcgSv = rootView.findViewById(id);
            if (beEcgSv == null) {
                break missingId;
            }

            id = R.id.be_ecg_toolbar;
            RelativeLayout beEcgToolbar = rootView.findViewById(id);
            if (beEcgToolbar == null) {
                break missingId;
            }

            id = R.id.be_tv_ecg_user;
            TextView beTvEcgUser = rootView.findViewById(id);
            if (beTvEcgUser == null) {
                break missingId;
            }

            id = R.id.be_user_section;
            RelativeLayout beUserSection = rootView.findViewById(id);
            if (beUserSection == null) {
                break missingId;
            }

            // Example: without iv_name_w, the five earlier lookups pass, id holds R.id.iv_name_w,
            // and the four later lookups never run.
            id = R.id.iv_name_w;
            ImageView ivNameW = rootView.findViewById(id);
            if (ivNameW == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = rootView.findViewById(id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_indicator;
            ImageView ivUserIndicator = rootView.findViewById(id);
            if (ivUserIndicator == null) {
                break missingId;
            }

            id = R.id.rl_name_w;
            RelativeLayout rlNameW = rootView.findViewById(id);
            if (rlNameW == null) {
                break missingId;
            }

            id = R.id.tv_name_w;
            TextView tvNameW = rootView.findViewById(id);
            if (tvNameW == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, regardless of the
            // child lookups.
            return new BeFragmentEcgBinding((RelativeLayout) rootView, beEcgList, beEcgSv,
                beEcgToolbar, beTvEcgUser, beUserSection, ivNameW, ivUserIcon, ivUserIndicator,
                rlNameW, tvNameW);
        }
        // Runs only after a break; the resource name gives the message a readable id in place of
        // the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
