/*
 * Shows a fixed "no prizes" text in sc_plain's tv_content. It extends the plain Fragment, so no
 * BaseFragment callbacks or requests are involved.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvevik.yizhixue.R;

/**
 * "我的奖品" page of DesAwardDialog: no prizes are known, so it says so.
 */
public class MarkLuckListFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.sc_plain, container, false);
        ((TextView) root.findViewById(R.id.tv_content)).setText("暂无奖品");
        return root;
    }
}
