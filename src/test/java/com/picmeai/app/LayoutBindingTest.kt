package com.picmeai.app

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ld.common.databinding.*
import com.obroto.main.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    // Each binding the code uses, inflated from its layout and bound; add a binding here once the
    // view classes its layout names are in the build.
    private val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
        ActivityContainerBinding::inflate,
        CommonActivityPreviewImgBinding::inflate,
        CommonBaseTitleBinding::inflate,
        CommonLayoutLoadingBinding::inflate,
        FragmentAgentWebBinding::inflate,
        MainActivityAdRewardedBinding::inflate,
        MainAlbumTitleBarBinding::inflate,
        MainDlfmCreditsQuestionBinding::inflate,
        MainFragmenrtPicturePreviewBinding::inflate,
        MainFragmentCreditsListBinding::inflate,
        MainFragmentLanguageBinding::inflate,
        MainFragmentShareDownloadBinding::inflate,
        MainFragmentSplashBinding::inflate,
        MainFragmentSubscriptionUpBinding::inflate,
        MainFragmentTemplateBinding::inflate,
        MainFragmentTrendBinding::inflate,
        MainIncludeSubBottomBtnBinding::inflate,
        MainIncludeTrendTopBinding::inflate,
        MainLayoutObroToWaterMarkBinding::inflate,
        MainLayoutSimpleVideoPlayerBinding::inflate,
        MainLayoutVideoPlayerBinding::inflate,
        MainPopCropTipsBinding::inflate,
        MainRecyclerEmptyCreditsListBinding::inflate,
        MainRecyclerItemCreditHistoryBinding::inflate,
        MainRecyclerItemGenPhotoBinding::inflate,
        MainRecyclerItemGridVideoBinding::inflate,
        MainRecyclerItemHotBinding::inflate,
        MainRecyclerItemLanguageBinding::inflate,
        MainRecyclerItemTemplateDetailPhotoBinding::inflate,
        MainRecyclerItemTemplateDetailVideoBinding::inflate,
        MainRecyclerItemTrendBannerImageBinding::inflate,
        MainRecyclerItemTrendBannerVideoBinding::inflate,
        MainShareWaterMarkBinding::inflate,
    )

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyUsedLayoutInflatesAndBinds() {
        val inflater = activity().layoutInflater
        val failures = bindings.mapNotNull { runCatching { it(inflater) }.exceptionOrNull()?.toString() }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun appThemeResolves() {
        // AppCompatActivity refuses a theme that is not an AppCompat one.
        val theme: Resources.Theme = activity().theme
        val value = TypedValue()
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
        assertEquals(0xFFFF952A.toInt(), value.data)
    }
}
