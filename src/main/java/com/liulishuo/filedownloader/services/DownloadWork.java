/*
 * Starts a file download from a WorkManager worker that runs in a remote process. startRemoteWork
 * reads the download settings from the worker's input Data under the key constants declared here,
 * decodes an optional JSON header, and passes everything to one FileDownloadManager shared by
 * every instance in the process. Absent keys fall back to a null URL and path, false flags and
 * zero counts.
 */
package com.liulishuo.filedownloader.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteListenableWorker;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadWork extends RemoteListenableWorker {

    /**
     * Keys into the input Data. The code that enqueues the work must use these same strings, or
     * this worker sees only the defaults.
     */
    public static final String URL = "URL";
    public static final String PATH = "PATH";
    public static final String PATH_AS_DIRECTORY = "PATH_AS_DIRECTORY";
    public static final String HEADER = "HEADER";
    public static final String CALLBACK_PROGRESS_TIMES = "CALLBACK_PROGRESS_TIMES";
    public static final String CALLBACK_PROGRESS_MIN_INTERVAL_MILLIS = "CALLBACK_PROGRESS_MIN_INTERVAL_MILLIS";
    public static final String AUTO_RETRY_TIMES = "AUTO_RETRY_TIMES";
    public static final String IS_WIFI_REQUIRED = "IS_WIFI_REQUIRED";
    public static final String FORCE_RE_DOWNLOAD = "FORCE_RE_DOWNLOAD";
    public static final String DISABLE_CALLBACK = "DISABLE_CALLBACK";

    /**
     * Static, so every run of this worker in the same process reuses one manager rather than
     * building its own.
     */
    private static final FileDownloadManager downloadManager = new FileDownloadManager();

    public DownloadWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startRemoteWork() {
        Data inputData = getInputData();

        String url = inputData.getString(URL);
        String path = inputData.getString(PATH);
        boolean pathAsDirectory = inputData.getBoolean(PATH_AS_DIRECTORY, false);
        int callbackProgressTimes = inputData.getInt(CALLBACK_PROGRESS_TIMES, 0);
        int callbackProgressMinIntervalMillis = inputData.getInt(CALLBACK_PROGRESS_MIN_INTERVAL_MILLIS, 0);
        int autoRetryTimes = inputData.getInt(AUTO_RETRY_TIMES, 0);
        boolean forceReDownload = inputData.getBoolean(FORCE_RE_DOWNLOAD, false);

        // header stays null when the HEADER entry is missing or empty, or when JSON parsing
        // throws. The failure is only printed and the download still starts, just without custom
        // headers.
        FileDownloadHeader header = null;
        String headerJson = inputData.getString(HEADER);
        if (!StringUtils.isEmpty(headerJson)) {
            try {
                header = GsonUtils.fromJson(headerJson, FileDownloadHeader.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean isWifiRequired = inputData.getBoolean(IS_WIFI_REQUIRED, false);
        boolean disableCallback = inputData.getBoolean(DISABLE_CALLBACK, false);

        downloadManager.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, header, isWifiRequired);

        // WorkManager takes the Result from this returned future, not from the start call above.
        return new DownloadListenableFuture();
    }
}
