/*
 * Holds the views of one fragment_warning_detail_dialog layout. The constructor stores the given
 * references in final fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_warning_detail_dialog. */
public final class FragmentWarningDetailDialogBinding {
    /**
     * Unlike most bindings here, root is private and read through getRoot().
     */
    private final LinearLayout root;
    public final ImageView imageViewBack;
    public final RecyclerView recycleViewWarning;
    public final TextView textViewWarningDialogTitle;

    /**
     * The constructor does no null checks. Each argument is stored as given.
     */
    public FragmentWarningDetailDialogBinding(LinearLayout root, ImageView imageViewBack,
                                              RecyclerView recycleViewWarning, TextView textViewWarningDialogTitle) {
        this.root = root;
        this.imageViewBack = imageViewBack;
        this.recycleViewWarning = recycleViewWarning;
        this.textViewWarningDialogTitle = textViewWarningDialogTitle;
    }

    /**
     * Returns the same LinearLayout passed to the constructor.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
