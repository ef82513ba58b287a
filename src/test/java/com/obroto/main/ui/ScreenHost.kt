package com.obroto.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.common.PreferenceManager
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import app.home.repository.LocalMaterialRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.obroto.main.MainActivity
import com.obroto.main.R
import java.time.Duration
import kotlin.reflect.KClass

/** The backend and the repositories the home screens inject, as the app's start registers them. */
fun startScreenBackend() {
    startBackend()
    val app = RuntimeEnvironment.getApplication()
    PreferenceManager.init(app)
    // The ad SDK as the app's start sets it up (AppInitializer).
    AppLovinSdk.getInstance(app).initialize(AppLovinSdkInitializationConfiguration.builder("YOUR_SDK_KEY", app).build()) {}
    ServiceLocator.register(SingletonInstance(BeanDefinition(LocalMaterialRepository::class, null, { _, _ -> LocalMaterialRepository() }, Kind.SINGLETON)))
}

/**
 * Hosts [screen] as the start route [start] of a nav host in a plain activity; [routes] are the
 * screens it may open (empty fragments). Int arguments are those in [intArgs].
 */
fun hostScreen(start: String, screen: KClass<out Fragment>, args: Bundle, vararg routes: String, intArgs: Set<String> = emptySet()): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    nav.setGraph(nav.createGraph(startDestination = start) {
        val navigator = provider.getNavigator(FragmentNavigator::class.java)
        destination(FragmentNavigatorDestinationBuilder(navigator, start, screen).apply {
            intArgs.forEach { argument(it) { type = NavType.IntType } }
        })
        routes.forEach { destination(FragmentNavigatorDestinationBuilder(navigator, it, Fragment::class)) }
    }, args)
    idleUntil { host.childFragmentManager.primaryNavigationFragment?.isResumed == true }
    return host
}

/**
 * The app from its launcher intent, or from [link] as a link, run until the splash has moved on to
 * home (the start-up sign-in done).
 */
fun launchApp(link: String? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.route() == "main_home" }
    return activity
}

val MainActivity.host: NavHostFragment get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment

fun MainActivity.route() = host.navController.currentDestination?.route

/** Opens the drawer with the settings icon and waits until it is open. */
fun MainActivity.openDrawer() {
    findViewById<android.view.View>(R.id.iv_setting).performClick()
    val drawer = findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
    // The slide moves on as the drawer is drawn; here each wait step moves it on.
    idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
}

/**
 * A finger's tap on [view]: ACTION_DOWN, then ACTION_UP, at its centre on screen, sent through this
 * activity or dialog as the device sends them. Fails if the view shows with no size to touch.
 */
fun android.view.Window.Callback.tap(view: android.view.View) {
    assertTrue("no size to tap", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The route the nav controller shows now, with its arguments as strings. */
fun NavController.shown(): Pair<String, Map<String, String?>> {
    val args = currentBackStackEntry!!.arguments!!
    return currentDestination!!.route!! to args.keySet().associateWith { args.get(it)?.toString() }
}

/** Opens [route] in the app and waits until its screen is resumed. */
fun MainActivity.open(route: String): Fragment {
    val before = host.childFragmentManager.primaryNavigationFragment
    host.navController.navigate(route)
    idleUntil { host.childFragmentManager.primaryNavigationFragment.let { it != before && it?.isResumed == true } }
    return host.screen
}

/** The screen the nav host shows now. */
val NavHostFragment.screen: Fragment get() = childFragmentManager.primaryNavigationFragment!!

/** Runs the main looper while the server answers, until [check] holds. */
fun idleUntil(seconds: Int = 10, check: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

/** The first view of type [T] in this tree. */
inline fun <reified T : android.view.View> android.view.View.find(): T = findOf(T::class.java)

fun <T : android.view.View> android.view.View.findOf(type: Class<T>): T =
    if (type.isInstance(this)) type.cast(this) else (this as android.view.ViewGroup).let { g ->
        (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findOf(type) }.getOrNull() }
    }
