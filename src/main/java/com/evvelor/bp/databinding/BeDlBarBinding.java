/*
 * Gives typed access to the be_dl_bar layout: a RelativeLayout root, a BeProgressBarWithNumber at
 * be_dl_progress, a TextView at be_dl_title and a LinearLayout at be_download_bar. inflate builds
 * the layout and passes its root to bind, which looks up the three children in order and throws
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeProgressBarWithNumber;

public final class BeDlBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as BeProgressBarWithNumber, so the view at be_dl_progress must be that class or a
     * subclass of it, or bind fails with ClassCastException.
     */
    @NonNull
    public final BeProgressBarWithNumber beDlProgress;

    @NonNull
    public final TextView beDlTitle;

    /**
     * A child found by id, separate from the RelativeLayout root, unlike the main-screen bindings
     * whose container field is the root itself.
     */
    @NonNull
    public final LinearLayout beDownloadBar;

    private BeDlBarBinding(@NonNull RelativeLayout rootView,
            @NonNull BeProgressBarWithNumber beDlProgress, @NonNull TextView beDlTitle,
            @NonNull LinearLayout beDownloadBar) {
        this.rootView = rootView;
        this.beDlProgress = beDlProgress;
        this.beDlTitle = beDlTitle;
        this.beDownloadBar = beDownloadBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeDlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeDlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; parent only supplies layout parameters, and it must be
        // non-null when attachToParent is true because addView is then called on it.
        View root = inflater.inflate(R.layout.be_dl_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeDlBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.be_dl_progress;
            BeProgressBarWithNumber beDlProgress = rootView.findViewById(id);
            if (beDlProgress == null) {
                break missingId;
            }

            id = R.id.be_dl_title;
            TextView beDlTitle = rootView.findViewById(id);
            if (beDlTitle == null) {
                break missingId;
            }

            id = R.id.be_download_bar;
            LinearLayout beDownloadBar = rootView.findViewById(id);
            if (beDownloadBar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root is cast here, so a root that
            // is not a RelativeLayout throws ClassCastException.
            return new BeDlBarBinding((RelativeLayout) rootView, beDlProgress, beDlTitle,
                    beDownloadBar);
        }
        // id still holds the failing id, so if be_dl_title is missing, for example, the message
        // names be_dl_title rather than be_dl_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
