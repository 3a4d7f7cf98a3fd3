/*
 * Runs the location dialog. onCreateView inflates the layout and binds its views. onViewCreated
 * wires the back and edit controls, both lists, the search view and an observer of all saved
 * locations, then starts the auto-located lookup when every location permission is granted.
 * searchLocation either sends a city lookup whose callback receives the context and the fragment,
 * or hides the result list for an empty query. The handler runs on the main looper and is cleared
 * in onDestroyView. The binding and both adapters must be set before any other method reads them.
 */
package app.location.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvono.weather.R;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.view.QWeather;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.weather.entity.WeatherLocationEntity;
import app.weather.viewmodel.WeatherViewModel;
import databinding.FragmentLocationDialogBinding;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import observers.LocationObserver;
import permission.PermissionsConstants;

/**
 * Full-screen dialog that lets the user search locations and manage the saved list. The view model
 * is shared with the parent fragment (requireParentFragment()), so both screens see the same WeatherViewModel instance.
 */
public final class LocationDialogFragment extends DialogFragment {
    /**
     * The ViewModelStore is resolved lazily on first getValue(), so the parent fragment
     * must exist by then; reading viewModel earlier than onViewCreated is not done here.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WeatherViewModel.class), new ViewModelStoreProducer(new Function0() {
        @Override
        public Object invoke() {
            // requireParentFragment throws IllegalStateException when this dialog has no parent
            // fragment, so the dialog has to be shown from a fragment's child fragment manager.
            return LocationDialogFragment.this.requireParentFragment();
        }
    }), null);
    /**
     * Set in onCreateView and read by onViewCreated, searchLocation and the coroutines;
     * onDestroyView here does not clear it.
     */
    public FragmentLocationDialogBinding binding;
    /**
     * Created in onViewCreated; SearchResultUpdateCoroutine submits lookup results to it.
     */
    public SearchResultAdapter searchResultAdapter;
    /**
     * The DAO's LiveData of saved locations, observed with the view lifecycle owner so the
     * observer stops when the view is destroyed.
     */
    public LiveData<List<WeatherLocationEntity>> allWeatherLocationLiveData;
    public SelectedResultAdapter selectedResultAdapter;
    /**
     * Bound to the main looper, so any runnable posted through it runs on the UI thread and may
     * touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final String TAG = LocationDialogFragment.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the root gets no layout params from a container.
        View root = inflater.inflate(R.layout.fragment_location_dialog, null, false);
        // id always holds the view currently being looked up, so the exception after the nested
        // checks names the first missing view. For example, if imgBack is absent, id is still
        // R.id.imgBack when control falls through.
        int id = R.id.constraintLayout3;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout3);
        if (constraintLayout != null) {
            id = R.id.guideline3;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline3);
            if (guideline != null) {
                id = R.id.imgBack;
                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBack);
                if (imgBack != null) {
                    id = R.id.recyclerViewSearchResult;
                    RecyclerView recyclerViewSearchResult = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewSearchResult);
                    if (recyclerViewSearchResult != null) {
                        id = R.id.recyclerViewSelectedLocation;
                        RecyclerView recyclerViewSelectedLocation = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewSelectedLocation);
                        if (recyclerViewSelectedLocation != null) {
                            id = R.id.searchView;
                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, R.id.searchView);
                            if (searchView != null) {
                                id = R.id.textViewEditLocation;
                                TextView textViewEditLocation = (TextView) ViewBindings.findChildViewById(root, R.id.textViewEditLocation);
                                if (textViewEditLocation != null) {
                                    id = R.id.textViewSeletedLabel;
                                    TextView textViewSeletedLabel = (TextView) ViewBindings.findChildViewById(root, R.id.textViewSeletedLabel);
                                    if (textViewSeletedLabel != null) {
                                        this.binding = new FragmentLocationDialogBinding((ConstraintLayout) root, constraintLayout, guideline, imgBack, recyclerViewSearchResult, recyclerViewSelectedLocation, searchView, textViewEditLocation, textViewSeletedLabel);
                                        // The dialog can still be null here, so the window animation
                                        // is only set when both the dialog and its window exist.
                                        Dialog dialog = getDialog();
                                        if (dialog != null) {
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                window.setWindowAnimations(R.style.AnimationHorizontalLeftInRightOut);
                                            }
                                        }
                                        // The field was assigned just above, so this check cannot
                                        // fail here.
                                        FragmentLocationDialogBinding locationDialogBinding = this.binding;
                                        if (locationDialogBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ConstraintLayout bindingRoot = locationDialogBinding.root;
                                        Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
                                        return bindingRoot;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById calls returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both adapters are created before the lists are wired; their listeners hold this
        // fragment, so row and result events come back here.
        this.selectedResultAdapter = new SelectedResultAdapter(new LocationActionListener(this));
        this.searchResultAdapter = new SearchResultAdapter(new SearchResultSelectListener(this));
        final FragmentLocationDialogBinding binding = this.binding;
        if (binding != null) {
            binding.imgBack.setOnClickListener(new CloseDialogClickListener(this));
            binding.textViewEditLocation.setOnClickListener(new ResultClickListener(this, binding));
            RecyclerView searchResultList = binding.recyclerViewSearchResult;
            SearchResultAdapter searchResultAdapter = this.searchResultAdapter;
            if (searchResultAdapter != null) {
                searchResultList.setAdapter(searchResultAdapter);
                // A one-column grid acts as a vertical list. Both adapters apply their last-row
                // margin only to GridLayoutManager.LayoutParams, so a different layout manager
                // would drop that margin.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 1);
                searchResultList.setLayoutManager(layoutManager);
                searchResultList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
                RecyclerView selectedLocationList = binding.recyclerViewSelectedLocation;
                SelectedResultAdapter selectedResultAdapter = this.selectedResultAdapter;
                if (selectedResultAdapter != null) {
                    selectedLocationList.setAdapter(selectedResultAdapter);
                    RecyclerView.LayoutManager selectedLayoutManager = new GridLayoutManager(requireContext(), 1);
                    selectedLocationList.setLayoutManager(selectedLayoutManager);
                    selectedLocationList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
                    // search_delay must be a plain integer of milliseconds, or Long.parseLong
                    // throws NumberFormatException. A value of 300 gives a 300 ms delay.
                    String searchDelay = getString(R.string.search_delay);
                    Intrinsics.checkNotNullExpressionValue(searchDelay, "getString(R.string.search_delay)");
                    long searchDelayMillis = Long.parseLong(searchDelay);
                    // Expanding the action view opens the text field at once, so the user can type
                    // without first tapping the search icon.
                    binding.searchView.onActionViewExpanded();
                    binding.searchView.setIconifiedByDefault(true);
                    binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, searchDelayMillis));
                    // This is the first read of viewModel, so the parent's ViewModelStore is
                    // resolved here. The LiveData comes straight from the repository's DAO.
                    LiveData<List<WeatherLocationEntity>> allLocations = ((WeatherViewModel) this.viewModel.getValue()).locationRepository.dao.observeAll();
                    this.allWeatherLocationLiveData = allLocations;
                    // A null from observeAll is reported as an uninitialized
                    // allWeatherLocationLiveData, and onViewCreated stops there.
                    if (allLocations != null) {
                        allLocations.observe(getViewLifecycleOwner(), new LocationObserver(this));
                        Context context = requireContext();
                        List needPermissions = ArraysKt.toList(PermissionsConstants.LOCATION_PERMISSIONS);
                        // Load the current location only when every needed permission is granted
                        boolean granted = true;
                        // An empty permission array leaves granted true, so the lookup starts with
                        // no permission check.
                        if (!needPermissions.isEmpty()) {
                            Iterator it = needPermissions.iterator();
                            while (it.hasNext()) {
                                // One denied permission is enough to skip the lookup.
                                if (!(ContextCompat.checkSelfPermission(context, (String) it.next()) == PackageManager.PERMISSION_GRANTED)) {
                                    granted = false;
                                    break;
                                }
                            }
                        }
                        if (granted) {
                            // Makes sure the auto-located row exists, on the IO dispatcher
                            // inside the fragment's lifecycle scope.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnsureAutoLocatedCoroutine(this, null));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allWeatherLocationLiveData");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedResultAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchResultAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search still waiting for its delay would run on a closed dialog.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal style, combined with the full-screen dialog theme.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    /**
     * Static, and takes the fragment as an argument, so it can be called from the listener
     * classes. Any non-empty query is sent to QWeather.getGeoCityLookup, and the result is left to
     * GeoSearchCallback.
     */
    public static final void searchLocation(LocationDialogFragment locationDialogFragment, String query) {
        boolean emptyQuery;
        Objects.requireNonNull(locationDialogFragment);
        // Only the exact empty string counts as empty; a query of only spaces is still sent to the
        // lookup.
        if (query.length() == 0) {
            emptyQuery = true;
        } else {
            emptyQuery = false;
        }
        if (!emptyQuery) {
            Context context = locationDialogFragment.requireContext();
            String searchRange = locationDialogFragment.getString(R.string.search_range);
            Intrinsics.checkNotNullExpressionValue(searchRange, "getString(R.string.search_range)");
            // A linear scan for the Range whose code equals search_range. If no constant matches,
            // range stays null and the lookup receives null.
            Range[] values = Range.values();
            int length = values.length;
            Range range = null;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                Range candidate = values[index];
                if (Intrinsics.areEqual(candidate.getCode(), searchRange)) {
                    range = candidate;
                    break;
                }
                index++;
            }
            // search_result_count must parse as an int, or Integer.parseInt throws
            // NumberFormatException before any request is made.
            String resultCount = locationDialogFragment.getString(R.string.search_result_count);
            Intrinsics.checkNotNullExpressionValue(resultCount, "getString(R.string.search_result_count)");
            // The language is fixed to Simplified Chinese whatever the device locale.
            QWeather.getGeoCityLookup(context, query, range, Integer.parseInt(resultCount), Lang.ZH_HANS, new GeoSearchCallback(context, locationDialogFragment));
        } else {
            FragmentLocationDialogBinding locationDialogBinding = locationDialogFragment.binding;
            if (locationDialogBinding != null) {
                // Only the visibility changes; the adapter keeps its old list until the next
                // submitList.
                locationDialogBinding.recyclerViewSearchResult.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
