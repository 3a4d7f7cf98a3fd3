/*
 * Full-screen dialog that lists weather warnings. The constructor stores the title and warnings in
 * the fragment's arguments. onCreate reads them back into fields and sets the style, so both are
 * in place before onViewCreated uses them. onCreateView inflates the layout, checks its views and
 * builds the binding. onViewCreated then wires the back button, the title and a single-column
 * list, turns each warning into a row item and submits the list to a new WarningDetailAdapter.
 */
package app.location.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvono.weather.R;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import app.viewdata.WarningDetailItemViewData;
import app.weather.entity.WeatherWarningEntity;
import databinding.FragmentWarningDetailDialogBinding;
import kotlin.collections.CollectionsKt;

/**
 * WarningDetail Dialog。
 */
public final class WarningDetailDialog extends DialogFragment {

    /**
     * Same value as DialogFragment's normal style: a dialog with its frame and title; the look
     * then comes from the theme passed with it.
     */
    public static final int STYLE_NORMAL = 0;

    /**
     * 主题
     */
    public String title;

    /**
     * Read in onViewCreated; a null list reaches CollectionsKt and the for-each loop.
     */
    public List<WeatherWarningEntity> warnings;

    /**
     * Used by the system when it recreates the dialog; title and warnings come back from the
     * arguments.
     */
    public WarningDetailDialog() {
    }

    /**
     * 构造器。
     *
     * @param warnings 预警的信息。
     */
    public WarningDetailDialog(String title, List<WeatherWarningEntity> warnings) {
        // Title and warnings go into the arguments, so a recreated dialog shows them again.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        // The list is copied into an ArrayList, which is Serializable, so it can go into the
        // Bundle; a null warnings list throws NullPointerException here.
        arguments.putSerializable("warnings", new ArrayList<>(warnings));
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = requireArguments().getString("title");
        // The cast is unchecked; it reads back the ArrayList stored by the constructor. Without
        // arguments, requireArguments throws IllegalStateException.
        warnings = (List<WeatherWarningEntity>) requireArguments().getSerializable("warnings");
        // setStyle has to run before the dialog is created, so it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment calls after it.
     */
    public FragmentWarningDetailDialogBinding binding;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root's layout params from XML are not applied at inflation.
        View root = inflater.inflate(R.layout.fragment_warning_detail_dialog, null, false);

        // missingId holds the id being looked up next, so the exception below names the first view
        // not found.
        int missingId = R.id.imageViewBack;
        ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewBack);
        if (imageViewBack != null) {
            missingId = R.id.recycleViewWarning;
            RecyclerView recycleViewWarning = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycleViewWarning);
            if (recycleViewWarning != null) {
                missingId = R.id.textViewWarningDialogTitle;
                TextView textViewWarningDialogTitle = (TextView) ViewBindings.findChildViewById(root, R.id.textViewWarningDialogTitle);
                if (textViewWarningDialogTitle != null) {
                    // The arguments follow the layout's ids: back button, list, title.
                    binding = new FragmentWarningDetailDialogBinding((LinearLayout) root, imageViewBack,
                            recycleViewWarning, textViewWarningDialogTitle);

                    // getDialog is null when the fragment is not shown as a dialog, and then no
                    // window animation is set.
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setWindowAnimations(R.style.DialogAnimationWarning);
                        }
                    }
                    return binding.getRoot();
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding.imageViewBack.setOnClickListener(new CloseDialogClickListener(this));
        binding.textViewWarningDialogTitle.setText(title);

        WarningDetailAdapter adapter = new WarningDetailAdapter();
        binding.recycleViewWarning.setAdapter(adapter);
        // A GridLayoutManager with one span gives a single column; its layout params let
        // WarningDetailAdapter give the last row a bottom margin.
        binding.recycleViewWarning.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        // With nested scrolling off, the list does not pass its scrolls on to a scrolling parent.
        binding.recycleViewWarning.setNestedScrollingEnabled(false);
        binding.recycleViewWarning.addItemDecoration(new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL));

        // collectionSizeOrDefault gives the collection's size, or 10 when warnings is an Iterable
        // but not a Collection; the result is only the initial capacity.
        List<WarningDetailItemViewData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warnings, 10));
        for (var warning : warnings) {
            // warningId becomes the item id that the adapter's diff compares, and pubTime is
            // wrapped in a Joda DateTime for formatting.
            list.add(new WarningDetailItemViewData(warning.warningId, new DateTime(warning.pubTime),
                    warning.title, warning.text));
        }
        // The adapter is new and still empty, so this first submission fills it; ListAdapter works
        // out the diff off the main thread.
        adapter.submitList(list);
    }

}
