/*
 * Counts down 60 seconds in one-second ticks, showing the seconds left on the button while it is
 * disabled, then re-enables it with the resend label; nothing runs until the caller calls start().
 */
package com.pelvevik.yizhixue.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s SMS resend countdown on the button.
 */
public class CountTimer extends CountDownTimer {

    private final Button button;

    public CountTimer(Button button) {
        // 60000 ms total with a 1000 ms interval, so the label counts down in whole seconds.
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
