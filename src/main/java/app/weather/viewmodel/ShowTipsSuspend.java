/*
 * Coroutine body that shows a message as a short Android toast. WeatherViewModel.showTips launches
 * it in the view model scope on the main dispatcher, because a toast has to be shown from a thread
 * with a looper. The non-empty error handlers and InitSelectedLocationSuspend route their messages
 * here.
 */
package app.weather.viewmodel;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: WeatherViewModel.kt */
@DebugMetadata(c = "com.galvono.weatherbase.vm.WeatherViewModel$showTips$1", f = "WeatherViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowTipsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String message;

    public ShowTipsSuspend(Context context, String message, Continuation<? super ShowTipsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.message = message;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The context and message are carried over unchanged into the new instance.
        return (Continuation<Unit>) (Continuation) new ShowTipsSuspend(this.context, this.message, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke creates a new instance and runs the body inline, since the body never suspends.
        ShowTipsSuspend showTipsSuspend = new ShowTipsSuspend(this.context, this.message, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        showTipsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // If the view model scope is cancelled before this coroutine is dispatched, this line
        // never runs and no toast appears.
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
