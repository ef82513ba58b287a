/*
 * Tests the subscription and credits pay screens in a bare activity with a three-route navigation
 * graph, against the local backend and the SDK, both started in setUp. setUp also registers
 * PayRepository as a singleton built on HomeRepository and stores user info in UserManager, and
 * tearDown closes the ServiceLocator after each test. Each test opens a route through open, waits
 * for the product list to fill, then taps through a flow. It checks the toast, the backend's order
 * records, the analytics collector or where navigation lands. Purchase taps here end in a toast
 * starting with "pay fail", so the server-check path is driven by calling onSuccess directly.
 */
package com.obroto.main.ui.pay

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.repository.HomeRepository
import app.home.repository.PayRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import com.ld.common.UserManager
import com.ld.common.bean.UserInfo
import com.ld.smile.login.LDUser
import com.ld.smile.pay.PayType
import com.ld.smile.startSdk
import com.obroto.main.R
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.tap
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import localserver.BackendRoutes
import localserver.CollectorRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    /**
     * Set by open, and read by the tests that check where a close tap navigates.
     */
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        startBackend()
        startSdk()
        // The factory lambda resolves HomeRepository from the locator's scope, so PayRepository
        // shares the repository that startBackend set up.
        ServiceLocator.register(SingletonInstance(BeanDefinition(PayRepository::class, null,
            { scope, _ -> PayRepository(scope.get(HomeRepository::class, null, null)) }, Kind.SINGLETON)))
        // Stored before any screen opens, so the pay screens find user info in UserManager when
        // they start.
        UserManager.getInstance().updateUserInfo(UserInfo("", 1, null, null, 0, 0, 0, null, null, 0, null, null))
    }

    @After
    fun tearDown() = ServiceLocator.close()

    /** Hosts the pay routes under a home route, as the app's graph does, and opens [route]. */
    private fun open(route: String): Fragment {
        // A plain AppCompatActivity, so only the pay screens under test run, not the app's own
        // main activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow makes the host's NavController usable on the next line, and making the host
        // the primary navigation fragment lets it take back presses.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        // main_home is the start destination, so a pay screen that closes pops back to it, which
        // closingAsANewUserShowsTheTrialOnce checks.
        nav.graph = nav.createGraph(startDestination = "main_home") {
            fragment<Fragment>("main_home")
            fragment<SubscriptionFragment>("main_subscription?from={page_from}&tmplId={material_id}")
            fragment<SubscriptionUpFragment>("up_subscription?from={page_from}&tmplId={material_id}")
        }
        // A concrete route such as "main_subscription?from=Pro&tmplId=101" fills page_from and
        // material_id from its query.
        nav.navigate(route)
        // Runs the pending fragment transaction, so the destination fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The current destination's fragment is the primary navigation fragment of the host's
        // child manager.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The latest toast's text; the toast helper shows it in a view of its own. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Returns 0 until the view, list and adapter exist, so idleUntil can poll it from the start.
     */
    private fun Fragment.count(id: Int) = view?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    @Test
    fun plansListWithoutPlayPricesAndContinueEndsUnpaid() {
        val page = open("main_subscription?from=Pro&tmplId=101") as SubscriptionFragment
        // The subscription page lists three plans.
        idleUntil { page.count(R.id.rv_product) == 3 }
        assertFalse(page.payViewModelOf().uiState.value.isLocal)

        // Cleared so that the search for the click event below only sees events sent after this
        // point.
        CollectorRoutes.analyticsEvents.clear()
        page.requireView().findViewById<View>(R.id.ll_subscription).performClick()
        idleUntil { toast()?.startsWith("pay fail") == true }
        // The order was made, and nothing asked the server to check it.
        assertEquals(false, BackendRoutes.orders(LDUser.getUserId()).values.last())
        // The Continue click is reported, and the report reaches the analytics collector.
        val click = { CollectorRoutes.analyticsEvents.map { it["params"].asJsonObject }.firstOrNull { it["Action"]?.asString == "Click" } }
        // The report is polled for rather than read at once, since it reaches the collector after
        // the click.
        idleUntil { click() != null }
        // The Label1 value "Pro" comes from the route's from argument.
        assertEquals(listOf("Continue", "Pro", "Never"), listOf("Function", "Label1", "User").map { click()!![it].asString })
    }

    @Test
    fun closingAsANewUserShowsTheTrialOnce() {
        val page = open("main_subscription?from=Start&tmplId=101") as SubscriptionFragment
        idleUntil { page.count(R.id.rv_product) == 3 }
        val close = page.requireView().findViewById<View>(R.id.iv_close)
        close.performClick()
        // The trial dialog is a child fragment of the page, so it is looked up in the page's
        // childFragmentManager.
        idleUntil { page.childFragmentManager.fragments.any { it is FreeTrialDlFm } }
        val trial = page.childFragmentManager.fragments.first { it is FreeTrialDlFm } as FreeTrialDlFm
        assertEquals("3 days free", trial.requireView().findViewById<TextView>(R.id.tv_free_tips).text.toString())
        // The tap goes through the dialog window's callback, because the dialog's views sit in a
        // window of their own and not in the activity's.
        trial.dialog!!.window!!.callback.tap(trial.requireView().findViewById(R.id.fl_close))

        // Real time, not looper time, passes before the second close tap.
        Thread.sleep(600)
        close.performClick()
        // The second close shows no trial and leaves the page for main_home, which makes the trial
        // a one-time offer.
        idleUntil { nav.currentDestination?.route == "main_home" }
    }

    @Test
    fun creditsTabListsPacksAndChecksATestSetPurchaseWithTheServer() {
        val page = open("up_subscription?from=Generate&tmplId=101")
        // Page 1 of the pager is the credits tab; false switches without a smooth scroll.
        page.requireView().findViewById<ViewPager2>(R.id.vp2_subscription).setCurrentItem(1, false)
        lateinit var credits: CreditsPayFragment
        idleUntil {
            // The pager creates the credits page's fragment when it is needed, so the lookup is
            // repeated inside the poll and returns false until the fragment exists.
            credits = page.childFragmentManager.fragments.filterIsInstance<CreditsPayFragment>().firstOrNull() ?: return@idleUntil false
            // The credits tab lists two packs.
            credits.count(R.id.rv_product) == 2
        }
        credits.requireView().findViewById<View>(R.id.tv_purchase).performClick()
        idleUntil { toast()?.startsWith("pay fail") == true }

        // Play's answer for the purchase, given by the test itself.
        credits.onSuccess(PayType.GOOGLE, null)
        // The newest order's flag turns true once the server has been asked to check it, the
        // opposite of the false seen in the first test.
        idleUntil { BackendRoutes.orders(LDUser.getUserId()).values.last() }
    }

    @Test
    fun restoreWithNoPurchaseSaysSo() {
        val page = open("main_subscription?from=Pro&tmplId=101")
        // No purchase was made in this test, so restore has nothing to find.
        page.requireView().findViewById<View>(R.id.tv_restore_subs).performClick()
        val retry = RuntimeEnvironment.getApplication().getString(com.ld.common.R.string.subscription_restored_retry)
        idleUntil { toast() == retry }
    }
}
