/*
 * Plays a looping bundled video on the splash screen and moves on once start-up allows.
 * navigateNext can be reached in three ways: the next() callback it gets by registering with
 * NavigatorHolder, a LOGIN_SUCCESS event on LiveEventBus, and a readiness check on AppStateHolder
 * in onViewCreated. Logged-out users whose pushDataFlow value is null go to the subscription
 * screen, and everyone else goes home. The navigator registration and the player are set up in
 * onViewCreated and released in onDestroyView.
 */
package com.obroto.main.ui.splash

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.common.DataReportUtils
import app.common.PreferenceDef
import app.ext.timestamp
import app.ext.navigateWithBuilder
import app.nav.NavigatorHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ld.common.AppStateHolder
import com.ld.smile.util.LDLog
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.widget.SimpleVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class SplashFragment : Fragment(R.layout.main_fragment_splash), NavigatorHolder.Navigator {

    private val viewModel: MainViewModel by activityViewModels()

    private var player: SimpleVideoPlayer? = null


    companion object {
        const val START = "Start"
    }

    private fun navigateNext() {
        // Both conditions must hold for the subscription route, so a logged-out user with push
        // data still goes home.
        if (AppStateHolder.state.isLoggedIn.not() && viewModel.pushDataFlow.value == null) {
            val from =
                if (PreferenceDef.instance.firstSplash) {
                    PreferenceDef.instance.firstSplash = false
                    "First"
                } else {
                    START
                }
            navigateWithBuilder("main_subscription?from=$from") {
                // Popping main_splash inclusively removes the splash from the back stack, so Back
                // from the next screen does not return here.
                popUpTo("main_splash") { inclusive = true }
            }
        } else {
            navigateWithBuilder("main_home") {
                popUpTo("main_splash") { inclusive = true }
            }
        }
    }

    override fun next() {
        LDLog.e("SplashFragment -> next")
        navigateNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Label 1 is seconds since timestamp; for example, 2500 ms gives "2.5".
        DataReportUtils.reportEvent(START, START, START,
            mapOf("Label 1" to "${(System.currentTimeMillis() - timestamp).div(1000f)}"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering makes this fragment the target of next(), and onDestroyView clears it so no
        // callback reaches a destroyed view.
        NavigatorHolder.instance.setNavigator(this)
        player = view.findViewById(R.id.player_open_loading)
        // The raw resource id is appended to this android.resource prefix to form a URI the player
        // can load.
        val str = "android.resource://" + requireContext().packageName + "/"
        val uri = Uri.parse(str + R.raw.open_loading)

        GSYVideoOptionBuilder()
            .setLooping( true )
            .setStartAfterPrepared( true )
            .setIsTouchWiget( false )
            .setSoundTouch( false )
            .setAutoFullWithSize( true )
            .setNeedOrientationUtils(false)
            .setUrl( uri.toString() )
            .setCacheWithPlay( false )
            .build(player)

        // Playback is requested here, and the builder's start-after-prepared option lets it start
        // once the file is ready.
        player?.startPlayLogic()

        LiveEventBus.get("LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            LDLog.e("SplashFragment -> login success，start next")
            navigateNext()
        }
        // A later launch in the same process finds the start-up sign-in done, which sends neither
        // the event nor next() again.
        if (AppStateHolder.state.isReady()) navigateNext()
    }

    override fun onDestroyView() {
        NavigatorHolder.instance.setNavigator(null)
        player?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The video is paused and resumed alongside the fragment, so it does not play while the
        // screen is hidden.
        player?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onVideoResume()
    }
}
