/*
 * Compound view that inflates the room-messages layout into itself and keeps references to its
 * refresh layout, scroll view and recycler view.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvevik.yizhixue.R;

public class RoomMessagesView extends RelativeLayout {
    private MySwipeRefreshLayout refresh_layout;
    private AutoLoadScrollView scroll_view;
    private MyRecyclerView re_comment;

    public RoomMessagesView(Context context) {
        super(context);
        init(context,null);
    }

    public RoomMessagesView(Context context, AttributeSet attrs) {
        // Passes a default style attribute of 0, the same as the three-argument form with no
        // style.
        super(context, attrs, 0);
        init(context, attrs);
    }

    public RoomMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Passing this as the root attaches the inflated views as children, which is why the
        // findViewById calls below can find them; they would return null if run before this line.
        LayoutInflater.from(context).inflate(R.layout.widget_room_messages,this);
        re_comment = findViewById(R.id.re_comment);
        refresh_layout = findViewById(R.id.refresh_layout);
        scroll_view = findViewById(R.id.scroll_view);
    }

}
