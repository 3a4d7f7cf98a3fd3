/*
 * Shows geo lookup results as single-line text rows. Lists arrive through ListAdapter.submitList
 * and are diffed off the main thread. Two entries count as the same item when their location codes
 * match, and as unchanged when they are equal as a whole. Each row joins its non-empty name parts
 * into one comma-separated label. A tap goes through a ResultClickListener built from the holder
 * and this adapter, which gives it access to the listener passed to the constructor.
 */
package app.location.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvono.weather.R;

import java.util.ArrayList;

import app.viewdata.LocationSearchResultItemViewData;
import databinding.LocationSearchResultRecycleItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends ListAdapter {
    /**
     * Set once in the constructor; it receives the result the user picks.
     */
    public final SearchResultListener listener;

    public interface SearchResultListener {
        void onLocationSelected(LocationSearchResultItemViewData result);
    }


    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final LocationSearchResultRecycleItemBinding binding;

        public SearchResultViewHolder(LocationSearchResultRecycleItemBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    public SearchResultAdapter(SearchResultListener searchResultListener) {
        super(new DiffUtil.ItemCallback<LocationSearchResultItemViewData>() {
            public boolean areContentsTheSame(LocationSearchResultItemViewData oldItem, LocationSearchResultItemViewData newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areItemsTheSame(LocationSearchResultItemViewData oldItem, LocationSearchResultItemViewData newItem) {
                // Identity is the location code alone, so a result whose name changes under the
                // same code is animated as an update, not as a removal and an insertion.
                return Intrinsics.areEqual(oldItem.locationCode, newItem.locationCode);
            }
        });
        this.listener = searchResultListener;
    }

    /**
     * Makes ListAdapter's protected getItem public so click listeners outside this class can fetch
     * the item of a row.
     */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; inflating against
        // parent still gives the root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_search_result_recycle_item, parent, false);
        int id = R.id.textViewLocationName;
        TextView textViewLocationName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewLocationName);
        if (textViewLocationName != null) {
            LocationSearchResultRecycleItemBinding itemBinding = new LocationSearchResultRecycleItemBinding((ConstraintLayout) view, textViewLocationName);
            final SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(itemBinding);
            // The listener is set once per holder and receives the holder rather than a position,
            // because the holder is later rebound to other positions.
            itemBinding.root.setOnClickListener(new ResultClickListener(searchResultViewHolder, this));
            return searchResultViewHolder;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LocationSearchResultItemViewData item = (LocationSearchResultItemViewData) getItem(position);
        LocationSearchResultRecycleItemBinding itemBinding = viewHolder.binding;
        // Join the non-empty name parts
        ArrayList<String> parts = new ArrayList<>();
        // The parts are taken in the order name, adm2, adm1, country. For example, "A", "", "C",
        // "D" becomes "A,C,D".
        for (String part : CollectionsKt.listOf(new String[]{item.name, item.adm2, item.adm1, item.country})) {
            if (part.length() > 0) {
                parts.add(part);
            }
        }
        // When every part is empty, the label is the empty string.
        itemBinding.textViewLocationName.setText(String.join(",", parts));
        // Only the last row gets a bottom margin equal to its own top margin, so the list ends
        // with the same spacing it starts with; a recycled row that is no longer last gets 0 back.
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams layoutParams = itemBinding.root.getLayoutParams();
            GridLayoutManager.LayoutParams gridLayoutParams = null;
            if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                gridLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
            }
            if (gridLayoutParams != null) {
                ConstraintLayout root = itemBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (rootLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) rootLayoutParams;
                }
                // Both layout params reads return the same root params object, so this copies the
                // root's top margin into its bottom margin. A 12 px top margin gives the last row
                // a 12 px bottom margin.
                gridLayoutParams.bottomMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
            }
        } else if (itemBinding.root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) itemBinding.root.getLayoutParams()).bottomMargin = 0;
        }
    }
}
