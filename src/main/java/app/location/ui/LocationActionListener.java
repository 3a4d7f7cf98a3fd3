/*
 * Handles taps on the saved-location list of the location dialog. Selecting a location sends it to
 * the parent fragment manager under the changeLocation key and closes the dialog. Removing a
 * location is refused while only one is listed; otherwise a confirmation dialog is shown, and
 * RemoveLocationListener does the actual removal.
 */
package app.location.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import com.galvono.weather.R;

import app.viewdata.LocationSelectedItemViewData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LocationActionListener implements SelectedResultAdapter.SelectedItemListener {
    public final LocationDialogFragment fragment;

    @Override
    public void onItemSelect(LocationSelectedItemViewData item) {
        // The parent reads these keys; ReportSavedLocationCoroutine sends the same three keys for
        // a newly saved location.
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("locationId", item.id),
                new Pair<>("name", item.name),
                new Pair<>("autoLocated", item.autoLocated)
        );

        fragment.getParentFragmentManager()
                .setFragmentResult("changeLocation", bundle);
        fragment.dismiss();
    }

    @Override
    public void onItemRemove(LocationSelectedItemViewData item) {
        SelectedResultAdapter adapter = fragment.selectedResultAdapter;
        // A null adapter throws the uninitialized-property exception here rather than a
        // NullPointerException later.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedResultAdapter");
            throw null;
        }
        // With one item or none, removal is refused so that at least one location stays listed.
        if (adapter.getItemCount() <= 1) {
            Context context = fragment.requireContext();
            String msg = fragment.getString(R.string.weather_location_remove_at_least_one_location);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.weath\u2026ve_at_least_one_location)");

            Toast.makeText(
                    context.getApplicationContext(),
                    msg,
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Confirm is on the negative button and cancel on the positive one, so only the negative
        // button runs the removal; cancel has no listener and only closes the dialog.
        new AlertDialog.Builder(fragment.requireContext(), R.style.Dialog_ConfirmCancel)
                .setTitle(fragment.getString(R.string.weather_location_remove_dialog_title))
                .setMessage(fragment.getString(R.string.weather_location_remove_dialog_message))
                .setNegativeButton(
                        fragment.getString(R.string.dialog_confirm),
                        new RemoveLocationListener(fragment, item)
                )
                .setPositiveButton(fragment.getString(R.string.dialog_cancel), null)
                .show();
    }

    public LocationActionListener(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
