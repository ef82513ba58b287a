/*
 * Countdown that calls the task's sendRequest on each tick, with a callback tied to this timer so
 * a successful result can cancel the task.
 */
package com.ld.track.session;

import android.os.CountDownTimer;

/**
 * 远程控配置定时监听任务
 */
final class ConfigSyncTimer extends CountDownTimer {


    final ConfigSyncTask task ;

    public ConfigSyncTimer(ConfigSyncTask syncTask) {
        // 90 s in total, ticking every 30 s.
        super(1000 * 90, 1000 * 30) ;
        task = syncTask ;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        task.sendRequest(new ConfigSyncCallback(this));

    }

    @Override
    public final void onFinish() {
    }
}
