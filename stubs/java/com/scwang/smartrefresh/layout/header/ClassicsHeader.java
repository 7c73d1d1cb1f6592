// Stand-in for SmartRefreshLayout 1.x (header: a progress mark and a state text).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsHeader extends ClassicsView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Shows no last-update time line, unlike the library's classic header.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, new String[]{"", "下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"});
    }
}
