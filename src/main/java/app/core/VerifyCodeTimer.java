/*
 * Drives a verification-code TextView as a CountDownTimer. After start() it shows the remaining
 * seconds and blocks clicks, then restores the label and clickability when the countdown ends.
 */
package app.core;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {
    public TextView textView;

    public VerifyCodeTimer(TextView btn, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = btn;
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }

    /**
     * Seconds are truncated, so 59500 ms left shows "59s". The white text colour set here is not
     * reset in onFinish.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不能点击
        textView.setClickable(false);
        //设置倒计时时间
        textView.setText(millisUntilFinished / 1000 + "s");

        //设置按钮文字颜色
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
