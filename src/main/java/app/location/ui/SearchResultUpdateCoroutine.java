/*
 * Coroutine body that puts a list of lookup results on screen. It submits the list to the
 * fragment's search adapter, then shows or hides the result RecyclerView depending on whether the
 * list is empty. It never suspends, so it finishes inside one invokeSuspend call. Because it
 * changes views, it has to run on the main thread, and the fragment's binding and adapter must
 * already be set.
 */
package app.location.ui;

import android.view.View;

import java.util.List;

import app.viewdata.LocationSearchResultItemViewData;
import databinding.FragmentLocationDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.galvono.weatherbase.ui.LocationDialogFragment$updateSearchResult$1", f = "LocationDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchResultUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationDialogFragment fragment;
    // Handed to submitList unchanged. ListAdapter keeps and diffs this list, so it must not be
    // changed after this coroutine is created.
    public final List<LocationSearchResultItemViewData> results;

    public SearchResultUpdateCoroutine(LocationDialogFragment locationDialogFragment, List<LocationSearchResultItemViewData> list, Continuation<? super SearchResultUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = locationDialogFragment;
        this.results = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same fragment and results; the value argument
        // is not used.
        return (Continuation<Unit>) (Continuation) new SearchResultUpdateCoroutine(this.fragment, this.results, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchResultUpdateCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SearchResultAdapter searchResultAdapter = this.fragment.searchResultAdapter;
        if (searchResultAdapter != null) {
            // submitList may diff in the background, so the rows can update after the visibility
            // change below; the visibility still follows this list.
            searchResultAdapter.submitList(this.results);
            // An empty result hides the list, and any other result shows it.
            if (this.results.isEmpty()) {
                FragmentLocationDialogBinding locationDialogBinding = this.fragment.binding;
                if (locationDialogBinding != null) {
                    locationDialogBinding.recyclerViewSearchResult.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FragmentLocationDialogBinding locationDialogBinding = this.fragment.binding;
            if (locationDialogBinding != null) {
                locationDialogBinding.recyclerViewSearchResult.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultAdapter");
        // Reached when the adapter field is still null, as it is before onViewCreated runs.
        throw null;
    }
}
