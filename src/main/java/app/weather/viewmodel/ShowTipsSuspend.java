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
    // Must be usable for a toast. Launching from the viewModel scope delays the toast until the
    // main dispatcher runs it.
    public final Context context;
    public final String message;

    public ShowTipsSuspend(Context context, String str, Continuation<? super ShowTipsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.message = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowTipsSuspend(this.context, this.message, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowTipsSuspend showTipsSuspend = new ShowTipsSuspend(this.context, this.message, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showTipsSuspend.invokeSuspend(unit);
        return unit;
    }

    // Toast must be shown on the main thread; showTips always launches this on
    // Dispatchers.getMain().
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.message, 0).show();
        return Unit.INSTANCE;
    }
}
