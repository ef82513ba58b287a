package com.ld.common.log

import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.home.repository.startBackend
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import com.ld.smile.util.LDLog
import com.obroto.main.ui.idleUntil
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UploadLogWorkTest {

    @Test
    fun uploadReportsTheLogsAndRemovesOldOnes() {
        startBackend()
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        // What a device has and Robolectric leaves out: the app's process name, and the manifest's
        // provider that sets up WorkManager started.
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val dir = File(app.cacheDir, "log").apply { mkdirs() }
        val today = File(dir, "app_${SimpleDateFormat("yyyyMMdd").format(Date())}.xlog").apply { writeText("today") }
        val old = File(dir, "app_20200101.xlog").apply { writeText("old") }
        // The SDK's own log of today, which the upload adds beside the app's logs.
        LDLog.log2Local("sdk error")

        val id = UploadLogWork.enqueueUpload(app, "ticket-7")
        fun state() = WorkManager.getInstance(app).getWorkInfoById(id).get().state
        idleUntil(20) { state().isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, state())
        val report = BackendRoutes.logReports(LDUser.getUserId()).single()
        assertEquals("ticket-7", report["uploadLogId"].asString)
        // Each file goes once: the app's two logs and the SDK's.
        assertEquals(listOf(".log", ".xlog", ".xlog"), report["logParam"].asString.split(";").map { "." + it.substringAfterLast('.') }.sorted())
        assertTrue(today.exists())
        assertFalse(old.exists())
    }
}
