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
        assertEquals(3, PreferenceDef.getPhotoDownloadNum())
        assertTrue(PreferenceDef.getFirstOpen())
        PreferenceDef.setPhotoDownloadNum(1)
        PreferenceDef.setFirstOpen(false)
        PreferenceDef.setDiscountCountdown(86_400_000L)
        PreferenceDef.setGoogleAdId("gaid")
        PreferenceDef.setTaichiTroasCache(0.25f)
        PreferenceDef.setRecentUsePicture(setOf("a.jpg", "b.jpg"))
        assertEquals(1, PreferenceDef.getPhotoDownloadNum())
        assertFalse(PreferenceDef.getFirstOpen())
        assertEquals(86_400_000L, PreferenceDef.getDiscountCountdown())
        assertEquals("gaid", PreferenceDef.getGoogleAdId())
        assertEquals(0.25f, PreferenceDef.getTaichiTroasCache())
        assertEquals(setOf("a.jpg", "b.jpg"), PreferenceDef.getRecentUsePicture())
    }

    @Test
    fun storedUserComesBackWhole() {
        assertNull(PreferenceDef.getLocalUserInfo())
        val user = UserInfo("u1", 7, "Ann", "2027-01-01", 1, 0, 0, "sub.month", null, 2, null, "Monthly")
        PreferenceDef.setLocalUserInfo(user)
        assertEquals(user, PreferenceDef.getLocalUserInfo())
    }
}
