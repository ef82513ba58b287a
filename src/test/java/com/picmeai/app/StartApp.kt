/*
 * Runs the launcher activity and advances the main looper in 100 ms steps until the nav host
 * leaves the splash route or 20 seconds of real time pass. Thirty more steps then let the next
 * screen settle. route reads the current destination from the first NavHostFragment. texts walks
 * the visible view tree for non-blank text before the decor view is drawn to a PNG.
 */
package com.picmeai.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import localserver.LocalServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -q -o test -Dtest=StartApp`): the host's part only. Starts the
 * local server, launches the app's launcher intent, runs it until the splash has moved on, then
 * prints the screen's visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once per class, before any activity is built.
            LocalServer.start()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent's component names the launcher activity, which is loaded by class
        // name so no compile-time reference to it is needed.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val until = System.currentTimeMillis() + 20_000
        // A null route means the nav host isn't attached yet, so it counts as still starting. The
        // wall-clock limit ends the loop if the splash never moves on.
        while (System.currentTimeMillis() < until && route(activity).let { it == null || it == "main_splash" }) {
            // idleFor advances Robolectric's clock and runs the tasks that come due. The short
            // real sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Thirty steps of 100 ms add three seconds of looper time after the splash, so the next
        // screen can fill in before capture.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        val root = activity.window.decorView
        println("Screen: ${route(activity) ?: cls.simpleName}")
        texts(root).forEach { println("  $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun route(activity: Activity): String? = (activity as? FragmentActivity)?.supportFragmentManager
        ?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController?.currentDestination?.route

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Hidden views and their subtrees add nothing. Groups are walked in child order, so the
        // texts print in tree order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
