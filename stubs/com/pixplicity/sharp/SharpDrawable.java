// Stands in for the Sharp SVG library (com.pixplicity.sharp.SharpDrawable): a drawable of an SVG picture.
package com.pixplicity.sharp;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

public class SharpDrawable extends PictureDrawable {
    public SharpDrawable(Picture picture) {
        super(picture);
    }

    /** Pictures are drawn in software: hardware layers may refuse drawPicture. */
    public static void prepareView(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
