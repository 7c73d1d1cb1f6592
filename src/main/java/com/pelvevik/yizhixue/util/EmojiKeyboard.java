/*
 * Wires the views of a comment popup: the input box, the emoji panel toggle, an emoji grid, a
 * delete key and a send button. setContent attaches all listeners once per popup view; the emoji
 * grid and delete key change the text and then re-render emoji names as pictures through
 * SpanStringUtils. Sending trims the text, hides the keyboard, hands it with the reply ids to the
 * send listener and clears the box. Set the listener before the user taps send, since it is read
 * at tap time.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.BaseRecycleAdapter;
import com.pelvevik.yizhixue.bean.FriendsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wires the comment popup (item_popup_comment): input, emoji panel toggle, emoji grid, delete
 * and send.
 */
public class EmojiKeyboard {

    /**
     * Matches a bracketed name at the very end of the text, so delete can drop a whole emoji at
     * once.
     */
    private static final Pattern LAST_EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]$");

    private OnSendCommentListener onSendCommentListener;
    private OnAnliSendCommentListener onAnliSendCommentListener;

    public void setOnSendCommentListener(OnSendCommentListener l) {
        onSendCommentListener = l;
    }

    public void setOnAnliSendCommentListener(OnAnliSendCommentListener l) {
        onAnliSendCommentListener = l;
    }

    /**
     * emotionAdapter may be null; then the grid gets the built-in emoji list. Sending hands the
     * text, parentCommentId and replyId to the OnSendCommentListener.
     */
    public void setContent(Activity activity, View dialogView, BaseRecycleAdapter<String> emotionAdapter,
                           String nickName, String parentCommentId, String replyId) {
        // The input box, panel and send, toggle ids must exist in the view; only the delete key
        // and the grid are optional.
        EditText et = dialogView.findViewById(R.id.circleEt);
        View panel = dialogView.findViewById(R.id.emotion_rl);
        RecyclerView grid = dialogView.findViewById(R.id.emotion_rcy);
        if (!TextUtils.isEmpty(nickName)) {
            et.setHint("回复:" + nickName);
        }
        dialogView.findViewById(R.id.sendIv).setOnClickListener(v -> {
            // The toggle flips the panel; showing it hides the soft keyboard and hiding it brings
            // the keyboard back.
            boolean show = panel.getVisibility() != View.VISIBLE;
            panel.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                CommonUtil.hideSoftInput(activity, et);
            } else {
                CommonUtil.showSoftInput(activity, et);
            }
        });
        // Tapping the input closes the panel so it does not sit under the keyboard.
        et.setOnClickListener(v -> panel.setVisibility(View.GONE));
        View del = dialogView.findViewById(R.id.emotion_del);
        if (del != null) {
            del.setOnClickListener(v -> deleteBeforeCursor(et));
        }
        if (grid != null) {
            grid.setLayoutManager(new GridLayoutManager(activity, 8));
            // A caller's adapter replaces the built-in emoji grid entirely, including its
            // insert-on-tap behaviour.
            grid.setAdapter(emotionAdapter != null ? emotionAdapter : new EmojiAdapter(activity, et));
        }
        dialogView.findViewById(R.id.stv_publish).setOnClickListener(v -> {
            String content = et.getText().toString().trim();
            // Whitespace-only text is trimmed to empty and rejected with a toast.
            if (TextUtils.isEmpty(content)) {
                T.showShort(activity, "请输入内容");
                return;
            }
            CommonUtil.hideSoftInput(activity, et);
            if (onSendCommentListener != null) {
                // A null parent id is sent as an empty string, while replyId is passed on
                // unchanged.
                onSendCommentListener.sendComment(content, parentCommentId == null ? "" : parentCommentId, replyId);
            }
            // The box is cleared even when no listener is set.
            et.setText("");
        });
    }

    /** Removes the emoji name or the character before the cursor. */
    private static void deleteBeforeCursor(EditText et) {
        int cursor = et.getSelectionStart();
        // getSelectionStart is -1 without a selection and 0 at the start, and both leave the text
        // unchanged.
        if (cursor <= 0) {
            return;
        }
        String text = et.getText().toString();
        Matcher m = LAST_EMOJI.matcher(text.substring(0, cursor));
        // For "你好[微笑]" with the cursor at 6 the match starts at 2, so the whole name goes; for
        // "abc" at 3 only "c" goes. Any bracketed text is removed whole, known name or not.
        int start = m.find() ? m.start() : cursor - 1;
        String rest = text.substring(0, start) + text.substring(cursor);
        // setText drops the old spans, so the remaining text is converted again to keep emoji
        // pictures.
        et.setText(SpanStringUtils.getEmotionContent(et.getContext(), et, rest));
        // The cursor stays where the removed text began.
        et.setSelection(start);
    }

    /** Grid of the built-in emoji; a tap inserts the name at the cursor. */
    private static class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Activity activity;
        private final EditText et;
        /**
         * Names come in the map's insertion order, which sets the grid order.
         */
        private final List<String> names = new ArrayList<>(EmotionUtils.getEmojiMap().keySet());

        EmojiAdapter(Activity activity, EditText et) {
            this.activity = activity;
            this.et = et;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(activity);
            // Cells are 40 dp tall with 6 dp padding on every side.
            int pad = CommonUtil.dip2px(activity, 6);
            iv.setPadding(pad, pad, pad, pad);
            iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtil.dip2px(activity, 40)));
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = names.get(position);
            ((ImageView) holder.itemView).setImageResource(EmotionUtils.getImgByName(name));
            holder.itemView.setOnClickListener(v -> {
                // Clamped to 0 so a missing selection inserts at the start instead of throwing.
                int cursor = Math.max(0, et.getSelectionStart());
                StringBuilder sb = new StringBuilder(et.getText().toString()).insert(cursor, name);
                et.setText(SpanStringUtils.getEmotionContent(activity, et, sb.toString()));
                // The cursor moves past the inserted name, so repeated taps add emoji in sequence.
                et.setSelection(cursor + name.length());
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

    public interface OnSendCommentListener {
        void sendComment(String content, String parentCommentId, String replyId);
    }

    public interface OnAnliSendCommentListener {
        void sendAnliComment(String context, FriendsBean.CommoneBean cc, String commentId, String commentObjectId);
    }
}
