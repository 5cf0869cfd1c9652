/*
 * Base fragment that inflates its layout, hands setup to initialize(), and runs lazyInit() once
 * per view when the fragment is resumed and visible. Each lifecycle callback records a stage
 * number in currentState and then retries excuteLazyInit. That gate needs stage 6 and a visible
 * fragment, and onDestroyView rearms it for the next view. The fragment also serves the
 * ViewBehavior events (toasts, opening an activity from a Class, back press and finish), and each
 * one is dropped when there is no context or activity.
 */
package com.jalrelia.ecgai.mvvm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Fragment base of the AI ECG pages. The view is inflated from getLayoutId() and handed to
 * initialize(); the binding subclasses replace onCreateView and set the root view themselves.
 * Loading and empty views are left to each page.
 */
public abstract class BaseFragment extends Fragment implements ViewBehavior {

    // lifecycle stage: 1 onAttach, 2 onCreate, 3 onCreateView, 4 onActivityCreated, 5 onStart, 6 onResume
    private int currentState = 0;
    private View rootView;
    /**
     * Set when lazyInit() has run for the current view. It is cleared in onDestroyView, so a
     * recreated view is initialized again.
     */
    private boolean hasLazyInit = false;

    protected View getRootView() {
        return rootView;
    }

    protected void setRootView(View view) {
        rootView = view;
    }

    protected void setCurrentState(int state) {
        currentState = state;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setCurrentState(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentState(2);
        excuteLazyInit(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setCurrentState(3);
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view. rootView must be set before initialize() so subclasses can read it through
        // getRootView().
        rootView = inflater.inflate(getLayoutId(), container, false);
        initialize(savedInstanceState);
        excuteLazyInit(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCurrentState(5);
        excuteLazyInit(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentState(6);
        // This is the first point at which stage 6 is reached, so lazyInit() normally runs here on
        // first display.
        excuteLazyInit(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments shown later with show/hide. When a fragment that is already resumed
        // stops being hidden, lazyInit() runs here.
        excuteLazyInit(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLazyInit = false;
    }

    /**
     * Runs lazyInit() once per view, as soon as the fragment is resumed and not hidden.
     */
    protected void excuteLazyInit(boolean callInUserVisibleHint) {
        // Passing true uses the deprecated user-visible hint. Every callback here passes false, so
        // the hidden state decides.
        boolean visible = callInUserVisibleHint ? getUserVisibleHint() : !isHidden();
        // Example: a fragment added hidden reaches onResume with state 6 but visible false, so
        // lazyInit() waits for onHiddenChanged(false).
        if (!hasLazyInit && visible && currentState >= 6) {
            hasLazyInit = true;
            lazyInit();
        }
    }

    protected void lazyInit() {
    }

    @Override
    public void showToast(@NonNull ToastEvent event) {
        Context context = getContext();
        if (context == null) return;
        String text = event.getContent();
        // Content text wins. The resource id is used only when there is no content text and the id
        // is non-null and non-zero, so zero counts as no resource.
        if (text == null && event.getContentResId() != null && event.getContentResId() != 0) {
            text = context.getString(event.getContentResId());
        }
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(text)) return;
        if (event.getShowLong()) {
            ToastUtils.showLong(text);
        } else {
            ToastUtils.showShort(text);
        }
    }

    @Override
    public void navigate(@Nullable Object page) {
        Context context = getContext();
        // Only a Class value starts an activity, through an explicit Intent. Any other object, or
        // null, is ignored.
        if (context != null && page instanceof Class) {
            startActivity(new Intent(context, (Class<?>) page));
        }
    }

    @Override
    public void backPress(@Nullable Object arg) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    @Override
    public void finishPage(@Nullable Object arg) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.finish();
    }
}
