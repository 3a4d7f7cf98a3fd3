/*
 * Holds the views of one forecast_main layout in final public fields. The constructor only stores
 * what it is given, and it is the only place these fields are set. FragmentWeatherBinding holds
 * one instance of it as forcastMain.
 */
package databinding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Hand-written view binding for the layout forecast_main. */
public final class ForecastMainBinding {
    public final ConstraintLayout root;
    /**
     * A second ConstraintLayout, separate from root. Nothing here requires the two to be the same
     * view or different views.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView imageViewWarning;
    /**
     * Stored like the other views even though a Space draws nothing.
     */
    public final Space space;
    public final TextView textViewAqi;
    public final TextView textViewMinMaxTemp;
    public final TextView textViewTemp;
    public final TextView textViewTempLabel;
    public final TextView textViewUpdateTime;
    public final TextView textViewWeatherIndex;
    public final TextView textViewWeatherWord;

    /**
     * The constructor does no null checks. The eleven arguments map one to one onto the fields of
     * the same names.
     */
    public ForecastMainBinding(ConstraintLayout root, ConstraintLayout constraintLayout, ImageView imageViewWarning, Space space, TextView textViewAqi, TextView textViewMinMaxTemp, TextView textViewTemp, TextView textViewTempLabel, TextView textViewUpdateTime, TextView textViewWeatherIndex, TextView textViewWeatherWord) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.imageViewWarning = imageViewWarning;
        this.space = space;
        this.textViewAqi = textViewAqi;
        this.textViewMinMaxTemp = textViewMinMaxTemp;
        this.textViewTemp = textViewTemp;
        this.textViewTempLabel = textViewTempLabel;
        this.textViewUpdateTime = textViewUpdateTime;
        this.textViewWeatherIndex = textViewWeatherIndex;
        this.textViewWeatherWord = textViewWeatherWord;
    }
}
