// Stands in for the Sharp SVG library (com.pixplicity.sharp.OnSvgElementListener): sees the paint
// before the SVG is drawn and may change it.
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface OnSvgElementListener {
    <T> T onSvgElement(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint);
}
