package app.location.ui;

import app.weather.viewmodel.WeatherViewModel;
import common.Results;
import continuation.SuspendContinuation;
import functions.TwoArgFunction;
import suspending.CoroutineInfo;
import suspending.SuspendBlock;
import values.UnitValue;

/**
 * Coroutine body started from onViewCreated; it has no suspension points, so it runs to completion
 * in a single step.
 */
@CoroutineInfo(c = "com.galvono.weatherbase.ui.LocationDialogFragment$onViewCreated$1", f = "LocationDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewCreatedCoroutine extends SuspendBlock implements TwoArgFunction {
    public ViewCreatedCoroutine(LocationDialogFragment locationDialogFragment, SuspendContinuation<? super ViewCreatedCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.fragment = locationDialogFragment;
    }

    public final LocationDialogFragment fragment;

    @Override
    public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
        // Each start gets a fresh instance holding the same fragment.
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new ViewCreatedCoroutine(this.fragment, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewCreatedCoroutine) create(scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any work is done.
        Results.throwOnFailure(obj);
        ((WeatherViewModel) this.fragment.viewModel.getValue()).getSelectedWeatherLocation();
        return UnitValue.INSTANCE;
    }
}
