/*
 * RecyclerView list adapter that shows one row per forecast day. DiffUtil treats two items as the
 * same row when their fxDate matches and as unchanged only when the whole items are equal, so new
 * temperatures for an existing day rebind that row rather than inserting a new one.
 * onCreateViewHolder inflates the row layout and builds its binding by looking up each child view.
 * onBindViewHolder fills in the day label, date, temperatures and a tinted SVG icon, and sets the
 * bottom margin of the last row.
 */
package app.location.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvono.weather.R;

import app.viewdata.FutureDayDetailViewData;
import androidx.viewbinding.ViewBindings;
import com.pixplicity.sharp.SetDrawableRunnable;
import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import com.pixplicity.sharp.SharpPicture;
import databinding.ForecastFutureRecycleItemBinding;
import helper.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import utils.SvgTintListener;

public final class FutureForecastAdapter extends ListAdapter {

    public FutureForecastAdapter() {
        // The diff runs in two steps: areItemsTheSame pairs old and new rows by date, then
        // areContentsTheSame decides whether a paired row has to be rebound.
        super(new DiffUtil.ItemCallback() {
            // false if items are different
            // true if they are the same
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                FutureDayDetailViewData left = (FutureDayDetailViewData) oldItem;
                FutureDayDetailViewData right = (FutureDayDetailViewData) newItem;
                // Relies on the item's equals; Intrinsics.areEqual also treats two nulls as equal.
                return Intrinsics.areEqual(left, right);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                FutureDayDetailViewData left = (FutureDayDetailViewData) oldItem;
                FutureDayDetailViewData right = (FutureDayDetailViewData) newItem;
                // Identity is the forecast date alone, so two items for the same day count as one
                // row even if every other field differs.
                return Intrinsics.areEqual(left.fxDate, right.fxDate);
            }
        });
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the row's views without looking them up
     * again.
     */
    public static final class FutureDayViewHolder extends RecyclerView.ViewHolder {
        public final ForecastFutureRecycleItemBinding binding;

        public FutureDayViewHolder(ForecastFutureRecycleItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are generated for it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forecast_future_recycle_item, parent, false);
        // id of the view that was looked up last, reported if it is missing
        int missingId = R.id.imageView2;
        // Children are looked up in a fixed order, and missingId moves ahead before each lookup,
        // so the exception names the first absent view; for example, if textViewDate is missing,
        // the chain stops with missingId = R.id.textViewDate.
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
        if (imageView2 != null) {
            missingId = R.id.imageViewForecastIcon;
            ImageView imageViewForecastIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewForecastIcon);
            if (imageViewForecastIcon != null) {
                missingId = R.id.textViewDate;
                TextView textViewDate = (TextView) ViewBindings.findChildViewById(view, R.id.textViewDate);
                if (textViewDate != null) {
                    missingId = R.id.textViewFutureDay;
                    TextView textViewFutureDay = (TextView) ViewBindings.findChildViewById(view, R.id.textViewFutureDay);
                    if (textViewFutureDay != null) {
                        missingId = R.id.textViewMaxTemp;
                        TextView textViewMaxTemp = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMaxTemp);
                        if (textViewMaxTemp != null) {
                            missingId = R.id.textViewMinTemp;
                            TextView textViewMinTemp = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMinTemp);
                            if (textViewMinTemp != null) {
                                // The root is cast to ConstraintLayout, so the row layout's root
                                // has to be one.
                                ForecastFutureRecycleItemBinding binding = new ForecastFutureRecycleItemBinding((ConstraintLayout) view, imageView2,
                                        imageViewForecastIcon, textViewDate, textViewFutureDay, textViewMaxTemp,
                                        textViewMinTemp);
                                return new FutureDayViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the failing id
        // readable in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        FutureDayViewHolder holder = (FutureDayViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is read from the current list at the position being bound.
        FutureDayDetailViewData detailData = (FutureDayDetailViewData) getCurrentList().get(index);
        Context context = holder.binding.root.getContext();

        DateTime date = detailData.fxDate;
        DateTime now = new DateTime();
        String dateLabel;

        DateUtils dateUtils = DateUtils.INSTANCE;

        // Label choice: the same calendar day as now gives the today string, the next day gives
        // tomorrow, and any other day gives a weekday name.
        if (dateUtils.isSameDay(now, date)) {
            dateLabel = context.getString(R.string.future_forecast_today);
        } else if (dateUtils.isSameDay(now.withMillis(now.getChronology().days().add(now.getMillis(), 1)), date)) {
            dateLabel = context.getString(R.string.future_forecast_tomorrow);
        } else {
            Intrinsics.checkNotNullParameter(date, "d");
            // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives a
            // 0-based index into weekdayNames; a Sunday reads entry 6.
            dateLabel = DateUtils.weekdayNames.get(date.getChronology().dayOfWeek().get(date.getMillis()) - 1);
        }
        Intrinsics.checkNotNullExpressionValue(dateLabel, "when {\n                J\u2026          }\n            }");
        holder.binding.textViewFutureDay
                .setText(dateLabel);

        holder.binding.textViewDate
                .setText(detailData.fxDate.toString("MM-dd"));
        holder.binding.textViewMaxTemp.setText(context.getString(R.string.temperature, detailData.tempMax));
        holder.binding.textViewMinTemp
                .setText(context.getString(R.string.temperature, detailData.tempMin));

        // The asset path comes from formatting the weather_svg_assets string with the day's icon
        // code.
        String iconPath = context.getString(R.string.weather_svg_assets, detailData.iconDay);
        Intrinsics.checkNotNullExpressionValue(iconPath, "context.getString(R.stri\u2026sets, detailData.iconDay)");
        AssetManager am = context.getAssets();

        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue resolvedAttr = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Resolves the theme's textColor attribute so the icon takes the same color as the text;
        // passing true resolves references down to the final value.
        theme.resolveAttribute(android.R.attr.textColor, resolvedAttr, true);
        int color = resolvedAttr.data;

        Intrinsics.checkNotNullExpressionValue(am, "am");
        ImageView target = holder.binding.imageViewForecastIcon;
        Intrinsics.checkNotNullExpressionValue(target, "imageViewForecastIcon");
        Integer tintColor = color;
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(iconPath, "svgFilePath");
        Intrinsics.checkNotNullParameter(target, "target");
        // The element listener has to be set before getSharpPicture builds the picture for the
        // tint to take effect.
        Sharp request = Sharp.loadAsset(am, iconPath);
        if (tintColor != null) {
            request.setOnElementListener(new SvgTintListener(tintColor));
        }
        // Prepares target for a picture-based drawable before one is assigned to it.
        SharpDrawable.prepareView(target);

        SharpPicture result = request.getSharpPicture();
        SharpDrawable drawable = new SharpDrawable(result.getPicture());

        // Views may only be changed on the main thread, so off that thread the assignment is
        // posted to the view's message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setImageDrawable(drawable);
        } else {
            target.post(new SetDrawableRunnable(request, target, drawable));
        }


        // Only the last row gets a bottom margin equal to its own top margin, so the list ends
        // with the same spacing it starts with; a recycled row that is no longer last gets 0 back.
        if (index == getItemCount() - 1) { // 当前列表中的最后一项
            // 给此项设置margin-bottom
            Object layoutParams = holder.binding.root.getLayoutParams();
            // The margin is written only when the row has GridLayoutManager params, so other
            // layout params leave the last row as it is.
            GridLayoutManager.LayoutParams holderLayoutParams = layoutParams instanceof GridLayoutManager.LayoutParams
                    ? (GridLayoutManager.LayoutParams) layoutParams : null;
            if (holderLayoutParams != null) {
                View root = holder.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                Object rootLayoutParams = root.getLayoutParams();
                ViewGroup.MarginLayoutParams marginRootLayoutParams
                        = rootLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) rootLayoutParams : null;
                // The top margin is copied to the bottom, so a 12px top margin gives a 12px bottom
                // margin; params that are not margin params give 0.
                holderLayoutParams.bottomMargin = marginRootLayoutParams != null ? marginRootLayoutParams.topMargin : 0;
            }
        } else if (holder.binding.root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) holder.binding.root.getLayoutParams()).bottomMargin = 0;
        }
    }
}
