/*
 * Lists the saved locations. Each row shows a label, an auto-located marker and a remove button.
 * Rows are matched by numeric id and compared by full equality. The editing flag decides whether
 * remove buttons show when a row is bound and whether row taps are passed on. Each row has two
 * ItemClickListener instances that send remove and select events to the listener given at
 * construction. The auto-located icon is an SVG asset tinted with the theme's text color, rendered
 * once for each holder created.
 */
package app.location.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvono.weather.R;
import com.pixplicity.sharp.SetDrawableRunnable;
import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import com.pixplicity.sharp.SharpPicture;

import java.util.ArrayList;

import app.viewdata.LocationSelectedItemViewData;
import databinding.LocationSelectedLocationRecycleItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import utils.SvgTintListener;

public final class SelectedResultAdapter extends ListAdapter {
    /**
     * Read on every bind and on every row click. Rows already on screen keep their old
     * remove-button visibility until they are bound again.
     */
    public boolean editing;
    /**
     * May be null, in which case ItemClickListener drops clicks.
     */
    public final SelectedItemListener listener;

    public interface SelectedItemListener {
        void onItemRemove(LocationSelectedItemViewData item);

        void onItemSelect(LocationSelectedItemViewData item);
    }


    public static final class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final LocationSelectedLocationRecycleItemBinding binding;

        public SelectedViewHolder(LocationSelectedLocationRecycleItemBinding selectedItemBinding) {
            super(selectedItemBinding.getRoot());
            this.binding = selectedItemBinding;
        }
    }

    public SelectedResultAdapter(SelectedItemListener selectedItemListener) {
        super(new DiffUtil.ItemCallback<LocationSelectedItemViewData>() {
            public boolean areContentsTheSame(LocationSelectedItemViewData oldItem, LocationSelectedItemViewData newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areItemsTheSame(LocationSelectedItemViewData oldItem, LocationSelectedItemViewData newItem) {
                // Identity is the id alone, so an edited location that keeps its id is redrawn in
                // place.
                return oldItem.id == newItem.id;
            }
        });
        this.listener = selectedItemListener;
    }

    /**
     * Public so ItemClickListener can fetch the item at the clicked position.
     */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_selected_location_recycle_item, parent, false);
        // id names the view currently being looked up, so the exception at the end reports the
        // first missing view.
        int id = R.id.imageViewAutoLocated;
        ImageView autoLocatedIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewAutoLocated);
        if (autoLocatedIcon != null) {
            id = R.id.imageViewRemove;
            ImageView imageViewRemove = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewRemove);
            if (imageViewRemove != null) {
                id = R.id.textViewLocationName;
                TextView locationName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewLocationName);
                if (locationName != null) {
                    final LocationSelectedLocationRecycleItemBinding selectedItemBinding = new LocationSelectedLocationRecycleItemBinding((LinearLayout) view, autoLocatedIcon, imageViewRemove, locationName);
                    final SelectedViewHolder selectedViewHolder = new SelectedViewHolder(selectedItemBinding);
                    Context context = selectedItemBinding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Tint the auto-located icon with the theme's text color
                    TypedValue value = new TypedValue();
                    // value.data is a color only when the attribute resolves to a color value; if
                    // resolveAttribute finds nothing, data keeps its initial 0.
                    context.getTheme().resolveAttribute(android.R.attr.textColor, value, true);
                    int textColor = value.data;
                    String svgPath = context.getString(R.string.location_svg_assets);
                    Intrinsics.checkNotNullExpressionValue(svgPath, "context.getString(R.string.location_svg_assets)");
                    AssetManager assets = context.getAssets();
                    Intrinsics.checkNotNullExpressionValue(assets, "am");
                    ImageView imageViewAutoLocated = selectedItemBinding.imageViewAutoLocated;
                    Intrinsics.checkNotNullExpressionValue(imageViewAutoLocated, "imageViewAutoLocated");
                    // Boxed from an int, so tint is never null here and the tint listener is
                    // always installed.
                    Integer tint = textColor;
                    Intrinsics.checkNotNullParameter(assets, "am");
                    Intrinsics.checkNotNullParameter(svgPath, "svgFilePath");
                    Intrinsics.checkNotNullParameter(imageViewAutoLocated, "target");
                    // The same asset is parsed again for every holder created, on whichever thread
                    // creates the holder.
                    Sharp request = Sharp.loadAsset(assets, svgPath);
                    if (tint != null) {
                        request.setOnElementListener(new SvgTintListener(tint));
                    }
                    // Prepares the view to draw a SharpDrawable, which wraps a Picture; this is
                    // done before the drawable is set.
                    SharpDrawable.prepareView(imageViewAutoLocated);
                    SharpPicture result = request.getSharpPicture();
                    SharpDrawable drawable = new SharpDrawable(result.getPicture());
                    // Views may only be changed on the main thread, so from any other thread the
                    // drawable is posted to the view instead.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        imageViewAutoLocated.setImageDrawable(drawable);
                    } else {
                        imageViewAutoLocated.post(new SetDrawableRunnable(request, imageViewAutoLocated, drawable));
                    }
                    // The argument order picks the role: (holder, adapter) is the remove action,
                    // (adapter, holder) is the row tap.
                    selectedItemBinding.imageViewRemove.setOnClickListener(new ItemClickListener(selectedViewHolder, this));
                    selectedItemBinding.getRoot().setOnClickListener(new ItemClickListener(this, selectedViewHolder));
                    return selectedViewHolder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LocationSelectedItemViewData item = (LocationSelectedItemViewData) getItem(position);
        LocationSelectedLocationRecycleItemBinding selectedItemBinding = viewHolder.binding;
        if (this.editing) {
            selectedItemBinding.imageViewRemove.setVisibility(View.VISIBLE);
        } else {
            selectedItemBinding.imageViewRemove.setVisibility(View.GONE);
        }
        String label;
        // Auto-located rows join only name and adm2, and fall back to a default string when both
        // are empty. Other rows also add adm1 and can end up with an empty label. For example,
        // name "A", adm2 "" and adm1 "C" give "A-C" for a saved row and "A" for an auto-located
        // one.
        if (item.autoLocated) {
            ArrayList<String> parts = new ArrayList<>();
            for (String part : CollectionsKt.listOf(new String[]{item.name, item.adm2})) {
                if (part.length() > 0) {
                    parts.add(part);
                }
            }
            label = String.join("-", parts);
            if (label.length() == 0) {
                label = viewHolder.itemView.getContext().getString(R.string.weather_location_selected_empty_default);
                Intrinsics.checkNotNullExpressionValue(label, "holder.itemView.context.…n_selected_empty_default)");
            }
        } else {
            ArrayList<String> parts = new ArrayList<>();
            for (String part : CollectionsKt.listOf(new String[]{item.name, item.adm2, item.adm1})) {
                if (part.length() > 0) {
                    parts.add(part);
                }
            }
            label = String.join("-", parts);
        }
        selectedItemBinding.textViewLocationName.setText(label);
        selectedItemBinding.imageViewAutoLocated.setVisibility(item.autoLocated ? View.VISIBLE : View.GONE);
        // Gives the last row the same bottom margin as its top, as in the search list; a recycled
        // row that is no longer last gets 0 back.
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams layoutParams = selectedItemBinding.getRoot().getLayoutParams();
            GridLayoutManager.LayoutParams gridLayoutParams = null;
            if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                gridLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
            }
            if (gridLayoutParams != null) {
                View root = selectedItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "root");
                ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (rootLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) rootLayoutParams;
                }
                // The same rule as in SearchResultAdapter: the root's own params get a bottom
                // margin equal to their top margin.
                gridLayoutParams.bottomMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
            }
        } else if (selectedItemBinding.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) selectedItemBinding.getRoot().getLayoutParams()).bottomMargin = 0;
        }
    }
}
