/*
 * Click listener shared by two dialogs: the constructor used fixes kind and the dialog kept in
 * owner, and onClick switches on kind to cast owner back to that dialog type and dismiss it.
 */
package app.location.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseDialogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for a LocationDialogFragment owner, 1 for a
     * WarningDetailDialog owner.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses the location dialog only when it is cancelable; any other kind dismisses the
        // warning dialog unconditionally.
        switch (this.kind) {
            case 0: {
                LocationDialogFragment fragment = (LocationDialogFragment) this.owner;
                // this$0: LocationDialogFragment
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isCancelable()) {
                    fragment.dismiss();
                    return;
                }
                return;
            }
            // Any kind other than 0 lands here, so owner must be a WarningDetailDialog or the cast
            // throws ClassCastException.
            default: {
                WarningDetailDialog fragment = (WarningDetailDialog) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
            }
        }
    }

    public CloseDialogClickListener(LocationDialogFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public CloseDialogClickListener(WarningDetailDialog fragment) {
        this.kind = 1;
        this.owner = fragment;
    }
}
