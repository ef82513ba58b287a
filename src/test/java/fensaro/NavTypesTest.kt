/*
 * Checks the navigation argument types for SubmitInfo, PhotoDetail and SubmitTrainBean. Each value
 * must parse back from its JSON to an equal object, and SubmitInfoNavType must store and read the
 * same value through a Bundle.
 */
package fensaro

import android.net.Uri
import android.os.Bundle
import app.net.toJson
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.Input
import com.ld.common.bean.SubmitTrainBean
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.entity.SubmitInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavTypesTest {

    private val submitInfo = SubmitInfo(
        materialId = 12,
        albumPromptUrl = "https://cdn/a.png",
        inputs = listOf(Input(1, 1, 3, 1, 0)),
        guidePrompt = "smile",
        aliYunStsBo = AliYunStsBo("id", "secret", "2027-01-01", "token", "works/", "bucket", "r1", null),
        aiFunction = "style",
    )

    /** The album route carries SubmitInfo as URL-encoded JSON (RouterManager.navigateToPhotoAlbum). */
    @Test
    fun routeArgumentsComeBackFromTheirJson() {
        // Encoding and then decoding mirrors a route that carries the JSON URL-encoded, so
        // parseValue must receive the exact JSON back.
        assertEquals(submitInfo, SubmitInfoNavType().parseValue(Uri.decode(Uri.encode(submitInfo.toJson()))))
        val detail = PhotoDetail("w1", 3)
        assertEquals(detail, PhotoDetailNavType().parseValue(detail.toJson()))
        val train = SubmitTrainBean("w2", 0, null, 1)
        assertEquals(train, SubmitTrainBeanNavType().parseValue(train.toJson()))
    }

    @Test
    fun argumentsRoundTripThroughTheBundle() {
        val bundle = Bundle()
        SubmitInfoNavType().put(bundle, "submit_info", submitInfo)
        // get reads the key that put wrote and must return a value equal to the one stored.
        assertEquals(submitInfo, SubmitInfoNavType()[bundle, "submit_info"])
    }
}
