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

import com.galvono.weather.R;

import java.util.ArrayList;

import app.viewdata.LocationSelectedItemViewData;
import binding.SelectedItemBinding;
import checks.Checks;
import common.ViewUtils;
import svg.AssetSvgRequest;
import svg.SetDrawableTask;
import svg.SvgDrawable;
import svg.SvgRequest;
import svg.SvgResult;
import tint.ColorTint;
import util.ArrayUtils;
import util.CollectionUtils;

/**
 * Saved locations list. editing controls whether the remove buttons show, and rows are matched by
 * id.
 */
public final class SelectedResultAdapter extends ListAdapter {
    public boolean editing;
    public final SelectedItemListener listener;

    public interface SelectedItemListener {
        void onItemRemove(LocationSelectedItemViewData locationSelectedItemViewData);

        void onItemSelect(LocationSelectedItemViewData locationSelectedItemViewData);
    }


    public static final class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final SelectedItemBinding binding;

        public SelectedViewHolder(SelectedItemBinding selectedItemBinding) {
            super(selectedItemBinding.getRoot());
            this.binding = selectedItemBinding;
        }
    }

    public SelectedResultAdapter(SelectedItemListener selectedItemListener) {
        super(new DiffUtil.ItemCallback<LocationSelectedItemViewData>() {
            public boolean areContentsTheSame(LocationSelectedItemViewData data, LocationSelectedItemViewData data2) {
                return Checks.areEqual(data, data2);
            }

            public boolean areItemsTheSame(LocationSelectedItemViewData data, LocationSelectedItemViewData data2) {
                return data.id == data2.id;
            }
        });
        this.listener = selectedItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_selected_location_recycle_item, parent, false);
        int id = R.id.imageViewAutoLocated;
        ImageView imageView = (ImageView) ViewUtils.requireViewById(inflate, R.id.imageViewAutoLocated);
        if (imageView != null) {
            id = R.id.imageViewRemove;
            ImageView imageView2 = (ImageView) ViewUtils.requireViewById(inflate, R.id.imageViewRemove);
            if (imageView2 != null) {
                id = R.id.textViewLocationName;
                TextView textView = (TextView) ViewUtils.requireViewById(inflate, R.id.textViewLocationName);
                if (textView != null) {
                    final SelectedItemBinding selectedItemBinding = new SelectedItemBinding((LinearLayout) inflate, imageView, imageView2, textView);
                    final SelectedViewHolder selectedViewHolder = new SelectedViewHolder(selectedItemBinding);
                    Context context = selectedItemBinding.getRoot().getContext();
                    Checks.checkNotNullExpressionValue(context, "context");
                    Checks.checkNotNullParameter(context, "context");
                    // Tint the auto-located icon with the theme's text color
                    TypedValue value = new TypedValue();
                    // The resolved attribute data is used directly as a color; the icon is tinted
                    // to it.
                    context.getTheme().resolveAttribute(android.R.attr.textColor, value, true);
                    int textColor = value.data;
                    String svgPath = context.getString(R.string.location_svg_assets);
                    Checks.checkNotNullExpressionValue(svgPath, "context.getString(R.string.location_svg_assets)");
                    AssetManager assets = context.getAssets();
                    Checks.checkNotNullExpressionValue(assets, "am");
                    ImageView imageViewAutoLocated = (ImageView) selectedItemBinding.imageViewAutoLocated;
                    Checks.checkNotNullExpressionValue(imageViewAutoLocated, "imageViewAutoLocated");
                    Integer tint = textColor;
                    Checks.checkNotNullParameter(assets, "am");
                    Checks.checkNotNullParameter(svgPath, "svgFilePath");
                    Checks.checkNotNullParameter(imageViewAutoLocated, "target");
                    String tag = SvgRequest.TAG;
                    SvgRequest request = new AssetSvgRequest(assets, svgPath);
                    if (tint != null) {
                        request.tint = new ColorTint(tint);
                    }
                    // The SVG is loaded synchronously while the holder is being created; the
                    // drawable is set directly on the main thread and posted to the view
                    // otherwise.
                    SvgDrawable.prepare(imageViewAutoLocated);
                    SvgResult result = request.load();
                    SvgDrawable drawable = new SvgDrawable(result.svg);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        imageViewAutoLocated.setImageDrawable(drawable);
                    } else {
                        imageViewAutoLocated.post(new SetDrawableTask(request, imageViewAutoLocated, drawable));
                    }
                    ((ImageView) selectedItemBinding.imageViewRemove).setOnClickListener(new ItemClickListener(selectedViewHolder, this));
                    selectedItemBinding.getRoot().setOnClickListener(new ItemClickListener(this, selectedViewHolder));
                    return selectedViewHolder;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        Checks.checkNotNullParameter(viewHolder, "holder");
        LocationSelectedItemViewData item = (LocationSelectedItemViewData) getItem(position);
        SelectedItemBinding selectedItemBinding = viewHolder.binding;
        // Flipping editing only affects rows bound afterwards, so the list must be rebound for the
        // change to show.
        if (this.editing) {
            ((ImageView) selectedItemBinding.imageViewRemove).setVisibility(0);
        } else {
            ((ImageView) selectedItemBinding.imageViewRemove).setVisibility(8);
        }
        String n;
        // An auto-located entry shows only its name and adm2 and falls back to a default string
        // when both are empty. A manual entry adds adm1 and can end up blank.
        if (item.autoLocated) {
            ArrayList<String> parts = new ArrayList<>();
            for (Object part : ArrayUtils.listOf(new String[]{item.name, item.adm2})) {
                if (((String) part).length() > 0) {
                    parts.add((String) part);
                }
            }
            n = CollectionUtils.joinToString(parts, "-", null, null, 0, null, null, 62);
            if (n.length() == 0) {
                n = viewHolder.itemView.getContext().getString(R.string.weather_location_selected_empty_default);
                Checks.checkNotNullExpressionValue(n, "holder.itemView.context.…n_selected_empty_default)");
            }
        } else {
            ArrayList<String> parts = new ArrayList<>();
            for (Object part : ArrayUtils.listOf(new String[]{item.name, item.adm2, item.adm1})) {
                if (((String) part).length() > 0) {
                    parts.add((String) part);
                }
            }
            n = CollectionUtils.joinToString(parts, "-", null, null, 0, null, null, 62);
        }
        TextView textView = (TextView) selectedItemBinding.textViewLocationName;
        textView.setText(n);
        ImageView imageView = (ImageView) selectedItemBinding.imageViewAutoLocated;
        imageView.setVisibility(item.autoLocated ? 0 : 8);
        // Gives the last row the same bottom margin as its top, as in the search list.
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams layoutParams = selectedItemBinding.getRoot().getLayoutParams();
            GridLayoutManager.LayoutParams gridLayoutParams = null;
            if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                gridLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
            }
            if (gridLayoutParams != null) {
                View root = selectedItemBinding.getRoot();
                Checks.checkNotNullExpressionValue(root, "root");
                ViewGroup.LayoutParams layoutParams2 = root.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                gridLayoutParams.bottomMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
            }
        }
    }
}
