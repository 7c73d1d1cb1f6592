/*
 * A bottom sheet dialog that shows a vertical list of ten placeholder strings, "0" to "9", and
 * opens already expanded to two thirds of the screen height. onCreateView fills the list and then
 * builds the RecyclerView and its adapter. onStart runs once the dialog exists, and it resizes the
 * sheet container and sets the behavior's peek height and state. Subclasses can change the height
 * by overriding getPeekHeight.
 */
package com.pelvevik.yizhixue.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.GoodThineAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private RecyclerView recyclerView;
    private GoodThineAdapter mAdapter;
    private List<String> list;
    private View view;

    public static BaseFullBottomSheetFragment getInstance(){
        return new BaseFullBottomSheetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onStart casts getDialog() to BottomSheetDialog, so this method must keep returning that
        // type.
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Makes the default sheet container's background transparent, so only what the inflated
        // layout draws is visible.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Setting the container height as well as the peek height stops the expanded sheet at
            // that height instead of letting it fill the screen.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            // Opening in the expanded state shows the whole sheet at once rather than stopping at
            // the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Keeps the top third of the screen blank and uses integer division: with heightPixels 1920,
     * the blank part is 640 and the sheet is 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //设置空白高度
        int blankHeight = peekHeight / 3;
        return peekHeight - blankHeight;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.good_thing_layout, container, false);
        // initData must run first because initViews hands the list to the adapter, and that list
        // would still be null if the order were reversed.
        initData();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodThineAdapter(null);
        mAdapter.setNewData(list);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        list = new ArrayList<>();
        // Adds ten entries, "0" through "9".
        for (int i = 0; i < 10; i++) {
            list.add(""+i);
        }
    }

}
