package listener;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click listener that ignores a second click coming within {@link #INTERVAL_MILLIS} of the last one. */
public final class SingleClickListener implements View.OnClickListener {
    public static final long INTERVAL_MILLIS = 500L;

    public final Function1<View, Unit> onClick;
    /**
     * Starts one interval back so the first click always passes, since elapsedRealtime is never
     * negative.
     */
    public long lastClickAt = -INTERVAL_MILLIS;

    public SingleClickListener(Function1<View, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickAt < INTERVAL_MILLIS) {
            return;
        }
        // Only accepted clicks move the window, so dropped taps never lengthen it.
        lastClickAt = now;
        onClick.invoke(view);
    }
}
