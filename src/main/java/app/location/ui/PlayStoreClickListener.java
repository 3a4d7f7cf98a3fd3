package app.location.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.galvono.weatherbase.ui.WeatherFragment;

import java.util.List;

public final class PlayStoreClickListener implements DialogInterface.OnClickListener {


    public final Context context;

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int index) {
        Context context = this.context;
        List<String> activeWarningStatuses = WeatherFragment.activeWarningStatuses;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri marketUri = Uri.parse("market://details?id="
                + context.getApplicationContext().getPackageName());
        intent.setData(marketUri);
        // The application context is not an Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK
        // to start from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    public PlayStoreClickListener(Context context) {
        this.context = context;
    }
}
