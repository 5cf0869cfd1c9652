// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller): shows the guide pages as a dimmed overlay on the
// activity's content with holes over the highlighted views and each highlight's layout beside it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int pageIndex = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless this label was shown before and alwaysShow is off. */
    public void show() {
        // Here the shown state is one boolean under the label. NewbieGuide keeps an int show count
        // under it and shows again until that count reaches showCounts.
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        if (builder.pages.isEmpty()) return;
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null) return;
        content.post(new Runnable() {
            @Override
            public void run() {
                prefs.edit().putBoolean(builder.label, true).apply();
                showPage(0);
                if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(Controller.this);
            }
        });
    }

    public void showPage(int position) {
        if (position < 0 || position >= builder.pages.size()) return;
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null) return;
        if (current != null) content.removeView(current);
        pageIndex = position;
        current = new GuideLayout(builder.activity, builder.pages.get(position));
        content.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(position);
    }

    public void remove() {
        if (current == null) return;
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) parent.removeView(current);
        current = null;
        pageIndex = -1;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }

    /** Forgets that this label was shown. */
    public void resetLabel() {
        prefs.edit().remove(builder.label).apply();
    }

    private void next() {
        if (pageIndex + 1 < builder.pages.size()) showPage(pageIndex + 1);
        else remove();
    }

    private final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            for (int i = 0; i < page.options.size(); i++) {
                HighlightOptions o = page.options.get(i);
                RelativeGuide rg = o == null ? null : o.relativeGuide;
                if (rg != null && rg.layout != 0) {
                    View guide = LayoutInflater.from(context).inflate(rg.layout, this, false);
                    guide.setTag(i);
                    addView(guide);
                }
            }
        }

        private RectF highlightRect(int i) {
            View v = page.highlights.get(i);
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            int[] self = new int[2];
            getLocationOnScreen(self);
            return new RectF(r.left - self[0], r.top - self[1], r.right - self[0], r.bottom - self[1]);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (int c = 0; c < getChildCount(); c++) {
                View guide = getChildAt(c);
                if (!(guide.getTag() instanceof Integer)) continue;
                int i = (Integer) guide.getTag();
                RelativeGuide rg = page.options.get(i).relativeGuide;
                RectF h = highlightRect(i);
                int w = guide.getMeasuredWidth();
                int gh = guide.getMeasuredHeight();
                int x;
                int y;
                switch (rg.gravity) {
                    case Gravity.TOP:
                        x = (int) (h.centerX() - w / 2f);
                        y = (int) (h.top - gh - rg.padding);
                        break;
                    case Gravity.LEFT:
                    case Gravity.START:
                        x = (int) (h.left - w - rg.padding);
                        y = (int) h.top;
                        break;
                    case Gravity.RIGHT:
                    case Gravity.END:
                        x = (int) (h.right + rg.padding);
                        y = (int) h.top;
                        break;
                    default:
                        x = (int) (h.centerX() - w / 2f);
                        y = (int) (h.bottom + rg.padding);
                        break;
                }
                x = Math.max(0, Math.min(right - left - w, x));
                guide.layout(x, y, x + w, y + gh);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page.backgroundColor);
            for (int i = 0; i < page.highlights.size(); i++) {
                // Every hole is a rounded rectangle with a 12 px radius. NewbieGuide highlights
                // can also be circles, ovals or plain rectangles.
                canvas.drawRoundRect(highlightRect(i), 12f, 12f, clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            for (int i = 0; i < page.highlights.size(); i++) {
                if (highlightRect(i).contains(event.getX(), event.getY())) {
                    HighlightOptions o = page.options.get(i);
                    if (o != null && o.onClickListener != null) {
                        o.onClickListener.onClick(page.highlights.get(i));
                        return true;
                    }
                }
            }
            if (page.everywhereCancelable) next();
            return true;
        }
    }
}
