package app.location.ui;

import java.util.Objects;

import app.viewdata.LocationSearchResultItemViewData;
import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;
import base.Unit;
import checks.Checks;
import continuation.Continuation;
import data.WeatherRepository;
import dispatch.CoroutineDispatcher;
import dispatch.CoroutineScope;
import dispatch.Dispatchers;
import functions.Function2;
import mainloader.MainDispatcherLoader;
import support.Builders;
import support.Lists;
import suspend.DebugMetadata;
import suspend.SuspendLambda;
import util.ResultUtils;
import util.ViewUtils;

/**
 * Runs on the IO dispatcher and performs the database insert there, then switches back to the main
 * dispatcher for the fragment result.
 */
@DebugMetadata(c = "com.galvono.weatherbase.ui.LocationDialogFragment$initView$2$onSelected$1",
        f = "LocationDialogFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class SaveLocationCoroutine extends SuspendLambda implements Function2 {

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
    public Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        SaveLocationCoroutine coroutine = new SaveLocationCoroutine(fragment, entity, result, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);

        WeatherViewModel viewModel = (WeatherViewModel) fragment.viewModel.getValue();
        WeatherLocationEntity newEntity = entity;
        Objects.requireNonNull(viewModel);
        Checks.checkNotNullParameter(newEntity, "newEntity");
        WeatherRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        // The insert returns generated row ids; the first one becomes the location id reported
        // onward.
        int locationId = (int) ((Number) Lists.first(repository.locationDao.insert(newEntity))).longValue();

        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        Builders.launch(ViewUtils.lifecycleScope(fragment), MainDispatcherLoader.dispatcher, 0,
                new InsertLocationCoroutine(locationId, result, fragment, null), 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveLocationCoroutine(fragment, entity, result, (Continuation) continuation);
    }
}
