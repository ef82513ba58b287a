/*
 * Base for remote-configuration sync tasks. The constructor reads the request config from the
 * track params, and sendRequest hands that config and a callback to the repository's fetchConfig,
 * logging any exception instead of throwing it. Subclasses supply start, schedule and cancel.
 */
package com.ld.track.session;

import com.ld.track.event.ConfigRequest;
import com.ld.track.event.TrackParams;
import com.ld.track.model.TrackRepository;
import com.ld.track.task.SdkConfig;
import com.ld.track.utils.Logger2;

public abstract class BaseSyncTask {

    protected TrackParams trackParams;
    protected ConfigRequest config;

    protected SdkConfig coreConfig = null;

    public BaseSyncTask(SdkConfig trackConfig, TrackParams params) {

        this.coreConfig = trackConfig;
        this.trackParams = params;
        // params must be non-null, or the constructor throws here.
        this.config = this.trackParams.getConfig();

    }

    public final void sendRequest(ConfigSyncCallback callback) {
        try {
            TrackRepository.getInstance().fetchConfig(this.config, callback);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public abstract void start();

    /**
     * 定时执行远程控制请求，并保存到缓存,直到轮询退出条件
     */

    public abstract void schedule();

    public abstract void cancel();
}
