/*
 * One click listener class serves two roles in SelectedResultAdapter rows: the remove button and
 * the whole row. The constructor that builds it picks the role. Both roles read the holder's
 * adapter position at click time, fetch that item from the adapter and pass it to the adapter's
 * listener. While the adapter is editing, row taps are dropped, so only the remove button acts.
 */
package app.location.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewdata.LocationSelectedItemViewData;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // 0: remove button click, 1: item click
    public final int kind;
    public final SelectedResultAdapter.SelectedViewHolder holder;

    /**
     * The argument order (holder, adapter) selects kind 0, the remove role;
     * SelectedResultAdapter.onCreateViewHolder attaches this one to imageViewRemove.
     */
    public ItemClickListener(SelectedResultAdapter.SelectedViewHolder holder, SelectedResultAdapter adapter) {
        this.kind = 0;
        this.holder = holder;
        this.adapter = adapter;
    }


    /**
     * The argument order (adapter, holder) selects kind 1, the row-tap role, which is attached to
     * the row's root view.
     */
    public ItemClickListener(SelectedResultAdapter adapter, SelectedResultAdapter.SelectedViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
    }


    public final SelectedResultAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RecyclerView.ViewHolder holder = this.holder;
                SelectedResultAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // NO_POSITION means the holder has no adapter position, for example during
                // removal, so the click is ignored.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The position is read when the click happens rather than stored at bind time,
                    // so it follows rows that submitList has moved.
                    LocationSelectedItemViewData item = (LocationSelectedItemViewData) adapter.getItem(position);
                    SelectedResultAdapter.SelectedItemListener selectedItemListener = adapter.listener;
                    // A null listener turns the click into a no-op.
                    if (selectedItemListener != null) {
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        selectedItemListener.onItemRemove(item);
                        break;
                    }
                }
                break;
            }
            default: {
                SelectedResultAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The editing flag is read live, so the rule takes effect on the very next tap
                // even before the rows are rebound.
                if (!adapter.editing) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        LocationSelectedItemViewData item = (LocationSelectedItemViewData) adapter.getItem(position);
                        SelectedResultAdapter.SelectedItemListener selectedItemListener = adapter.listener;
                        if (selectedItemListener != null) {
                            Intrinsics.checkNotNullExpressionValue(item, "item");
                            selectedItemListener.onItemSelect(item);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
