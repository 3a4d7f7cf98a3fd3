/*
 * Draws one column of an hourly temperature chart: a dot at the height of value, a label above the
 * dot, and line segments that reach halfway towards the previous and next hour's values. onMeasure
 * fixes the width and a vertical band from 33% to 80% of the view height. mapValueToY places a
 * temperature inside that band by scaling it between minValue and maxValue. The setters only store
 * values and do not request a redraw, so a change appears on the next draw. Neighbouring columns
 * meet only when they share maxValue, minValue and height.
 */
package com.galvono.weatherbase.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RecentHourTempView extends View {
    public int viewWidth, topY, bottomY, maxValue, minValue;

    public float centerX, centerY;
    /**
     * One Paint serves the lines, the dot and the text, so setPaintColor colours all three; onDraw
     * resets style and stroke width before each part because they share it.
     */
    public final Paint paint = new Paint();
    
    /**
     * When preValue is null no segment is drawn to the left edge, and when nextValue is null none
     * is drawn to the right edge.
     */
    @Nullable
    public Integer preValue;
    
    @Nullable
    public Integer nextValue;
    
    public int value;
    
    @NotNull
    public String showValue = "";

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        centerY = mapValueToY(value);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        Integer pre = preValue;
        if (pre != null) {
            int previous = pre;
            // The segment starts at x = 0 at the midpoint of the two temperatures: value 20 and
            // previous 10 give 10 + 10 / 2 = 15, which is the same height a neighbour with value
            // 10 and next 20 reaches at its right edge.
            canvas.drawLine(0, mapValueToY(Math.min(getValue(), previous) + Math.abs(getValue() - previous) / 2f), centerX, centerY, paint);
        }
        
        Integer next = nextValue;
        if (next != null) {
            int following = next;
            canvas.drawLine(centerX, centerY, viewWidth, mapValueToY(Math.min(getValue(), following) + Math.abs(getValue() - following) / 2f), paint);
        }
        
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, 10, paint);
        // 14 scaled by the screen density, plus 0.5: at density 2 the text size is 28.5 pixels.
        paint.setTextSize(14 * getContext().getResources().getDisplayMetrics().density + 0.5F);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // FontMetrics.bottom is the distance below the baseline, so the baseline sits four times
        // that distance above the dot; a bottom of 7 puts it 28 pixels up.
        float drawTop = centerY - 4 * fm.bottom;
        
        // showValue 为空时显示数值本身
        String valueStr = showValue;
        // An empty label falls back to the integer temperature, so value 23 with showValue ""
        // draws "23".
        int labelEmpty = valueStr.length() == 0 ? 1 : 0;
        if (labelEmpty != 0) {
            valueStr = String.valueOf(getValue());
        }
        canvas.drawText(valueStr, centerX, drawTop, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        int height = getMeasuredHeight();
        centerX = viewWidth / 2f;
        // At a height of 100 the band runs from topY 33 to bottomY 80; until the first measure
        // both stay 0 and every value maps to y 0.
        topY = (int) (height * 0.33);
        bottomY = (int) (height * 0.8);
    }

    public RecentHourTempView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // 将温度值映射到Y坐标（温度低时Y值大，温度高时Y值小）
    public final float mapValueToY(float value) {
        // The divisor is an int subtraction, but value is a float, so the quotient is computed in
        // float. If maxValue equals minValue (a flat day), the value sits in the middle of the band.
        float ratio = maxValue == minValue ? 0.5f : (float) ((value - minValue)
                / (maxValue - minValue));
        // With topY 33, bottomY 80, minValue 10 and maxValue 20, value 15 gives ratio 0.5 and y
        // 56.5, value 20 gives y 33 and value 10 gives y 80.
        return topY + (1 - ratio) * (bottomY - topY);
    }

    public final int getMaxValue() {
        return this.maxValue;
    }
    
    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
    
    public final int getMinValue() {
        return this.minValue;
    }
    
    public final void setMinValue(int minValue) {
        this.minValue = minValue;
    }
    
    @Nullable
    public final Integer getNextValue() {
        return this.nextValue;
    }
    
    public final void setNextValue(@Nullable Integer nextValue) {
        this.nextValue = nextValue;
    }
    
    public final void setPaintColor(@ColorInt int color) {
        this.paint.setColor(color);
    }
    
    @Nullable
    public final Integer getPreValue() {
        return this.preValue;
    }
    
    public final void setPreValue(@Nullable Integer preValue) {
        this.preValue = preValue;
    }
    
    @NotNull
    public final String getShowValue() {
        return this.showValue;
    }
    
    public final void setShowValue(@NotNull String showValue) {
        Intrinsics.checkNotNullParameter(showValue, "<set-?>");
        this.showValue = showValue;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    public final void setValue(int value) {
        this.value = value;
    }
}
