/*
 * Handles the result of a config fetch started by a ConfigSyncTimer tick. A non-empty list with no
 * error stops the owning task's timer and stores the list as the current config through
 * CoreHelper; any other result is logged.
 */
package com.ld.track.session;

import com.ld.track.network.ApiResponse2;
import com.ld.track.network.ResultListener;
import com.ld.track.task.CoreHelper;
import com.ld.track.utils.Logger2;

import androidx.annotation.Nullable;

import java.util.List;

public final class ConfigSyncCallback implements ResultListener {

    final ConfigSyncTimer timer ;

    public ConfigSyncCallback(ConfigSyncTimer timer1) {
        timer = timer1 ;
    }


    @Override
    public final void onResult(@Nullable Object obj, @Nullable ApiResponse2 errorData) {
        List resultList = (List) obj;
        if (errorData == null && null != resultList && resultList.size() > 0) {

            ConfigSyncTask task = timer.task ;

            // Cancelling first stops further ticks, so one successful fetch ends polling for this
            // task.
            task.cancel() ;

            savedRemoteConfig(task, resultList);

        } else {

            // Reached both on an error response and on a null or empty list, in which case
            // errorData itself may be null.
            Logger2.logException(errorData);

        }
    }

    private void savedRemoteConfig(ConfigSyncTask task, List resultList) {
        try {
            CoreHelper.getInstance().setCurrentList(resultList, true);

            Logger2.logDebug("Save remote data");

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
