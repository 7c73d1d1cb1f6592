/*
 * Shows one fixed line of text in a simple inflated layout; it loads nothing and keeps no state.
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
 * "活动说明" page of DesAwardDialog: the page name only.
 */
public class ActivityDesFragmet extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View root = inflater.inflate(R.layout.sc_plain, container, false);
        ((TextView) root.findViewById(R.id.tv_content)).setText("活动说明");
        return root;
    }
}
