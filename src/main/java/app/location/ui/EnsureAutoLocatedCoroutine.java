/*
 * Coroutine body that asks the shared WeatherViewModel to ensure its auto-located location, then
 * returns Unit without ever suspending. create builds a fresh instance that carries the same
 * fragment for each start, and invoke runs that instance's invokeSuspend directly.
 */
package app.location.ui;

import app.weather.viewmodel.WeatherViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvono.weatherbase.ui.LocationDialogFragment$onViewCreated$1", f = "LocationDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class EnsureAutoLocatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public EnsureAutoLocatedCoroutine(LocationDialogFragment locationDialogFragment, Continuation<? super EnsureAutoLocatedCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.fragment = locationDialogFragment;
    }

    public final LocationDialogFragment fragment;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is not used; only the fragment reference moves to the new instance.
        return (Continuation<Unit>) (Continuation) new EnsureAutoLocatedCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnsureAutoLocatedCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure that a resumption passes in; invoke passes Unit, so nothing is thrown
        // on the first run.
        ResultKt.throwOnFailure(result);
        ((WeatherViewModel) this.fragment.viewModel.getValue()).ensureAutoLocatedLocation();
        return Unit.INSTANCE;
    }
}
