/*
 * Holds the two views of one location_search_result_recycle_item row, the root and the name text,
 * in final public fields set once by the constructor.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout location_search_result_recycle_item. */
public final class LocationSearchResultRecycleItemBinding {
    public final ConstraintLayout root;
    public final TextView textViewLocationName;

    /**
     * Each argument is stored as given, and null is not checked.
     */
    public LocationSearchResultRecycleItemBinding(ConstraintLayout root, TextView textViewLocationName) {
        this.root = root;
        this.textViewLocationName = textViewLocationName;
    }
}
