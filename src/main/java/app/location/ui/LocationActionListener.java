package app.location.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.galvono.weather.R;

import app.viewdata.LocationSelectedItemViewData;
import base.Pair;
import checks.Checks;
import util.BundleUtils;

/**
 * Handles taps on saved locations: selecting one reports a location change, removing one asks for
 * confirmation first.
 */
public final class LocationActionListener implements SelectedResultAdapter.SelectedItemListener {
    public final LocationDialogFragment fragment; // this$0

    @Override
    public void onItemSelect(LocationSelectedItemViewData item) {
        Bundle bundle = BundleUtils.bundleOf(
                new Pair<>("locationId", item.id),
                new Pair<>("name", item.name),
                new Pair<>("autoLocated", item.autoLocated)
        );

        fragment.r()
                .e0("changeLocation", bundle);
        fragment.n0(false, false);
    }

    @Override
    public void onItemRemove(LocationSelectedItemViewData item) {
        SelectedResultAdapter adapter = fragment.selectedResultAdapter;
        if (adapter == null) {
            Checks.throwUninitializedProperty("selectedResultAdapter");
            throw null;
        }
        // The last saved location cannot be removed; a toast is shown and no dialog opens.
        if (adapter.getItemCount() <= 1) {
            Context context = fragment.b0();
            String msg = fragment.A(R.string.weather_location_remove_at_least_one_location);
            Checks.checkNotNullExpressionValue(msg, "getString(R.string.weath\u2026ve_at_least_one_location)");

            Toast.makeText(
                    context.getApplicationContext(),
                    msg,
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // The confirm action is wired to the negative button and cancel to the positive one; keep
        // the listener on the confirm label.
        new AlertDialog.Builder(fragment.b0(), R.style.Dialog_ConfirmCancel)
                .setTitle(fragment.A(R.string.weather_location_remove_dialog_title))
                .setMessage(fragment.A(R.string.weather_location_remove_dialog_message))
                .setNegativeButton(
                        fragment.A(R.string.dialog_confirm),
                        new RemoveLocationListener(fragment, item)
                )
                .setPositiveButton(fragment.A(R.string.dialog_cancel), null)
                .show();
    }

    public LocationActionListener(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
