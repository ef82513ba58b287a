// Stand-in for WorkManager's remote worker host (work-multiprocess, not served): remote workers run
// in the app's own process here, so the service binds nothing.
package androidx.work.multiprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

class RemoteWorkerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
