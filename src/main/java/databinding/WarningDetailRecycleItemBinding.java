/*
 * Holds the views of one warning_detail_recycle_item row: publish time, title and content. The
 * constructor stores the given references in final fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout warning_detail_recycle_item. */
public final class WarningDetailRecycleItemBinding {
    /**
     * Private, and read through getRoot().
     */
    private final LinearLayout root;
    public final TextView textViewPubTime;
    public final TextView textViewWarningContent;
    public final TextView textViewWarningTitle;

    /**
     * The constructor does no null checks. The argument order differs from the field order, so
     * callers must pass content before title.
     */
    public WarningDetailRecycleItemBinding(LinearLayout root, TextView textViewPubTime,
                                           TextView textViewWarningContent, TextView textViewWarningTitle) {
        this.root = root;
        this.textViewPubTime = textViewPubTime;
        this.textViewWarningContent = textViewWarningContent;
        this.textViewWarningTitle = textViewWarningTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
