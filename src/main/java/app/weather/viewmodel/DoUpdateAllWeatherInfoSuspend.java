/*
 * Coroutine body that hands one stored location to a caller's callback. LaunchLocationUpdateLambda
 * builds it with a null parent continuation and launches it in the view model scope on the main
 * dispatcher, so the callback runs on the UI thread.
 */
package app.weather.viewmodel;

import app.weather.entity.WeatherLocationEntity;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$doUpdateAllWeatherInfo$1$1$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class DoUpdateAllWeatherInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WeatherLocationEntity, Unit> callback;
    public final WeatherLocationEntity location;

    public DoUpdateAllWeatherInfoSuspend(Function1<? super WeatherLocationEntity, Unit> callback, WeatherLocationEntity location, Continuation<? super DoUpdateAllWeatherInfoSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<WeatherLocationEntity, Unit>) callback;
        this.location = location;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create copies the captured callback and location into a new instance bound to the given
        // continuation, so each launch gets its own state object.
        return (Continuation<Unit>) (Continuation) new DoUpdateAllWeatherInfoSuspend(this.callback, this.location, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a new instance and runs its body at once. The body never suspends, so Unit
        // can be returned directly.
        DoUpdateAllWeatherInfoSuspend doUpdateAllWeatherInfoSuspend = new DoUpdateAllWeatherInfoSuspend(this.callback, this.location, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        doUpdateAllWeatherInfoSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, this rethrows it before the callback ever sees
        // the location.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.location);
        return Unit.INSTANCE;
    }
}
