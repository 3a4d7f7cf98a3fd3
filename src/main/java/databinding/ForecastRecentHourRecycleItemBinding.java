/*
 * Holds the views of one forecast_recent_hour_recycle_item row, including this program's own
 * RecentHourTempView. The constructor stores the given references in final fields, so one instance
 * belongs to one row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galvono.weatherbase.ui.RecentHourTempView;

/** Hand-written view binding for the layout forecast_recent_hour_recycle_item. */
public final class ForecastRecentHourRecycleItemBinding {
    public final ConstraintLayout root;
    public final ImageView imageViewHourIcon;
    public final TextView textViewHour;
    public final TextView textViewWinDirection;
    public final TextView textViewWindLevel;
    /**
     * Unlike the other fields, this is a custom view from com.galvono.weatherbase.ui rather than a
     * platform widget.
     */
    public final RecentHourTempView viewHourTemp;

    /**
     * The constructor does no null checks. The six arguments map one to one onto the fields of the
     * same names.
     */
    public ForecastRecentHourRecycleItemBinding(ConstraintLayout root, ImageView imageViewHourIcon, TextView textViewHour, TextView textViewWinDirection, TextView textViewWindLevel, RecentHourTempView viewHourTemp) {
        this.root = root;
        this.imageViewHourIcon = imageViewHourIcon;
        this.textViewHour = textViewHour;
        this.textViewWinDirection = textViewWinDirection;
        this.textViewWindLevel = textViewWindLevel;
        this.viewHourTemp = viewHourTemp;
    }
}
