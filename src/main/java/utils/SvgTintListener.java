package utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pixplicity.sharp.OnSvgElementListener;

/**
 * Tints an SVG with one colour: sets it on the paint of each element Sharp draws.
 */
public final class SvgTintListener implements OnSvgElementListener {
    private final int color;

    public SvgTintListener(int color) {
        this.color = color;
    }

    @Override
    public <T> T onSvgElement(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint) {
        // A null paint is skipped instead of throwing.
        if (paint != null) {
            paint.setColor(color);
        }
        // The element is returned unchanged; only the paint's colour differs.
        return element;
    }
}
