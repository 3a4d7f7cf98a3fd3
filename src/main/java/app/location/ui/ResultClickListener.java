/*
 * Click listener with two uses, chosen by the constructor. Kind 0 is the dialog's edit button: it
 * switches the saved-location adapter between edit mode and normal mode and swaps the button's
 * label. Kind 1 is a search-result row: it looks up the clicked item by the holder's current
 * position and passes real results to the adapter's listener.
 */
package app.location.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvono.weather.R;

import app.viewdata.LocationSearchResultItemViewData;
import databinding.FragmentLocationDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * 0 for the edit button, 1 for a search-result row; owner and target hold different types for
     * each kind, as set by the two constructors.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LocationDialogFragment fragment = (LocationDialogFragment) this.owner;
                FragmentLocationDialogBinding binding = (FragmentLocationDialogBinding) this.target;
                // this$0: LocationDialogFragment
                // $this_apply: FragmentLocationDialogBinding
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                SelectedResultAdapter currentAdapter = fragment.selectedResultAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedResultAdapter");
                    throw null;
                }
                // The new mode is the opposite of the current one; entering edit mode shows the
                // cancel label, and leaving it shows the edit label.
                boolean enterEditMode = !currentAdapter.editing;
                binding.textViewEditLocation.setText(
                        fragment.getString(enterEditMode ? R.string.weather_location_cancel : R.string.weather_location_edit)
                );

                SelectedResultAdapter adapter = fragment.selectedResultAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedResultAdapter");
                    throw null;
                }
                adapter.editing = enterEditMode;
                // Every row is rebound so each one reads the new editing flag.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                RecyclerView.ViewHolder holder = (SearchResultAdapter.SearchResultViewHolder) this.owner;
                SearchResultAdapter adapter = (SearchResultAdapter) this.target;
                // $holder: SearchResultViewHolder
                // this$0: SearchResultAdapter
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The position is NO_POSITION while the holder is detached or its item is being
                // removed, so such clicks are ignored.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The item is read by position at click time rather than kept from bind time,
                    // so the click reports the item the row shows now.
                    LocationSearchResultItemViewData resultItem = (LocationSearchResultItemViewData) adapter.getItem(adapterPosition);

                    // resultItem.locationCode is empty when this item corresponds to "No matching results found"
                    if (resultItem.locationCode.length() != 0) {
                        // With no listener set, the click does nothing.
                        SearchResultAdapter.SearchResultListener listener = adapter.listener;
                        if (listener != null) {
                            listener.onLocationSelected(resultItem);
                        }
                    }
                }
            }
        }
    }

    public ResultClickListener(LocationDialogFragment fragment, FragmentLocationDialogBinding binding) {
        this.kind = 0;
        this.owner = fragment;
        this.target = binding;
    }

    public ResultClickListener(SearchResultAdapter.SearchResultViewHolder holder, SearchResultAdapter adapter) {
        this.kind = 1;
        this.owner = holder;
        this.target = adapter;
    }
}
