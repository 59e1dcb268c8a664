package com.qualaro.rentcar.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the send-code button shows the seconds left and is disabled until the countdown
 * ends, then gets its text back.
 */
public class SendCodeTimer extends CountDownTimer {

    private TextView button;
    private CharSequence text;

    public SendCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The text the button had when the timer was built comes back in onFinish.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up to whole seconds, so 59001 ms shows 60 and a tick never shows 0.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
