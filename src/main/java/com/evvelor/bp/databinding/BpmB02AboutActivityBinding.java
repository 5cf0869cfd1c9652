/*
 * Binds the about screen layout, giving typed access to its back control, its toolbar, three
 * RelativeLayout rows, two icons and two version text views under a LinearLayout root. inflate
 * builds the tree and calls bind. bind requires all nine children to be present, then returns the
 * holder or throws naming the first absent id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * The fields are set once by bind. The holder does no listening or state keeping of its own, and
 * callers read the views through it.
 */
public final class BpmB02AboutActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout linHelpBack;

    public final ImageView picAppVersion;

    public final ImageView picDisclaimer;

    public final RelativeLayout rlAdminMode;

    public final RelativeLayout rlAppVersion;

    public final RelativeLayout rlDisclaimer;

    public final RelativeLayout toolbar;

    public final TextView tvAppVersion;

    public final TextView tvAppVersionVal;

    /**
     * The private constructor only stores the references. All null checks happen in bind before it
     * is called.
     */
    private BpmB02AboutActivityBinding(LinearLayout rootView, LinearLayout linHelpBack,
            ImageView picAppVersion, ImageView picDisclaimer, RelativeLayout rlAdminMode,
            RelativeLayout rlAppVersion, RelativeLayout rlDisclaimer, RelativeLayout toolbar,
            TextView tvAppVersion, TextView tvAppVersionVal) {
        this.rootView = rootView;
        this.linHelpBack = linHelpBack;
        this.picAppVersion = picAppVersion;
        this.picDisclaimer = picDisclaimer;
        this.rlAdminMode = rlAdminMode;
        this.rlAppVersion = rlAppVersion;
        this.rlDisclaimer = rlDisclaimer;
        this.toolbar = toolbar;
        this.tvAppVersion = tvAppVersion;
        this.tvAppVersionVal = tvAppVersionVal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmB02AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmB02AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false. The returned
        // root is the layout's own top view.
        View root = inflater.inflate(R.layout.bpm_b02_about_activity, parent, false);
        if (attachToParent) {
            // This attaches only when asked. A true flag with a null parent throws
            // NullPointerException from this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmB02AboutActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // On any null lookup, control jumps past the return with id kept. The single throw after
        // the block serves all nine checks.
        missingId: {
            id = R.id.lin_help_back;
            LinearLayout linHelpBack = rootView.findViewById(id);
            if (linHelpBack == null) {
                break missingId;
            }

            id = R.id.pic_app_version;
            ImageView picAppVersion = rootView.findViewById(id);
            if (picAppVersion == null) {
                break missingId;
            }

            id = R.id.pic_disclaimer;
            ImageView picDisclaimer = rootView.findViewById(id);
            if (picDisclaimer == null) {
                break missingId;
            }

            id = R.id.rl_admin_mode;
            RelativeLayout rlAdminMode = rootView.findViewById(id);
            if (rlAdminMode == null) {
                break missingId;
            }

            id = R.id.rl_app_version;
            RelativeLayout rlAppVersion = rootView.findViewById(id);
            if (rlAppVersion == null) {
                break missingId;
            }

            id = R.id.rl_disclaimer;
            RelativeLayout rlDisclaimer = rootView.findViewById(id);
            if (rlDisclaimer == null) {
                break missingId;
            }

            // The view with id toolbar is bound as a RelativeLayout. Any other view class under
            // that id fails the assignment with ClassCastException.
            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            // tv_app_version_val is the last lookup. So it is reported only when every earlier
            // view was found.
            id = R.id.tv_app_version_val;
            TextView tvAppVersionVal = rootView.findViewById(id);
            if (tvAppVersionVal == null) {
                break missingId;
            }

            // This is reached only after all nine lookups succeed. The root must be a LinearLayout
            // or the cast throws.
            return new BpmB02AboutActivityBinding((LinearLayout) rootView, linHelpBack,
                    picAppVersion, picDisclaimer, rlAdminMode, rlAppVersion, rlDisclaimer, toolbar,
                    tvAppVersion, tvAppVersionVal);
        }
        // getResourceName turns the int id back into its package:id/name string so the message is
        // readable. It is looked up lazily, only when a view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
