/*
 * Shows one row per hourly forecast: the hour, a weather icon drawn from an SVG asset and tinted
 * with the theme's text color, the wind direction and level, and a temperature view. The caller
 * sets maxValue and minValue, and they must both be set before any row binds, because each bind
 * passes them to the temperature view through requireNonNull. onCreateViewHolder inflates the row
 * and looks up its views once. onBindViewHolder fills them from the item at that position and its
 * two neighbours.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvono.weather.R;
import com.galvono.weatherbase.ui.RecentHourTempView;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import app.viewdata.HourlyDetailViewData;
import androidx.viewbinding.ViewBindings;
import com.pixplicity.sharp.SetDrawableRunnable;
import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import com.pixplicity.sharp.SharpPicture;
import databinding.ForecastRecentHourRecycleItemBinding;
import utils.SvgTintListener;

/**
 * 24小时的Adapter
 */
public final class HourlyForecastAdapter extends
        ListAdapter<HourlyDetailViewData, HourlyForecastAdapter.HourViewHolder> {

    /**
     * 最大值。
     */
    public Integer maxValue = null;

    /**
     * 最小值。
     */
    public Integer minValue = null;

    /**
     * 小时天气ViewHolder。
     */
    public static final class HourViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views found once in onCreateViewHolder, so binding a recycled row does no further
         * lookups.
         */
        public final ForecastRecentHourRecycleItemBinding binding;

        public HourViewHolder(@NotNull ForecastRecentHourRecycleItemBinding binding) {
            // The binding's root view becomes this holder's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }


    /**
     * 构造器。
     */
    public HourlyForecastAdapter() {
        // Items are matched by forecast time, and their contents are then compared by whole-object
        // equality.
        super(new DiffUtil.ItemCallback<HourlyDetailViewData>() {
            @Override
            public boolean areItemsTheSame(HourlyDetailViewData oldItem, HourlyDetailViewData newItem) {
                return Objects.equals(oldItem.fxTime, newItem.fxTime);
            }

            @Override
            public boolean areContentsTheSame(HourlyDetailViewData oldItem, HourlyDetailViewData newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }


    @Override
    public void onBindViewHolder(HourViewHolder holder, int position) {
        HourlyDetailViewData viewData = getCurrentList().get(position);
        // At position 0 there is no earlier hour, so previous stays null; on the last row next is
        // null in the same way.
        HourlyDetailViewData previous = position - 1 >= 0 ? getItem(position - 1) : null;
        HourlyDetailViewData next = position + 1 < getItemCount() ? getItem(position + 1) : null;
        Context context = holder.itemView.getContext();
        ForecastRecentHourRecycleItemBinding binding = holder.binding;
        binding.textViewHour.setText(viewData.fxTime.toString("HH:mm"));

        //主题中的文字颜色
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a theme reference is followed to its final value, and data is
        // read as a color int. That color tints the icon and paints the temperature view.
        context.getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true);
        int textColor = typedValue.data;

        //设置图片
        String svg = context.getString(R.string.weather_svg_assets, viewData.icon);
        // The asset path comes from a string resource formatted with the item's icon code.
        AssetManager am = context.getAssets();
        ImageView imageViewCurrent = binding.imageViewHourIcon;
        Sharp request = Sharp.loadAsset(am, svg);
        // The tint listener is set before getSharpPicture reads the SVG, so it can act on the
        // elements as they are parsed.
        request.setOnElementListener(new SvgTintListener(textColor));
        SharpDrawable.prepareView(imageViewCurrent);
        SharpPicture result = request.getSharpPicture();
        SharpDrawable drawable = new SharpDrawable(result.getPicture());
        //主线程中直接设置，否则post到View上设置
        if (Looper.myLooper() == Looper.getMainLooper()) {
            imageViewCurrent.setImageDrawable(drawable);
        } else {
            // Android views may only be changed on the main thread, so off it the drawable is
            // handed to a runnable queued on the view itself.
            imageViewCurrent.post(new SetDrawableRunnable(request, imageViewCurrent, drawable));
        }

        //风向和风力
        binding.textViewWinDirection.setText(viewData.windDir);
        // The wind scale is placed into a formatted string resource, not shown as a bare number.
        binding.textViewWindLevel.setText(context.getString(R.string.forecast_wind_strength, viewData.windScale));

        //设置温度。
        binding.viewHourTemp.setMinValue(Objects.requireNonNull(minValue));
        // minValue and maxValue are shared by all rows, so every row's temperature is placed
        // against the same range.
        binding.viewHourTemp.setMaxValue(Objects.requireNonNull(maxValue));
        binding.viewHourTemp.setValue(viewData.temp);
        // The temperature is turned into text and put into the temperature string resource, so a
        // temp of 23 becomes that resource's pattern filled with "23".
        String showValue = context.getString(R.string.temperature, String.valueOf(viewData.temp));
        binding.viewHourTemp.setShowValue(showValue);
        binding.viewHourTemp.setPreValue(previous == null ? null : previous.temp);
        // The neighbours' temperatures go to the view as well; at either end of the list the
        // missing side is passed as null.
        binding.viewHourTemp.setNextValue(next == null ? null : next.temp);
        binding.viewHourTemp.setPaintColor(textColor);
    }

    @NonNull
    @NotNull
    @Override
    public HourViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forecast_recent_hour_recycle_item, parent, false);

        // missingId always holds the id being looked up next, so when a lookup returns null it
        // names that view.
        int missingId = R.id.imageViewHourIcon;
        ImageView imageViewHourIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewHourIcon);
        if (imageViewHourIcon != null) {
            missingId = R.id.textViewHour;
            TextView textViewHour = (TextView) ViewBindings.findChildViewById(view, R.id.textViewHour);
            if (textViewHour != null) {
                missingId = R.id.textViewWinDirection;
                TextView textViewWinDirection = (TextView) ViewBindings.findChildViewById(view, R.id.textViewWinDirection);
                if (textViewWinDirection != null) {
                    missingId = R.id.textViewWindLevel;
                    TextView textViewWindLevel = (TextView) ViewBindings.findChildViewById(view, R.id.textViewWindLevel);
                    if (textViewWindLevel != null) {
                        missingId = R.id.viewHourTemp;
                        RecentHourTempView viewHourTemp = (RecentHourTempView) ViewBindings.findChildViewById(view, R.id.viewHourTemp);
                        if (viewHourTemp != null) {
                            // The layout root is cast to ConstraintLayout, and a different root
                            // type would throw ClassCastException here.
                            ForecastRecentHourRecycleItemBinding binding = new ForecastRecentHourRecycleItemBinding(
                                    (ConstraintLayout) view, imageViewHourIcon, textViewHour,
                                    textViewWinDirection, textViewWindLevel, viewHourTemp);
                            return new HourViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the exception names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
