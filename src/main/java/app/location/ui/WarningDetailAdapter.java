/*
 * Shows weather warnings as a list, where each row has a title, a formatted publish time and the
 * warning text. onCreateViewHolder inflates the row and checks that its three text views exist.
 * onBindViewHolder fills them and sets the row's bottom margin by its position. Diffing treats two
 * entries as the same item only when they are equal as whole objects, and their contents as the
 * same when their ids match.
 */
package app.location.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvono.weather.R;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import app.viewdata.WarningDetailItemViewData;
import databinding.WarningDetailRecycleItemBinding;

/**
 * 关于预警的数据。
 */
public final class WarningDetailAdapter extends
        ListAdapter<WarningDetailItemViewData, WarningDetailAdapter.WarningViewHolder> {

    /**
     * 关于预警的ViewHolder。
     */
    public static final class WarningViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item's views: publish time, content and title.
         */
        public final WarningDetailRecycleItemBinding binding;

        /**
         * 构造器。
         *
         * @param binding binding。
         */
        public WarningViewHolder(@NotNull WarningDetailRecycleItemBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(WarningViewHolder holder, int position) {
        // Only the last row gets a bottom margin equal to its own top margin; a recycled row that
        // is no longer last gets 0 back.
        WarningDetailItemViewData viewData = getCurrentList().get(position);
        // The row's context resolves the publish-time string resource.
        Context context = holder.itemView.getContext();

        WarningDetailRecycleItemBinding binding = holder.binding;

        // Joda pattern with a 24-hour clock and seconds, placed into the warning_pub_time resource
        // on the next lines.
        String pubTime = viewData.pubTime.toString("yyyy-MM-dd HH:mm:ss");
        binding.textViewWarningTitle.setText(viewData.title);
        binding.textViewPubTime.setText(context.getString(R.string.warning_pub_time, pubTime));
        binding.textViewWarningContent.setText(viewData.content);

        //最后一项的下边距与上边距相同
        if (position == getItemCount() - 1) {
            // Stays 0 when the root's params are not margin params, and in that case the last row
            // gets no bottom margin.
            int topMargin = 0;

            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            GridLayoutManager.LayoutParams gridLayoutParams =
                    layoutParams instanceof GridLayoutManager.LayoutParams ? ((GridLayoutManager.LayoutParams) layoutParams) : null;
            // Only GridLayoutManager params are changed; a different layout manager leaves the
            // last row's margin as it is. All other rows fall to the else branch, which clears the
            // bottom margin if the params carry margins.
            if (gridLayoutParams != null) {
                ViewGroup.LayoutParams rootLayoutParams = binding.getRoot().getLayoutParams();
                // This reads the same params object again. GridLayoutManager.LayoutParams is a
                // MarginLayoutParams, so the topMargin is always read here.
                topMargin = (rootLayoutParams instanceof ViewGroup.MarginLayoutParams)
                        ? ((ViewGroup.MarginLayoutParams) rootLayoutParams).topMargin : 0;
                // For example, a top margin of 12px gives the last row a 12px bottom margin as
                // well.
                gridLayoutParams.bottomMargin = topMargin;
            }
        } else if (binding.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams()).bottomMargin = 0;
        }
    }

    @NonNull
    @NotNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.warning_detail_recycle_item, parent, false);

        // missingId holds the id being looked up next, so the exception below names the first view
        // not found.
        int missingId = R.id.textViewPubTime;
        TextView textViewPubTime = (TextView) ViewBindings.findChildViewById(view, R.id.textViewPubTime);
        if (textViewPubTime != null) {
            missingId = R.id.textViewWarningContent;
            TextView textViewWarningContent = (TextView) ViewBindings.findChildViewById(view, R.id.textViewWarningContent);
            if (textViewWarningContent != null) {
                missingId = R.id.textViewWarningTitle;
                TextView textViewWarningTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewWarningTitle);
                if (textViewWarningTitle != null) {
                    // The arguments follow the layout's ids: publish time, content, title.
                    WarningDetailRecycleItemBinding binding = new WarningDetailRecycleItemBinding((LinearLayout) view,
                            textViewPubTime, textViewWarningContent, textViewWarningTitle);
                    // The root is cast to LinearLayout, and any other root type throws
                    // ClassCastException.
                    return new WarningViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 创建{@link WarningDetailAdapter}
     */
    public WarningDetailAdapter() {
        super(new DiffUtil.ItemCallback<WarningDetailItemViewData>() {
            @Override
            public boolean areItemsTheSame(WarningDetailItemViewData oldItem, WarningDetailItemViewData newItem) {
                // Matching items by whole-object equality means an entry whose fields changed is
                // handled as a removal plus an insertion.
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(WarningDetailItemViewData oldItem, WarningDetailItemViewData newItem) {
                // Reached only for items already equal by the check above, and compares them by
                // id.
                return Objects.equals(oldItem.id, newItem.id);
            }
        });
    }
}
