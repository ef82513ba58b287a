// Stand-in for WorkManager's multiprocess worker (androidx.work:work-multiprocess, not served):
// the work runs in this process, started as a plain ListenableWorker.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

abstract class RemoteListenableWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    abstract fun startRemoteWork(): ListenableFuture<Result>

    final override fun startWork(): ListenableFuture<Result> = startRemoteWork()
}
