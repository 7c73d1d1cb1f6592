/*
 * Maps the bracketed emoji names typed into comments to drawable ids; EmojiKeyboard lists the
 * names in its grid and SpanStringUtils swaps them for pictures.
 */
package com.pelvevik.yizhixue.util;

import com.pelvevik.yizhixue.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoji names as typed in comments ("[微笑]") and their pictures.
 */
public class EmotionUtils {

    /**
     * A LinkedHashMap keeps insertion order, which is the order the emoji grid shows.
     */
    private static final Map<String, Integer> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[微笑]", R.drawable.core_emoji_smile);
        EMOJI.put("[大笑]", R.drawable.core_emoji_laugh);
        EMOJI.put("[眨眼]", R.drawable.core_emoji_wink);
        EMOJI.put("[惊讶]", R.drawable.core_emoji_surprise);
        EMOJI.put("[难过]", R.drawable.core_emoji_sad);
        EMOJI.put("[生气]", R.drawable.core_emoji_angry);
        EMOJI.put("[无语]", R.drawable.core_emoji_speechless);
        EMOJI.put("[爱心]", R.drawable.core_emoji_love);
    }

    public static Map<String, Integer> getEmojiMap() {
        // The map itself is returned, so callers iterate it in its fixed order.
        return EMOJI;
    }

    /** The picture of name, or 0 for an unknown name. */
    public static int getImgByName(String name) {
        Integer id = EMOJI.get(name);
        // 0 means no picture; SpanStringUtils checks for it and leaves such names as text.
        return id == null ? 0 : id;
    }
}
