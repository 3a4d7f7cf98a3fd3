/*
 * Coroutine body launched on the IO dispatcher when a search result is chosen. It inserts the new
 * location entity through the view model's repository DAO and takes the id of the inserted row. It
 * then launches ReportSavedLocationCoroutine on the main dispatcher to send that id back and close
 * the dialog. The database write runs on an IO thread, while the fragment calls run on the main
 * thread.
 */
package app.location.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Objects;

import app.viewdata.LocationSearchResultItemViewData;
import app.weather.WeatherLocationRepository;
import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.galvono.weatherbase.ui.LocationDialogFragment$initView$2$onSelected$1",
        f = "LocationDialogFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class SaveLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationDialogFragment fragment;
    public final WeatherLocationEntity entity;
    public final LocationSearchResultItemViewData result;

    public SaveLocationCoroutine(LocationDialogFragment fragment, WeatherLocationEntity entity,
                                 LocationSearchResultItemViewData result, Continuation<? super SaveLocationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.entity = entity;
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        SaveLocationCoroutine coroutine = new SaveLocationCoroutine(fragment, entity, result, continuation);
        Unit unit = Unit.INSTANCE;
        // The body does not suspend; the insert runs synchronously on the IO thread inside this
        // call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);

        WeatherViewModel viewModel = (WeatherViewModel) fragment.viewModel.getValue();
        WeatherLocationEntity newEntity = entity;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(newEntity, "newEntity");
        WeatherLocationRepository repository = viewModel.locationRepository;
        Objects.requireNonNull(repository);
        // insertAll is given one entity, so the first element of its result is taken as the new
        // row id; the long is narrowed to int, which keeps only its low 32 bits.
        int locationId = (int) ((Number) CollectionsKt.first(repository.dao.insertAll(newEntity))).longValue();

        // The fragment calls in the follow-up need the main thread, so it is launched on
        // Dispatchers.Main in the lifecycle scope instead of running here on IO.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ReportSavedLocationCoroutine(locationId, result, fragment, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the fragment, entity and result this instance holds into a new instance bound to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new SaveLocationCoroutine(fragment, entity, result, (Continuation) continuation);
    }
}
