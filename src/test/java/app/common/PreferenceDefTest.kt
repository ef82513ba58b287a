/*
 * Runs PreferenceDef against a PreferenceManager backed by Robolectric's application, initialised
 * before each test. The tests check the defaults seen before any write, and that each typed
 * property reads back what was stored.
 */
package app.common

import com.ld.common.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceDefTest {
    @Before
    fun setUp() = PreferenceManager.init(RuntimeEnvironment.getApplication())

    @Test
    fun defaultsApplyUntilWrittenThenValuesRoundTrip() {
        // These read their defaults only because nothing is written to them earlier in this test.
        assertEquals(3, PreferenceDef.photoDownloadNum)
        assertTrue(PreferenceDef.firstOpen)
        PreferenceDef.photoDownloadNum = 1
        PreferenceDef.firstOpen = false
        PreferenceDef.discountCountdown = 86_400_000L
        PreferenceDef.googleAdId = "gaid"
        PreferenceDef.taichiTroasCache = 0.25f
        PreferenceDef.recentUsePicture = setOf("a.jpg", "b.jpg")
        assertEquals(1, PreferenceDef.photoDownloadNum)
        assertFalse(PreferenceDef.firstOpen)
        assertEquals(86_400_000L, PreferenceDef.discountCountdown)
        assertEquals("gaid", PreferenceDef.googleAdId)
        assertEquals(0.25f, PreferenceDef.taichiTroasCache)
        assertEquals(setOf("a.jpg", "b.jpg"), PreferenceDef.recentUsePicture)
    }

    @Test
    fun storedUserComesBackWhole() {
        // Nothing is stored for the user in a fresh Robolectric application, so the first read is
        // null.
        assertNull(PreferenceDef.localUserInfo)
        val user = UserInfo("u1", 7, "Ann", "2027-01-01", 1, 0, 0, "sub.month", null, 2, null, "Monthly")
        PreferenceDef.localUserInfo = user
        // Compared through UserInfo's equals, so the test passes only if the stored user reads
        // back equal, including its null fields.
        assertEquals(user, PreferenceDef.localUserInfo)
        // Signing out stores null, which clears the user.
        PreferenceDef.localUserInfo = null
        assertNull(PreferenceDef.localUserInfo)
    }
}
