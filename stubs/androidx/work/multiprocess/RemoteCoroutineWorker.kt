// Stand-in for WorkManager's multiprocess coroutine worker (work-multiprocess, not served):
// doRemoteWork runs in this process on a background dispatcher; stopping the work cancels it.
package androidx.work.multiprocess

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    RemoteListenableWorker(context, parameters) {

    abstract suspend fun doRemoteWork(): Result

    override fun startRemoteWork(): ListenableFuture<Result> {
        val future = ResolvableFuture.create<Result>()
        val job = CoroutineScope(Dispatchers.Default).launch {
            try {
                future.set(doRemoteWork())
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        future.addListener({ if (future.isCancelled) job.cancel() }, backgroundExecutor)
        return future
    }
}
