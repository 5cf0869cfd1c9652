/*
 * Draws each scatter point as a stroked rhombus with an optional filled center square, or as a
 * plain filled square when the data set's shape size is not positive. renderShape takes the data
 * set's size, hole radius and hole color, derives the stroke width and the hole square from them,
 * and passes the rhombus geometry to drawRhombus.
 */
package com.evvelor.bp.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting310.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting310.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting310.utils.Utils;
import com.github.mikephil.charting310.utils.ViewPortHandler;

public class MySquareShapeRenderer implements IShapeRenderer {
    public MySquareShapeRenderer(){}
    /**
     * Traces a closed path through four vertices on the axes, each radius/2 from the center, so
     * both diagonals equal radius.
     */
    private void drawRhombus(Canvas c,
                             Paint renderPaint,
                             float cx,
                             float cy,
                             float radius) {

        float half = radius / 2f;

        Path p = new android.graphics.Path();
        p.moveTo(cx, cy + half);   // 下顶点
        p.lineTo(cx - half, cy);   // 左顶点
        p.lineTo(cx, cy - half);   // 上顶点
        p.lineTo(cx + half, cy);   // 右顶点
        p.lineTo(cx, cy + half);   // 回到下顶点
        p.close();

        c.drawPath(p, renderPaint);
    }
    @Override
    public void renderShape(
            Canvas c,
            IScatterDataSet dataSet,
            ViewPortHandler viewPortHandler,
            float posX, float posY,
            Paint renderPaint) {

        float shapeSize = dataSet.getScatterShapeSize();
        float halfShapeS = shapeSize / 2f;
        float shapeHoleSizeHalf ;
        float shapeHoleSize =Utils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
        // Stroke width is the size left after removing the hole on both sides, then halved: size
        // 20 with a 4 px hole gives (20 - 8) / 2 = 6.
        shapeHoleSizeHalf = (shapeSize-2f*shapeHoleSize) / 2f;
        int shapeHoleColor = dataSet.getScatterShapeHoleColor();
        if (shapeSize > 0.f) {

            // 1. Stroke 模式画外层菱形
            renderPaint.setStyle(Paint.Style.STROKE);
            renderPaint.setStrokeWidth(shapeHoleSizeHalf);
            // The path shrinks by the stroke width, so that example draws a rhombus of diagonal 14
            // with a 6 px stroke. renderPaint keeps the last style, width and color set here after
            // return.
            drawRhombus(c, renderPaint, posX, posY, shapeSize-shapeHoleSizeHalf);

            // 2. Fill 模式画内层 box
            if (shapeHoleColor != 0x112233) {
                renderPaint.setStyle(Paint.Style.FILL);
                renderPaint.setColor(shapeHoleColor);

                // The square reaches shapeHoleSize in each direction from the point, so a 4 px
                // hole gives an 8 px side.
                c.drawRect(posX - shapeHoleSize,
                        posY - shapeHoleSize,
                        posX + shapeHoleSize,
                        posY + shapeHoleSize,
                        renderPaint);
            }

        } else {

            renderPaint.setStyle(Paint.Style.FILL);

            c.drawRect(posX - halfShapeS,
                    posY - halfShapeS,
                    posX + halfShapeS,
                    posY + halfShapeS,
                    renderPaint);
        }
    }

}
