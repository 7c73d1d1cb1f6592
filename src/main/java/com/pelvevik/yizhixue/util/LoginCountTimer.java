/*
 * Counts down 60 seconds on the login code button, showing only the seconds left, then restores
 * the request label; the caller must call start().
 */
package com.pelvevik.yizhixue.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60 s SMS resend countdown on the login screen's button.
 */
public class LoginCountTimer extends CountDownTimer {

    private final Button button;

    public LoginCountTimer(Button button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only clickability changes, so the button keeps its enabled look while counting down.
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("获取验证码");
    }
}
