/*
 * A future that is complete from the start: both get methods return the same success result at
 * once, ignoring any timeout, and cancellation is refused.
 */
package com.liulishuo.filedownloader.services;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * DownloadWork's answer: done with success as soon as the download is handed to the manager,
 * which carries it on by itself.
 */
class DownloadListenableFuture implements ListenableFuture<ListenableWorker.Result> {
    private final ListenableWorker.Result result = ListenableWorker.Result.success();

    @Override
    public void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
        // Since the future is already done, each listener runs right away on the given executor
        // rather than being stored.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false and isCancelled stays false, as the result exists before any caller could
        // cancel.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public ListenableWorker.Result get() {
        return result;
    }

    @Override
    public ListenableWorker.Result get(long timeout, @NonNull TimeUnit unit) {
        return result;
    }
}
