/*
 * Holds the views of one location_selected_location_recycle_item row: the name, a marker image for
 * the auto-located entry and a remove button. The constructor stores the given references in final
 * fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout location_selected_location_recycle_item. */
public final class LocationSelectedLocationRecycleItemBinding {
    /**
     * Private, and read through getRoot(), unlike the public root fields of the other bindings.
     */
    private final LinearLayout root;
    public final ImageView imageViewAutoLocated;
    public final ImageView imageViewRemove;
    public final TextView textViewLocationName;

    /**
     * The constructor does no null checks. Each argument is stored as given.
     */
    public LocationSelectedLocationRecycleItemBinding(LinearLayout root, ImageView imageViewAutoLocated,
                                                      ImageView imageViewRemove, TextView textViewLocationName) {
        this.root = root;
        this.imageViewAutoLocated = imageViewAutoLocated;
        this.imageViewRemove = imageViewRemove;
        this.textViewLocationName = textViewLocationName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
