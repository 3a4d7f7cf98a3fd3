/*
 * Search-box listener that waits for typing to pause before searching and searches at once on
 * submit.
 */
package app.location.ui;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LocationDialogFragment fragment;
    public final long delayMillis;

    @Override
    public boolean onQueryTextChange(String searchKey) {
        if (searchKey == null) {
            return true;
        }
        // A null token clears every pending callback and message on the handler, so only the last
        // key typed within delayMillis triggers a search; with a 300 ms delay, three letters typed
        // 100 ms apart run one search.
        this.fragment.handler.removeCallbacksAndMessages(null);
        LocationDialogFragment fragment = this.fragment;
        fragment.handler.postDelayed(
                new DeferredAction(fragment, searchKey),
                this.delayMillis
        );
        return true;
    }

    public SearchQueryListener(LocationDialogFragment fragment, long delayMillis) {
        this.fragment = fragment;
        this.delayMillis = delayMillis;
    }

    @Override
    public boolean onQueryTextSubmit(String searchKey) {
        // A null query is ignored but still reported as handled.
        if (searchKey == null) {
            return true;
        }
        LocationDialogFragment.searchLocation(this.fragment, searchKey);
        return true;
    }
}
