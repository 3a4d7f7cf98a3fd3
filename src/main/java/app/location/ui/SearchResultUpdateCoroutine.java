package app.location.ui;

import java.util.List;

import app.viewdata.LocationSearchResultItemViewData;
import checks.Checks;
import common.Results;
import continuation.SuspendContinuation;
import databinding.LocationDialogBinding;
import functions.TwoArgFunction;
import suspending.CoroutineInfo;
import suspending.SuspendBlock;
import values.UnitValue;

/**
 * Pushes a new search result list into the adapter and shows or hides the result list to match.
 */
@CoroutineInfo(c = "com.galvono.weatherbase.ui.LocationDialogFragment$updateSearchResult$1", f = "LocationDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchResultUpdateCoroutine extends SuspendBlock implements TwoArgFunction {
    public final LocationDialogFragment fragment;
    public final List<LocationSearchResultItemViewData> results;

    public SearchResultUpdateCoroutine(LocationDialogFragment locationDialogFragment, List<LocationSearchResultItemViewData> list, SuspendContinuation<? super SearchResultUpdateCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.fragment = locationDialogFragment;
        this.results = list;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new SearchResultUpdateCoroutine(this.fragment, this.results, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SearchResultUpdateCoroutine) create(scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value.
        Results.throwOnFailure(obj);
        SearchResultAdapter searchResultAdapter = this.fragment.searchResultAdapter;
        if (searchResultAdapter != null) {
            searchResultAdapter.submitList(this.results);
            // An empty result hides the list (8 is GONE), and any other result shows it (0 is
            // VISIBLE).
            if (this.results.isEmpty()) {
                LocationDialogBinding locationDialogBinding = this.fragment.binding;
                if (locationDialogBinding != null) {
                    locationDialogBinding.recyclerViewSearchResult.setVisibility(8);
                    return UnitValue.INSTANCE;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LocationDialogBinding locationDialogBinding2 = this.fragment.binding;
            if (locationDialogBinding2 != null) {
                locationDialogBinding2.recyclerViewSearchResult.setVisibility(0);
                return UnitValue.INSTANCE;
            }
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Checks.throwUninitializedPropertyAccessException("searchResultAdapter");
        throw null;
    }
}
