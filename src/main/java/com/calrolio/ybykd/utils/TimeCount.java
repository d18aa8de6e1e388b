/*
 * Adapts CountDownTimer to a listener interface, so callers receive ticks without subclassing.
 */
package com.calrolio.ybykd.utils;

import android.os.CountDownTimer;

/**
 * 验证码倒计时: 每个间隔回调一次剩余毫秒数,结束时回调 onFinish
 */
public class TimeCount extends CountDownTimer {
    private CountDownListener countDownListener;

    /**
     * With (60000, 1000), the listener hears roughly once a second with the milliseconds left,
     * then gets onFinish after a minute.
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no listener set, ticks are simply dropped.
        if (countDownListener != null) {
            countDownListener.onCountDown(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }

    public interface CountDownListener {
        void onCountDown(long time);

        void onFinish();
    }
}
