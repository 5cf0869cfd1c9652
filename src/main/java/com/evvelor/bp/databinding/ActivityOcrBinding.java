/*
 * Holds typed references to the views of the activity_ocr layout so callers can reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a root view that already exists. bind looks up each
 * required child by id and wraps the view found at step12x in its own Step12Binding. It stops at
 * the first id it cannot find and throws NullPointerException naming that id. Every field is
 * final, so the binding reflects the view tree as it stood when bind ran.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * Instances come only from bind, because the constructor is private; callers then read the public
 * fields directly, and getRoot exposes the top-level FrameLayout.
 */
public final class ActivityOcrBinding implements ViewBinding {
    /**
     * The top-level view of the layout, and the same object that bind passes as ocrMainView, so
     * these two fields refer to one FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView diaContent;

    @NonNull
    public final ImageView frameX;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so one call shows or hides a whole set of widgets.
     */
    @NonNull
    public final Group groupStep12;

    /**
     * Like groupStep12, this Group switches the visibility of the views it references as one unit;
     * groupStepX2 and groupStepX4 work the same way.
     */
    @NonNull
    public final Group groupStepX1;

    @NonNull
    public final Group groupStepX2;

    @NonNull
    public final Group groupStepX4;

    @NonNull
    public final ConstraintLayout guideHelp;

    @NonNull
    public final ImageView guideImageView;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final TextView hintTop;
    
    @NonNull
    public final TextView homeTime;

    @NonNull
    public final TextView noteTit;

    @NonNull
    public final TextView noteWrite;

    /**
     * bind does not look this up by id; it assigns the root view itself, so this is identical to
     * what getRoot returns.
     */
    @NonNull
    public final FrameLayout ocrMainView;

    @NonNull
    public final TextView pulseContent;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView saveStep4;

    @NonNull
    public final ImageView scanHorizontalLineImageView;

    /**
     * A nested binding rather than a raw view, giving typed access to the children of the view
     * found at step12x through Step12Binding.
     */
    @NonNull
    public final Step12Binding step12x;

    @NonNull
    public final ImageView step1A;

    @NonNull
    public final TextView step1B;

    @NonNull
    public final TextView step1C;

    @NonNull
    public final ImageView step2A;

    @NonNull
    public final TextView step2B;

    @NonNull
    public final TextView step2C;

    @NonNull
    public final ImageView step3A;

    @NonNull
    public final TextView step3B;

    @NonNull
    public final TextView step3C;

    @NonNull
    public final LinearLayout step3Help;

    @NonNull
    public final ImageView step4K2;

    @NonNull
    public final TextView step4K3;

    @NonNull
    public final TextView step4K4;

    @NonNull
    public final TextView sysContent;

    @NonNull
    public final LinearLayout sysDia;

    @NonNull
    public final ImageButton take;

    @NonNull
    public final ImageButton takeStep1;

    @NonNull
    public final TextView usera;

    @NonNull
    public final TextView userb;

    /**
     * Declared as plain View, as are x2 and x4, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View x1;

    @NonNull
    public final View x2;

    @NonNull
    public final View x4;

    /**
     * Only bind calls this constructor, and its parameters are positional, so the argument list in
     * bind must keep this exact order; otherwise two views of the same type would be swapped with
     * no error.
     */
    private ActivityOcrBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
            @NonNull FrameLayout container, @NonNull TextView diaContent, @NonNull ImageView frameX,
            @NonNull Group groupStep12, @NonNull Group groupStepX1, @NonNull Group groupStepX2,
            @NonNull Group groupStepX4, @NonNull ConstraintLayout guideHelp,
            @NonNull ImageView guideImageView, @NonNull ImageView helpIcon, @NonNull TextView hintTop,
            @NonNull TextView homeTime, @NonNull TextView noteTit, @NonNull TextView noteWrite, @NonNull FrameLayout ocrMainView, @NonNull TextView pulseContent,
            @NonNull TextView save, @NonNull TextView saveStep4,
            @NonNull ImageView scanHorizontalLineImageView, @NonNull Step12Binding step12x,
            @NonNull ImageView step1A, @NonNull TextView step1B, @NonNull TextView step1C,
            @NonNull ImageView step2A, @NonNull TextView step2B, @NonNull TextView step2C,
            @NonNull ImageView step3A, @NonNull TextView step3B, @NonNull TextView step3C,
            @NonNull LinearLayout step3Help, @NonNull ImageView step4K2, @NonNull TextView step4K3,
            @NonNull TextView step4K4, @NonNull TextView sysContent, @NonNull LinearLayout sysDia,
            @NonNull ImageButton take, @NonNull ImageButton takeStep1, @NonNull TextView usera,
            @NonNull TextView userb, @NonNull View x1, @NonNull View x2, @NonNull View x4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.diaContent = diaContent;
        this.frameX = frameX;
        this.groupStep12 = groupStep12;
        this.groupStepX1 = groupStepX1;
        this.groupStepX2 = groupStepX2;
        this.groupStepX4 = groupStepX4;
        this.guideHelp = guideHelp;
        this.guideImageView = guideImageView;
        this.helpIcon = helpIcon;
        this.hintTop = hintTop;
        this.homeTime = homeTime;
        this.noteTit = noteTit;
        this.noteWrite = noteWrite;
        this.ocrMainView = ocrMainView;
        this.pulseContent = pulseContent;
        this.save = save;
        this.saveStep4 = saveStep4;
        this.scanHorizontalLineImageView = scanHorizontalLineImageView;
        this.step12x = step12x;
        this.step1A = step1A;
        this.step1B = step1B;
        this.step1C = step1C;
        this.step2A = step2A;
        this.step2B = step2B;
        this.step2C = step2C;
        this.step3A = step3A;
        this.step3B = step3B;
        this.step3C = step3C;
        this.step3Help = step3Help;
        this.step4K2 = step4K2;
        this.step4K3 = step4K3;
        this.step4K4 = step4K4;
        this.sysContent = sysContent;
        this.sysDia = sysDia;
        this.take = take;
        this.takeStep1 = takeStep1;
        this.usera = usera;
        this.userb = userb;
        this.x1 = x1;
        this.x2 = x2;
        this.x4 = x4;
    }

    /**
     * Returns the FrameLayout that was passed to bind, the root of the whole inflated layout,
     * which callers attach or display to show everything the fields point into.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout_ attributes on the root get no
     * parent to build layout parameters from; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so parent
        // only supplies layout parameters for the root; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_ocr, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Fails fast on the first missing id rather than collecting all of them; the lookups run in a
     * fixed order, so only the earliest missing view is reported.
     */
    @NonNull
    public static ActivityOcrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: each failed lookup breaks out to the shared error path after it, and
        // only a run in which every lookup succeeds reaches the return inside it.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed;
            // for example, if back_button is found but container is not, id equals R.id.container
            // when the block is left and the message names container.
            id = R.id.back_button;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dia_content;
            TextView diaContent = rootView.findViewById(id);
            if (diaContent == null) {
                break missingId;
            }

            id = R.id.frameX;
            ImageView frameX = rootView.findViewById(id);
            if (frameX == null) {
                break missingId;
            }

            id = R.id.group_step12;
            Group groupStep12 = rootView.findViewById(id);
            if (groupStep12 == null) {
                break missingId;
            }

            id = R.id.group_step_x1;
            Group groupStepX1 = rootView.findViewById(id);
            if (groupStepX1 == null) {
                break missingId;
            }

            id = R.id.group_step_x2;
            Group groupStepX2 = rootView.findViewById(id);
            if (groupStepX2 == null) {
                break missingId;
            }

            id = R.id.group_step_x4;
            Group groupStepX4 = rootView.findViewById(id);
            if (groupStepX4 == null) {
                break missingId;
            }

            id = R.id.guide_help;
            ConstraintLayout guideHelp = rootView.findViewById(id);
            if (guideHelp == null) {
                break missingId;
            }

            id = R.id.guide_imageView;
            ImageView guideImageView = rootView.findViewById(id);
            if (guideImageView == null) {
                break missingId;
            }

            id = R.id.help_icon;
            ImageView helpIcon = rootView.findViewById(id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.hintTop;
            TextView hintTop = rootView.findViewById(id);
            if (hintTop == null) {
                break missingId;
            }

            id = R.id.home_time;
            TextView homeTime = rootView.findViewById(id);
            if (homeTime == null) {
                break missingId;
            }

            id = R.id.note_tit;
            TextView noteTit = rootView.findViewById(id);
            if (noteTit == null) {
                break missingId;
            }

            id = R.id.note_write;
            TextView noteWrite = rootView.findViewById(id);
            if (noteWrite == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up, and this reference later fills the
            // ocrMainView slot; a root that is not a FrameLayout throws ClassCastException at this
            // point, after the lookups before it have succeeded.
            FrameLayout rootView1 = (FrameLayout) rootView;

            id = R.id.pulse_content;
            TextView pulseContent = rootView.findViewById(id);
            if (pulseContent == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.save_step4;
            TextView saveStep4 = rootView.findViewById(id);
            if (saveStep4 == null) {
                break missingId;
            }

            id = R.id.scanHorizontalLineImageView;
            ImageView scanHorizontalLineImageView = rootView.findViewById(id);
            if (scanHorizontalLineImageView == null) {
                break missingId;
            }

            id = R.id.step12x;
            View step12x = rootView.findViewById(id);
            if (step12x == null) {
                break missingId;
            }
            // Reached only when a view exists at step12x; that view is passed to
            // Step12Binding.bind, and the resulting binding object, not the raw view, is what the
            // step12x field stores.
            Step12Binding binding_step12x = Step12Binding.bind(step12x);

            id = R.id.step1_a;
            ImageView step1A = rootView.findViewById(id);
            if (step1A == null) {
                break missingId;
            }

            id = R.id.step1_b;
            TextView step1B = rootView.findViewById(id);
            if (step1B == null) {
                break missingId;
            }

            id = R.id.step1_c;
            TextView step1C = rootView.findViewById(id);
            if (step1C == null) {
                break missingId;
            }

            id = R.id.step2_a;
            ImageView step2A = rootView.findViewById(id);
            if (step2A == null) {
                break missingId;
            }

            id = R.id.step2_b;
            TextView step2B = rootView.findViewById(id);
            if (step2B == null) {
                break missingId;
            }

            id = R.id.step2_c;
            TextView step2C = rootView.findViewById(id);
            if (step2C == null) {
                break missingId;
            }

            id = R.id.step3_a;
            ImageView step3A = rootView.findViewById(id);
            if (step3A == null) {
                break missingId;
            }

            id = R.id.step3_b;
            TextView step3B = rootView.findViewById(id);
            if (step3B == null) {
                break missingId;
            }

            id = R.id.step3_c;
            TextView step3C = rootView.findViewById(id);
            if (step3C == null) {
                break missingId;
            }

            id = R.id.step3_help;
            LinearLayout step3Help = rootView.findViewById(id);
            if (step3Help == null) {
                break missingId;
            }

            id = R.id.step4_k2;
            ImageView step4K2 = rootView.findViewById(id);
            if (step4K2 == null) {
                break missingId;
            }

            id = R.id.step4_k3;
            TextView step4K3 = rootView.findViewById(id);
            if (step4K3 == null) {
                break missingId;
            }

            id = R.id.step4_k4;
            TextView step4K4 = rootView.findViewById(id);
            if (step4K4 == null) {
                break missingId;
            }

            id = R.id.sys_content;
            TextView sysContent = rootView.findViewById(id);
            if (sysContent == null) {
                break missingId;
            }

            id = R.id.sys_dia;
            LinearLayout sysDia = rootView.findViewById(id);
            if (sysDia == null) {
                break missingId;
            }

            id = R.id.take;
            ImageButton take = rootView.findViewById(id);
            if (take == null) {
                break missingId;
            }

            id = R.id.take_step1;
            ImageButton takeStep1 = rootView.findViewById(id);
            if (takeStep1 == null) {
                break missingId;
            }

            id = R.id.usera;
            TextView usera = rootView.findViewById(id);
            if (usera == null) {
                break missingId;
            }

            id = R.id.userb;
            TextView userb = rootView.findViewById(id);
            if (userb == null) {
                break missingId;
            }

            id = R.id.x1;
            View x1 = rootView.findViewById(id);
            if (x1 == null) {
                break missingId;
            }

            id = R.id.x2;
            View x2 = rootView.findViewById(id);
            if (x2 == null) {
                break missingId;
            }

            id = R.id.x4;
            View x4 = rootView.findViewById(id);
            if (x4 == null) {
                break missingId;
            }

            // Every lookup succeeded; rootView is cast again for the private rootView field while
            // rootView1 goes into the ocrMainView position, so both fields hold the same view.
            return new ActivityOcrBinding((FrameLayout) rootView, backButton, container, diaContent,
                    frameX, groupStep12, groupStepX1, groupStepX2, groupStepX4, guideHelp,
                    guideImageView, helpIcon, hintTop, homeTime, noteTit, noteWrite,
                    rootView1, pulseContent, save, saveStep4, scanHorizontalLineImageView,
                    binding_step12x, step1A, step1B, step1C, step2A, step2B, step2C,
                    step3A, step3B, step3C, step3Help, step4K2, step4K3, step4K4, sysContent,
                    sysDia, take, takeStep1, usera, userb, x1, x2, x4);
        }
        // Turns the numeric id left over from the failed lookup into its resource name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any listed id therefore yields this exception instead of a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
