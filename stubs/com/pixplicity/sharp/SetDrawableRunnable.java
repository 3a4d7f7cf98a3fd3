// Stands in for the Sharp SVG library (the Runnable of com.pixplicity.sharp.Sharp.into(View)): puts
// the SVG drawable on the view, run on the view's thread.
package com.pixplicity.sharp;

import android.view.View;
import android.widget.ImageView;

public class SetDrawableRunnable implements Runnable {
    private final View mView;
    private final SharpDrawable mDrawable;

    public SetDrawableRunnable(Sharp sharp, View view, SharpDrawable drawable) {
        mView = view;
        mDrawable = drawable;
    }

    @Override
    public void run() {
        if (mView instanceof ImageView) {
            ((ImageView) mView).setImageDrawable(mDrawable);
        } else {
            mView.setBackground(mDrawable);
        }
    }
}
