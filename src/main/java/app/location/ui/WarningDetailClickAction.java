/*
 * Opens a warning detail dialog when clicked. The dialog gets the location name shown in the
 * binding's location text view and the warnings list currently held by the fragment's warnings
 * LiveData. Nothing is fetched: the click shows only what the LiveData already has.
 */
package app.location.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.galvono.weatherbase.ui.WeatherFragment;

import databinding.FragmentWeatherBinding;
import app.weather.entity.WeatherWarningEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WarningDetailClickAction extends Lambda implements Function1 {
    public final WeatherFragment fragment;
    public final FragmentWeatherBinding binding;

    public WarningDetailClickAction(WeatherFragment fragment, FragmentWeatherBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        LiveData<List<WeatherWarningEntity>> liveData = this.fragment.warningsLiveData;
        // The fragment must set this property before any click, or the click throws an
        // UninitializedPropertyAccessException.
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warningsLiveData");
            throw null;
        }
        List<WeatherWarningEntity> list = liveData.getValue();
        // A LiveData that has no value yet returns null, and then the click opens nothing.
        if (list != null) {
            new WarningDetailDialog(this.binding.textViewLocation.getText().toString(), list).show(this.fragment.getParentFragmentManager(), "warningDetailDialog");
        }
        return Unit.INSTANCE;
    }
}
