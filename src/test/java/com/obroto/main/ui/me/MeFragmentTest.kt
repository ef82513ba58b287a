package com.obroto.main.ui.me

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import app.home.repository.submitWork
import com.google.android.material.tabs.TabLayout
import com.obroto.main.MainActivity
import com.obroto.main.R
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.ui.host
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.route
import com.obroto.main.ui.tap
import localserver.BackendRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private val generationMillis = BackendRoutes.generationMillis

    @After
    fun restore() {
        BackendRoutes.generationMillis = generationMillis
    }

    /** Runs the main looper in steps of 50 ms of its clock until [check] holds. */
    private fun waitUntil(check: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); check() }

    /** A finger's pull: down at [view]'s centre, moved down by [dy] pixels, then up. */
    private fun MainActivity.pull(view: View, dy: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    private fun View.onScreen() = isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect())

    /** The cards of [list] laid out on screen, each by the view of [part] it shows. */
    private fun cards(list: RecyclerView, part: Int) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.fl_style_item)?.onScreen() == true && it.findViewById<View>(part).onScreen() }

    /** Under native graphics, as text is measured on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myTabShowsTheEmptyViewThenTheWorksAndAFinishedCardOpensItsResult() {
        val app = launchApp()
        val tabs = app.findViewById<TabLayout>(R.id.tl_navigation)
        val pager = app.findViewById<ViewPager2>(R.id.vp2_main)
        // A new user: the empty view, whose Generate now leads to the Templates tab.
        app.tap(tabs.getTabAt(2)!!.view)
        waitUntil { app.findViewById<View>(R.id.tv_go_to_gen)?.onScreen() == true }
        app.tap(app.findViewById(R.id.tv_go_to_gen))
        waitUntil { pager.currentItem == 1 }

        BackendRoutes.generationMillis = 8_000
        val repository = ServiceLocator.get(HomeRepository::class)
        val photo = repository.submitWork(101).workId!!
        repository.submitWork(202)
        val finishedAt = System.currentTimeMillis() + 8_000
        app.tap(tabs.getTabAt(2)!!.view)
        val list = app.findViewById<RecyclerView>(R.id.rv_my_gen)
        waitUntil { cards(list, R.id.tv_model_processing).size == 2 }

        // Both finished: a pull loads them again, the video (newest) first with its mark.
        Thread.sleep((finishedAt - System.currentTimeMillis()).coerceAtLeast(0))
        app.pull(list.getChildAt(0), dy = 300)
        waitUntil { cards(list, R.id.iv_style_pic).size == 2 }
        assertEquals(1, cards(list, R.id.iv_video_tag).size)

        app.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.fl_style_item))
        waitUntil { app.route() == "main_share_download/{photo_detail}" }
        assertEquals(PhotoDetail(photo), app.host.navController.currentBackStackEntry!!.arguments!!.get("photo_detail"))
    }
}

