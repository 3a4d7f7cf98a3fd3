// Stands in for the Sharp SVG library (com.pixplicity.sharp.SharpPicture): the drawn SVG.
package com.pixplicity.sharp;

import android.graphics.Picture;

public class SharpPicture {
    private final Picture mPicture;

    SharpPicture(Picture picture) {
        mPicture = picture;
    }

    public Picture getPicture() {
        return mPicture;
    }
}
