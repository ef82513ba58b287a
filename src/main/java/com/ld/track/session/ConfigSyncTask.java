/*
 * Remote-configuration sync task. start loads the previously saved config through CoreHelper.
 * schedule posts work to a background executor that replaces any running countdown with a fresh
 * ConfigSyncTimer. cancel stops and clears that timer. The timer field is shared between the
 * executor thread and callers of cancel, including ConfigSyncCallback after a successful fetch.
 */
package com.ld.track.session;

import android.os.CountDownTimer;

import com.ld.track.event.TrackParams;
import com.ld.track.task.CoreHelper;
import com.ld.track.task.SdkConfig;
import com.ld.track.utils.BackgroundExecutor;
import com.ld.track.utils.Logger2;

/**
 * 远程配置读取任务
 */
public final class ConfigSyncTask extends BaseSyncTask {

    /**
     * Volatile, so a timer set on the executor thread is visible to cancel called from another
     * thread.
     */
    private volatile CountDownTimer timer ;

    public ConfigSyncTask(SdkConfig trackConfig, TrackParams params) {

        super(trackConfig, params);
    }

    @Override
    public final void start() {


        try {
            CoreHelper.getInstance().loadCurrentConfig(); // 加载上一次的远程配置
        } catch (Exception e) {

            Logger2.logException(e);
        }

    }

    @Override
    public final void schedule() {


        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public final void run() {

                try {

                    ConfigSyncTask.startTimer(ConfigSyncTask.this);

                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        });
    }

    @Override
    public final void cancel() {
        try {
            if (null != this.timer) {
                this.timer.cancel();
            }
        } catch (Exception ignore) {
            Logger2.logException(ignore);
        } finally {
            // Cleared in finally, so the task holds no timer afterwards even if cancel threw.
            this.timer = null;
        }
    }
    /**
     * 取消已有定时器并启动新的定时器
     */
    public static void startTimer(ConfigSyncTask syncTask) {

        // Cancelling the previous timer first means repeated schedule calls leave only one
        // countdown sending requests.
        if (null != syncTask.timer) {
            syncTask.timer.cancel() ;
            syncTask.timer = null ;
        }

        syncTask.timer = new ConfigSyncTimer(syncTask);
        syncTask.timer.start();

    }

}
