/*
 * Coroutine body run on the main dispatcher after a searched location has been stored. It sends
 * the stored row id and the result's name to the parent fragment manager under changeLocation,
 * using the same keys LocationActionListener sends for a saved location, with autoLocated false,
 * and then closes the dialog.
 */
package app.location.ui;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.viewdata.LocationSearchResultItemViewData;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galvono.weatherbase.ui.LocationDialogFragment$initView$2$onSelected$1$1",
        f = "LocationDialogFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class ReportSavedLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int locationId;
    public final LocationSearchResultItemViewData result;
    public final LocationDialogFragment fragment;

    public ReportSavedLocationCoroutine(int locationId, LocationSearchResultItemViewData result,
                                        LocationDialogFragment fragment, Continuation<? super ReportSavedLocationCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.locationId = locationId;
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ReportSavedLocationCoroutine coroutine = new ReportSavedLocationCoroutine(locationId, result, fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the value it resumes with carries a failure, before any result is sent.
        ResultKt.throwOnFailure(value);

        Bundle bundle = BundleKt.bundleOf(
                // locationId is the row id returned by the insert
                new Pair<>("locationId", new Integer(locationId)),
                new Pair<>("name", result.name),
                new Pair<>("autoLocated", Boolean.FALSE)
        );

        fragment.getParentFragmentManager()
                .setFragmentResult("changeLocation", bundle);
        fragment.dismiss();

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSavedLocationCoroutine(locationId, result, fragment,
                (Continuation) continuation);
    }
}
