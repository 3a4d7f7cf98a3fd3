/*
 * Shows the location dialog on click: the callback receives the clicked view, null-checks it,
 * ignores it otherwise and returns Unit.
 */
package app.location.ui;

import android.view.View;

import com.galvono.weatherbase.ui.WeatherFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationDialogAction extends Lambda implements Function1 {
    public final WeatherFragment fragment;

    public OpenLocationDialogAction(WeatherFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Uses the parent fragment manager and the "locationDialog" tag, which WeatherCallback's
        // permission-denied branch also uses.
        new LocationDialogFragment().show(this.fragment.getParentFragmentManager(), "locationDialog");
        return Unit.INSTANCE;
    }
}
