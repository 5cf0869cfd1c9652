// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a full-window FrameLayout that is added to the
// activity's content frame on show() and removed on dismiss(), calling the life-cycle hooks and the XPopupCallback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    protected PopupAnimator popupContentAnimator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCreated;
    /** The popup's own lifecycle: created in onCreate, resumed while shown, destroyed by destroy(). */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View contentView;
    private View implView;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private Lifecycle observedLifecycle;
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacksAndMessages(null);
                detachNow();
                destroy();
            }
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout of the popup's frame; 0 when the subclass builds its frame in code. */
    protected abstract int getInnerLayoutId();

    /** Layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's views; runs once, before onCreate(). */
    protected void initPopupContent() {
        int layout = getInnerLayoutId();
        if (layout != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(contentView);
        }
    }

    /** Sets the view that show/dismiss animate and that outside touches are measured against. */
    protected void setPopupContentView(View view) {
        contentView = view;
    }

    public View getPopupContentView() {
        return contentView;
    }

    /** The view inflated from getImplLayoutId() (or the inner layout when there is none). */
    public View getPopupImplView() {
        return implView != null ? implView : contentView;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /**
     * This stub never calls this method, because it does not watch the soft keyboard; the library
     * calls it with the keyboard's height as the keyboard opens and closes.
     */
    protected void onKeyboardHeightChange(int height) {
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected int getAnimationDuration() {
        return 250;
    }

    /** Animation of the content; the default fades it in and out. */
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(contentView, getAnimationDuration()) {
            @Override
            public void initAnimator() {
                if (targetView != null) targetView.setAlpha(0f);
            }

            @Override
            public void animateShow() {
                if (targetView != null) targetView.animate().alpha(1f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                if (targetView != null) targetView.animate().alpha(0f).setDuration(animationDuration).start();
            }
        };
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        // The popup is added to the activity's own content frame, whereas the library, outside
        // view mode, shows it in a dialog window of its own.
        ViewGroup host = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (host == null) return this;
        handler.removeCallbacksAndMessages(null);
        popupStatus = PopupStatus.Showing;
        if (!isCreated) {
            isCreated = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) lifecycleRegistry = new LifecycleRegistry(this);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        beforeShow();

        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The shadow colour is applied at once, with no animation; the library fades the shadow in
        // and out along with the content.
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        registerBack(activity);
        observeLifecycle(activity);

        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator != null) {
            if (popupContentAnimator.targetView == null) popupContentAnimator.targetView = contentView;
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        if (popupInfo.autoOpenSoftInput) focusAndShowSoftInput();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupStatus = PopupStatus.Show;
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                onShow();
                if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(BasePopupView.this);
            }
        }, popupContentAnimator == null ? 0 : popupContentAnimator.getDuration());
        return this;
    }

    /** The window the popup shows in (here the activity's own); dismissing it dismisses the popup. */
    public final PopupDialog dialog = new PopupDialog();

    public final class PopupDialog {
        public void dismiss() {
            BasePopupView.this.dismiss();
        }
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        handler.removeCallbacksAndMessages(null);
        popupStatus = PopupStatus.Dismissing;
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        hideSoftInput();
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAfterDismiss();
            }
        }, popupContentAnimator == null ? 0 : popupContentAnimator.getDuration());
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, Math.max(0, delay));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** Releases the views; a later show() builds them again. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        detachNow();
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(lifecycleObserver);
            observedLifecycle = null;
        }
        if (isCreated && lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        removeAllViews();
        contentView = null;
        implView = null;
        isCreated = false;
        popupStatus = PopupStatus.Dismiss;
    }

    private void doAfterDismiss() {
        detachNow();
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable r = dismissWithRunnable;
        dismissWithRunnable = null;
        if (r != null) r.run();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    private void detachNow() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    private void registerBack(Activity activity) {
        // Back presses reach the popup only through a ComponentActivity's dispatcher, so in any
        // other activity back is not handled here, whereas the library catches the back key
        // through its own window.
        if (backCallback != null || !(activity instanceof ComponentActivity)) return;
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (popupInfo != null && popupInfo.xPopupCallback != null
                        && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                    return;
                }
                if (popupInfo == null || popupInfo.isDismissOnBackPressed) dismiss();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private void observeLifecycle(Activity activity) {
        Lifecycle lifecycle = popupInfo.hostLifecycle;
        if (lifecycle == null && activity instanceof LifecycleOwner) lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (lifecycle == null || lifecycle == observedLifecycle) return;
        if (observedLifecycle != null) observedLifecycle.removeObserver(lifecycleObserver);
        observedLifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isOutsideContent(event)) {
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo == null || popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    private boolean isOutsideContent(MotionEvent event) {
        if (contentView == null || contentView == this) return true;
        Rect rect = new Rect();
        contentView.getGlobalVisibleRect(rect);
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        float x = event.getX() + loc[0];
        float y = event.getY() + loc[1];
        return !rect.contains((int) x, (int) y);
    }

    private void focusAndShowSoftInput() {
        EditText edit = popupInfo.autoFocusEditText ? findFirstEditText(this) : null;
        final View target = edit != null ? edit : this;
        target.requestFocus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A frame that caps its measured size at the popup's max width and height. */
    protected class LimitFrameLayout extends FrameLayout {
        public LimitFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxW = getMaxWidth();
            int maxH = getMaxHeight();
            int w = getPopupWidth();
            int h = getPopupHeight();
            if (w > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            } else if (maxW > 0) {
                int avail = MeasureSpec.getSize(widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(avail, maxW), MeasureSpec.AT_MOST);
            }
            if (h > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (maxH > 0) {
                int avail = MeasureSpec.getSize(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(avail, maxH), MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Inflates getImplLayoutId() into the given frame and returns the inflated view (or null). */
    protected View inflateImpl(ViewGroup frame) {
        int layout = getImplLayoutId();
        if (layout == 0) return null;
        View impl = LayoutInflater.from(getContext()).inflate(layout, frame, false);
        frame.addView(impl);
        implView = impl;
        return impl;
    }
}
