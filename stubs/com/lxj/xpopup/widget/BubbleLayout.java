// Stand-in for XPopup 2.x (com.lxj.xpopup.widget.BubbleLayout): a FrameLayout drawn as a rounded bubble with an arrow
// on one side.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    /** The side the arrow points to. */
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookPosition;
    private boolean lookPositionCenter;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private int bubbleRadius;
    private int bubbleColor = Color.WHITE;
    private int borderSize;
    private int borderColor = Color.TRANSPARENT;
    private final int basePadding;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float d = context.getResources().getDisplayMetrics().density;
        arrowWidth = (int) (10 * d);
        arrowHeight = (int) (9 * d);
        bubbleRadius = (int) (8 * d);
        basePadding = (int) (4 * d);
        paint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        applyPadding();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    public Look getLook() {
        return look;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public void setLookPositionCenter(boolean center) {
        this.lookPositionCenter = center;
        invalidate();
    }

    public void setArrowWidth(int width) {
        this.arrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(int height) {
        this.arrowHeight = height;
        applyPadding();
    }

    /**
     * In this stub the radius is only stored and the arrow is always drawn with a sharp tip, while
     * XPopup's BubbleLayout uses it to round the arrow.
     */
    public void setArrowRadius(int radius) {
        this.arrowRadius = radius;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        this.bubbleRadius = radius;
        invalidate();
    }

    public void setBubbleColor(int color) {
        this.bubbleColor = color;
        invalidate();
    }

    public void setBubbleBorderSize(int size) {
        this.borderSize = size;
        invalidate();
    }

    public void setBubbleBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    private void applyPadding() {
        int l = basePadding, t = basePadding, r = basePadding, b = basePadding;
        switch (look) {
            case LEFT: l += arrowHeight; break;
            case TOP: t += arrowHeight; break;
            case RIGHT: r += arrowHeight; break;
            default: b += arrowHeight; break;
        }
        setPadding(l, t, r, b);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        RectF body = new RectF(0, 0, w, h);
        switch (look) {
            case LEFT: body.left += arrowHeight; break;
            case TOP: body.top += arrowHeight; break;
            case RIGHT: body.right -= arrowHeight; break;
            default: body.bottom -= arrowHeight; break;
        }
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        boolean horizontalSide = look == Look.TOP || look == Look.BOTTOM;
        float span = horizontalSide ? body.width() : body.height();
        float center = lookPositionCenter ? span / 2f : lookPosition + arrowWidth / 2f;
        center = Math.max(bubbleRadius + arrowWidth / 2f, Math.min(span - bubbleRadius - arrowWidth / 2f, center));
        Path arrow = new Path();
        switch (look) {
            case LEFT:
                arrow.moveTo(body.left, body.top + center - arrowWidth / 2f);
                arrow.lineTo(0, body.top + center);
                arrow.lineTo(body.left, body.top + center + arrowWidth / 2f);
                break;
            case TOP:
                arrow.moveTo(body.left + center - arrowWidth / 2f, body.top);
                arrow.lineTo(body.left + center, 0);
                arrow.lineTo(body.left + center + arrowWidth / 2f, body.top);
                break;
            case RIGHT:
                arrow.moveTo(body.right, body.top + center - arrowWidth / 2f);
                arrow.lineTo(w, body.top + center);
                arrow.lineTo(body.right, body.top + center + arrowWidth / 2f);
                break;
            default:
                arrow.moveTo(body.left + center - arrowWidth / 2f, body.bottom);
                arrow.lineTo(body.left + center, h);
                arrow.lineTo(body.left + center + arrowWidth / 2f, body.bottom);
                break;
        }
        arrow.close();
        path.addPath(arrow);
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        if (borderSize > 0 && Color.alpha(borderColor) != 0) {
            borderPaint.setStrokeWidth(borderSize);
            borderPaint.setColor(borderColor);
            canvas.drawPath(path, borderPaint);
        }
        super.onDraw(canvas);
    }
}
