/*
 * Extends the AppCompat seek bar to paint a rounded label over the thumb position. The label holds
 * text from a SongTimeCallBack, which is asked again on every draw. setProgress invalidates the
 * view so the label moves and updates with each progress change. The listener adapter adds a 0 to
 * 1 fraction of progress to the usual callbacks. Without a callback, or with null or empty text,
 * it draws as a plain seek bar.
 */
package com.pelvevik.yizhixue.view.playingseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Playback progress bar whose thumb carries a text label (e.g. "01:05/02:05") from the
 * SongTimeCallBack.
 */
public class SeekBarAndText extends AppCompatSeekBar {

    public interface OnSeekBarAndtextChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onProgress(SeekBar seekBar, int progress, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface SongTimeCallBack {
        String getDrawText();
    }

    private SongTimeCallBack songTimeCallBack;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF label = new RectF();

    public SeekBarAndText(Context context) {
        super(context);
        init();
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        // The label text is 10sp, because scaledDensity includes the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        bgPaint.setColor(Color.parseColor("#2599D6"));
    }

    /**
     * The given listener is wrapped in a standard one and passed to super, so it replaces any
     * listener set earlier through either setter.
     */
    public void setOnSeekBarChangeListener(final OnSeekBarAndtextChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
                // Example: progress 30 of max 120 gives 0.25. A max of 0 gives 0 instead of the
                // NaN or infinity that float division would produce.
                listener.onProgress(seekBar, progress, getMax() == 0 ? 0 : progress / (float) getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setSongTimeCallBack(SongTimeCallBack callBack) {
        songTimeCallBack = callBack;
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Redraws the view so the label follows the new progress.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (songTimeCallBack == null) {
            return;
        }
        String text = songTimeCallBack.getDrawText();
        if (text == null || text.isEmpty()) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The padding is half the text height plus 4px. With text 20px tall that is 14px, giving a
        // label 48px high whose corner radius of 24px makes fully round ends.
        float pad = textBounds.height() / 2f + 4;
        float labelW = textBounds.width() + pad * 2;
        float labelH = textBounds.height() + pad * 2;
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        float ratio = getMax() == 0 ? 0 : getProgress() / (float) getMax();
        float cx = getPaddingLeft() + track * ratio;
        // The centre is clamped so the label never runs past the view's edges. On a 300px view
        // with a 60px label, cx stays within 30 to 270.
        cx = Math.max(labelW / 2, Math.min(getWidth() - labelW / 2, cx));
        float cy = getHeight() / 2f;
        label.set(cx - labelW / 2, cy - labelH / 2, cx + labelW / 2, cy + labelH / 2);
        canvas.drawRoundRect(label, labelH / 2, labelH / 2, bgPaint);
        // x subtracts textBounds.left to cancel the glyphs' side bearing. y subtracts the bounds'
        // centre, which lies above the baseline, so the text is centred vertically on cy.
        canvas.drawText(text, cx - textBounds.width() / 2f - textBounds.left, cy - textBounds.exactCenterY(), textPaint);
    }
}
