/*
 * Draws a ring split into equal coloured wedges, one per entry in the colour array, with a label
 * outside each wedge and a marker bitmap pointing at the wedge chosen by the current value. The
 * wedge index is the current value truncated to an int minus one, so value 2 selects index 1, and
 * each of the three drawing steps recomputes it. onDraw runs drawRing, drawTexts and drawPosition
 * in that order, each moving the canvas origin to the view centre and back, so later steps paint
 * over earlier ones. setParams replaces all arrays and the value together and requests a redraw;
 * the text, colour and drawable arrays are read by the same index, so they are expected to have
 * equal lengths.
 */
package com.evvelor.lib.bodyfat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.utils.Utils;

public class ItemPieView extends View {

    private int mWidth;
    private int mHeight;
    private TextPaint mPaintText;
    private Paint mPaintCircle;
    private Paint positionPaint;

    /**
     * setParams checks its length check on this array before replacing it together with the other
     * arrays.
     */
    private double[] numbers = {0, 1, 2, 3, 4, 5};//0-5
    private int[] texts = {R.string.bf_section_severe_malnutrition,//严重营养不良
            R.string.bf_section_moderate_malnutrition,//中度营养不良
            R.string.bf_section_malnutrition,//营养不良
            R.string.bf_section_normal,//正常
            R.string.bf_section_overnutrition,//营养过剩
            R.string.bf_section_severe_overnutrition,//严重营养过剩
    };
    private int[] colors = {R.color.colorStateIndicator_01,//严重营养不良
            R.color.colorStateIndicator_02,//中度营养不良
            R.color.colorStateIndicator_03,//营养不良
            R.color.colorStateIndicator_04,//正常
            R.color.colorStateIndicator_06a,//营养过剩
            R.color.colorStateIndicator_07,//严重营养过剩
    };
    private int[] drawables = {
            R.drawable.ic_value_p1,//严重营养不良
            R.drawable.ic_value_p2,//中度营养不良
            R.drawable.ic_value_p3,//营养不良
            R.drawable.ic_value_p4,//正常
            R.drawable.ic_value_p6,//营养过剩
            R.drawable.ic_value_p7,//严重营养过剩
    };
    /**
     * Default 2 selects index 1, the moderate malnutrition wedge, on the first draw.
     */
    private double currentValue = 2;
    private float radius = 15;
    private boolean isDrawMinValue = false;
    private boolean isDrawMaxValue = false;
    /**
     * Decoded once when the view is built; drawPosition reads only its width and height to place
     * whichever marker bitmap is chosen.
     */
    Bitmap p1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_value_p1);

    public ItemPieView(Context context) {
        this(context, null);
    }

    public ItemPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Returns with nothing changed when numbers has two or fewer entries, so the previous arrays
     * and value stay in place; postInvalidate may be called from a non-UI thread.
     */
    public void setParams(double[] numbers, int[] texts, int[] colors, int[] drawables, double currentValue) {
        if (numbers.length <= 2) return;
        this.numbers = numbers;
        this.texts = texts;
        this.colors = colors;
        this.drawables = drawables;
        this.currentValue = currentValue;
        postInvalidate();
    }

    private void initPaints() {
        mPaintText = new TextPaint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(Utils.Companion.convertDpToPixel(getContext(), 12));
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setStrokeWidth(1.5f);
        mPaintText.setColor(Color.WHITE);

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(5);

        positionPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached so the drawing methods can work out the centre and radius from the measured size.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawRing(canvas);
        drawTexts(canvas);

        drawPosition(canvas);
    }

    private void drawRing(Canvas canvas) {
        // Truncation means 3.9 still selects index 2; a value below 1 gives a negative index that
        // matches no wedge, so every wedge draws plainly.
        int currentPosition = ((int)currentValue) - 1;

        Log.d("ItemPieView", "drawRing: currentPosition == " + currentPosition);
        // 半径留出一行文字的高度
        float mRadius = Math.min(mWidth, mHeight) / 2f - Utils.Companion.getStringHeight(mPaintText) * 1;
        float angle = 360f / colors.length;
        canvas.translate(mWidth / 2f, mHeight / 2f);
        // Android measures arc angles clockwise from three o'clock, so -90° starts the first wedge
        // at twelve o'clock and the wedges run clockwise.
        float startAngle = -90.0f;

        for (int i = 0; i < colors.length ; i++) {
            int color = colors[i];
            if (currentPosition == i) {
                // 当前段两侧各留出2°的白色间隔
                mPaintCircle.setColor(Color.WHITE);
                // With six wedges and index 1, white slivers cover -30° to -28° and 28° to 30°,
                // and the colour fills -28° to 28°.
                canvas.drawArc(-mRadius, -mRadius, mRadius, mRadius, startAngle, 2, true, mPaintCircle);
                mPaintCircle.setColor(ContextCompat.getColor(getContext(), color));
                canvas.drawArc(-mRadius, -mRadius, mRadius, mRadius, startAngle + 2, angle - 4, true, mPaintCircle);
                mPaintCircle.setColor(Color.WHITE);
                canvas.drawArc(-mRadius, -mRadius, mRadius, mRadius, startAngle + angle - 2, 2, true, mPaintCircle);
            } else {
                mPaintCircle.setColor(ContextCompat.getColor(getContext(), color));
                canvas.drawArc(-mRadius, -mRadius, mRadius, mRadius, startAngle, angle, true, mPaintCircle);

            }
            startAngle += angle;
        }

        mPaintCircle.setColor(Color.WHITE);
        // A white disc over the centre hides the inner 80% of every wedge, leaving a ring 0.2 of
        // the radius wide; drawPosition places its marker against this inner edge.
        canvas.drawCircle(0, 0, mRadius * 0.8f, mPaintCircle);

        // Restores the origin so drawTexts starts from an untranslated canvas.
        canvas.translate(-mWidth / 2f, -mHeight / 2f);
    }

    private void drawTexts(Canvas canvas) {
        int currentPosition = ((int)currentValue) - 1;

        float mRadius = Math.min(mWidth, mHeight) / 2f - Utils.Companion.getStringHeight(mPaintText) * 1;
        // Uses colors.length, so labels sit on the ring's wedge centres only when texts has the
        // same length.
        double radian = 2 * Math.PI / colors.length;
        Utils.Companion.getStringTopHeight(mPaintText);
        float lineHeight = Utils.Companion.getStringHeight(mPaintText);
        canvas.translate(mWidth / 2f, mHeight / 2f);
        for (int i = 0; i < texts.length; i++) {
            if (currentPosition == i) {
                mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.bfColorPrimary));
            } else {
                mPaintText.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayFF99));
            }
            // 每段中心线的弧度，从正上方开始
            double startRadian = -Math.PI / 2 + radian / 2 + radian * i;
            // Factor 1.1 puts each label anchor just outside the ring, on the centre line of its
            // wedge.
            float endX = (float) (Math.cos(startRadian) * 1.1 * mRadius);
            float endY = (float) (Math.sin(startRadian) * 1.1 * mRadius);
            float textX = endX;
            float textY = endY;
            // 后半圈的文字右对齐，前半圈的左对齐
            if (i > (colors.length / 2 - 1)) {
                mPaintText.setTextAlign(Paint.Align.RIGHT);
                // The 30-pixel shift moves labels horizontally away from the centre; with six
                // wedges, indices 3 to 5 lie on the left half and shift left.
                textX -= 30;
            } else {
                mPaintText.setTextAlign(Paint.Align.LEFT);
                textX += 30;
            }
            String text = getContext().getText(texts[i]).toString();
            // Each line after a newline is drawn one text-line height lower, so a two-line label
            // extends downward from its anchor.
            if (text.contains("\n")) {
                String[] splitText = text.split("\n");
                for (int j = 0; j < splitText.length; j++) {
                    canvas.drawText(splitText[j], textX, textY+ lineHeight * j, mPaintText);
                }
            } else
                canvas.drawText(text, textX, textY, mPaintText);

        }

        canvas.translate(-mWidth / 2f, -mHeight / 2f);
    }
    private void drawPosition(Canvas canvas) {
        // This is the inner edge of the ring, the same radius as the white disc in drawRing.
        float mRadius = (Math.min(mWidth, mHeight) / 2f - Utils.Companion.getStringHeight(mPaintText) * 1) * 0.8f;


        int currentPosition = ((int)currentValue) - 1;
        // Skips the marker when no wedge is selected or the index is past the end of the drawables
        // array.
        if (currentPosition < 0 || currentPosition >= drawables.length) return;
        canvas.translate(mWidth / 2f, mHeight / 2f);
        // Adding 180° turns the marker, drawn below the centre, to point up. The extra half
        // segment (30° with six segments) centres the marker on its segment. For
        // example, index 1 gives 60 + 210 = 270°.
        float rotate = (currentPosition * (360f / colors.length) + 180 + 180f / colors.length) % 360;
        canvas.rotate(rotate);
        float left = (float) -p1Bitmap.getWidth() / 2;
        // The marker is centred on the rotated axis, and its top sits four-fifths of the p1Bitmap
        // height inside the inner edge, so its lower fifth overlaps the ring.
        float top = mRadius - p1Bitmap.getHeight() * 4 / 5f;
        int drawable = drawables[currentPosition];
        // Decoded on every draw, while placement uses the p1Bitmap dimensions.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        canvas.drawBitmap(bitmap, left, top, positionPaint);
        // Undoing the rotation before the final translate returns the canvas to its original
        // transform.
        canvas.rotate(-rotate);

        canvas.translate(-mWidth / 2f, -mHeight / 2f);

    }
}
