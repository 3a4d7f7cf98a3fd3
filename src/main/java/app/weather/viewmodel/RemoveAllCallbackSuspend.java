/*
 * Coroutine body that runs the completion callback after removeAllWeatherInfoByLocationId has
 * deleted a location and its weather rows. It is launched on the main dispatcher from inside the
 * IO coroutine, so the callback runs on the UI thread only after every delete in that coroutine
 * has returned.
 */
package app.weather.viewmodel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$removeAllWeatherInfoByLocationId$1$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveAllCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> callback;

    public RemoveAllCallbackSuspend(Function0<Unit> callback, Continuation<? super RemoveAllCallbackSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies the callback into a new instance for the given continuation.
        return (Continuation<Unit>) (Continuation) new RemoveAllCallbackSuspend(this.callback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RemoveAllCallbackSuspend removeAllCallbackSuspend = new RemoveAllCallbackSuspend(this.callback, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // No suspension point exists, so the body runs inline and Unit is returned.
        removeAllCallbackSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback is optional. When it is null, the coroutine finishes without doing
        // anything.
        if (this.callback != null) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
