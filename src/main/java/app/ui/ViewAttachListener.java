/*
 * Callbacks for a view being attached to and detached from a window.
 */
package app.ui;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttachedToWindow(View v);
    void onViewDetachedFromWindow(View v);
}
