/*
 * Callback taking a view and four integer bounds values.
 */
package app.ui;

import android.view.View;

public interface ViewBoundsListener {
    void onBoundsChanged(View v, int l, int t, int r, int b);
}
