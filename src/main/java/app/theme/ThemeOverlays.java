/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, resolved from
 * the attribute set and the default style, and then applies any theme style given in the
 * attributes on top of it. The context is returned unchanged when no overlay is set or when it is
 * already wrapped with that same overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.taobao.accs.R;

import themewrapper.ThemeContextWrapper;

public class ThemeOverlays {
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int i10, int i11) {
        int resourceId;
        // i10 and i11 are the default style attribute and the default style resource used while
        // resolving the overlay.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i10, i11);
        int i12 = 0;
        resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean z = context instanceof ThemeContextWrapper;
        boolean z2 = true;
        // Skipping a wrapper that already has this overlay keeps nested calls from stacking it
        // twice.
        boolean z3 = z && ((ThemeContextWrapper) context).themeResource == resourceId;
        if (resourceId == 0 || z3) {
            z2 = false;
        }
        if (z2) {
            int i13;
            Context themeContextWrapper = new ThemeContextWrapper(context, resourceId);
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
            // Entry 0 of themeAttrs wins over entry 1 when both are set; the style chosen is
            // applied to the new wrapper's theme with force true, so it replaces values the
            // overlay set.
            i13 = obtainStyledAttributes2.getResourceId(i12, 0);
            resourceId = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            if (i13 != 0) {
                resourceId = i13;
            }
            if (resourceId != 0) {
                themeContextWrapper.getTheme().applyStyle(resourceId, true);
            }
            return themeContextWrapper;
        }
        return context;
    }

    static {
        // wrapWithOverlay reads this array by index, so entry 0 has to stay before entry 1.
        int[] iArr = {16842752, R.attr.theme};
        themeAttrs = iArr;
        overlayAttrs = new int[]{com.galvono.weather.R.attr.materialThemeOverlay};
    }
}
