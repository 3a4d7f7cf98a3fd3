/*
 * Holds the views of one forecast_recent_hour layout, including the RecyclerView that shows the
 * hourly list. The constructor stores the given references in final fields. FragmentWeatherBinding
 * holds one instance as forecastRecentHour.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written view binding for the layout forecast_recent_hour. */
public final class ForecastRecentHourBinding {
    public final ConstraintLayout root;
    public final Guideline guideline2;
    public final RecyclerView recyclerViewRecentHour;
    public final TextView textViewRecentHourLable;

    /**
     * The constructor does no null checks. Each argument is stored as given.
     */
    public ForecastRecentHourBinding(ConstraintLayout root, Guideline guideline2, RecyclerView recyclerViewRecentHour, TextView textViewRecentHourLable) {
        this.root = root;
        this.guideline2 = guideline2;
        this.recyclerViewRecentHour = recyclerViewRecentHour;
        this.textViewRecentHourLable = textViewRecentHourLable;
    }
}
