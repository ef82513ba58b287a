/*
 * Tests FeedbackFragment in a bare activity against the local backend. setUp logs a user in
 * through the SDK, so the server files feedback under that uid. submit fills the email and text
 * fields, taps submit and runs the main looper, and sent reads what the server received for the
 * uid. An empty email must stop at a toast with nothing sent. A picked photo plus text must reach
 * the server, and the photo's bytes must be downloadable from the stored URL once its CDN host
 * points at the local server's user bucket.
 */
package com.obroto.main.ui.setting

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.common.OssClientManager
import app.home.repository.startBackend
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import com.luck.picture.lib.entity.LocalMedia
import com.obroto.main.R
import com.obroto.main.ui.idleUntil
import localserver.BackendRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import app.toast.latestToastText
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    private lateinit var uid: String
    private lateinit var fragment: FeedbackFragment

    @Before
    fun setUp() {
        startBackend()
        startSdk()
        // await blocks until the login callback delivers an Answer; the !! on data and uid fail
        // the setup if the login gave neither.
        uid = await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }.data!!.uid!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = FeedbackFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment sits in no NavHost, so a NavController is attached to its view for
        // navigation lookups from the view to find.
        Navigation.setViewNavController(fragment.requireView(), NavController(activity))
    }

    private fun sent() = BackendRoutes.feedbacks(uid)

    private fun submit(email: String, text: String) {
        fragment.requireView().findViewById<EditText>(R.id.et_email).setText(email)
        fragment.requireView().findViewById<EditText>(R.id.et_feedback_content).setText(text)
        fragment.requireView().findViewById<View>(R.id.tv_sumbit).performClick()
        // Runs the posted main-thread work; the upload's result can come later, which is why the
        // photo test polls with idleUntil.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun emptyEmailShowsItsTip() {
        submit("", "It froze")
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ld.common.R.string.email_format_error), latestToastText())
        // The tip stops the submission before anything reaches the server.
        assertTrue(sent().isEmpty())
    }

    @Test
    fun photosAndTextReachTheServer() {
        // Two known bytes, compared after the upload's round trip.
        val photo = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(5, 6)) }
        // Fed to onResult as if the picker had returned this one file.
        fragment.onResult(arrayListOf(LocalMedia().apply { path = photo.absolutePath }))
        submit("me@mail.test", "It froze")

        idleUntil { sent().isNotEmpty() }
        val feedback = sent().single()
        assertEquals("It froze", feedback["feedbackDesc"].asString)
        val url = feedback.getAsJsonArray("imgUrls").single().asString
            .replace(OssClientManager.CDN_HOST, LocalServer.start() + BackendRoutes.USER_BUCKET)
        val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        // The stored file holds the same two bytes that were written.
        assertArrayEquals(byteArrayOf(5, 6), stored)
    }
}
