/*
 * Robolectric checks that the app's layouts inflate and its theme resolves. The first test runs
 * each listed ViewBinding inflate function against an activity's inflater. It collects a message
 * for each one that throws and compares that list with an empty one, so a single run reports every
 * broken layout instead of stopping at the first. The second test resolves AppCompat's
 * colorPrimary from an activity's theme and checks its color.
 */
package com.picmeai.app

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ld.common.databinding.*
import com.ld.lib_base.databinding.*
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
        ActivityCrashBinding::inflate,
        CommonActivityPreviewImgBinding::inflate,
        CommonBaseTitleBinding::inflate,
        CommonDlfmTipsBinding::inflate,
        CommonLayoutLoadingBinding::inflate,
        DialogLoadingBinding::inflate,
        DialogTipsBinding::inflate,
        DialogUpdateBinding::inflate,
        FragmentAgentWebBinding::inflate,
        MainActivityAdRewardedBinding::inflate,
        MainActivityMainBinding::inflate,
        MainAlbumBottomBinding::inflate,
        MainAlbumTitleBarBinding::inflate,
        MainDlfmAdDeepLinkBinding::inflate,
        MainDlfmAlbumBetterEffectBinding::inflate,
        MainDlfmCreditsQuestionBinding::inflate,
        MainDlfmShareBinding::inflate,
        MainDlfmCreditsTipsBinding::inflate,
        MainDlfmDiscountBinding::inflate,
        MainDlfmDiscountMissBinding::inflate,
        MainDlfmDownloadBinding::inflate,
        MainDlfmFreeTrialBinding::inflate,
        MainDlfmScoreBinding::inflate,
        MainDlfmSubscriptionSuccessTipsBinding::inflate,
        MainFragmenrtPicturePreviewBinding::inflate,
        MainFragmentAboutBinding::inflate,
        MainFragmentAvatarGeneratingBinding::inflate,
        MainFragmentCreditHistoryBinding::inflate,
        MainFragmentCreditsListBinding::inflate,
        MainFragmentCreditsPayBinding::inflate,
        MainFragmentCropBinding::inflate,
        MainFragmentFeedbackBinding::inflate,
        MainFragmentFirstBinding::inflate,
        MainFragmentInjectSubscriptionBinding::inflate,
        MainFragmentLanguageBinding::inflate,
        MainFragmentMainBinding::inflate,
        MainFragmentSecurityBinding::inflate,
        MainFragmentShareDownloadBinding::inflate,
        MainFragmentSplashBinding::inflate,
        MainFragmentSubscriptionUpBinding::inflate,
        MainFragmentTemplateBinding::inflate,
        MainFragmentTemplateDetailBinding::inflate,
        MainFragmentTrendBinding::inflate,
        MainHotAllFragmentBinding::inflate,
        MainIncludeSubBottomBtnBinding::inflate,
        MainIncludeTrendTopBinding::inflate,
        MainLayoutObroToWaterMarkBinding::inflate,
        MainLayoutSimpleVideoPlayerBinding::inflate,
        MainLayoutVideoPlayerBinding::inflate,
        MainMenuEndBinding::inflate,
        MainNavigationTabLayoutBinding::inflate,
        MainPopAlbumFolderBinding::inflate,
        MainPopCropTipsBinding::inflate,
        MainRecyclerAlbumBottomItemBinding::inflate,
        MainRecyclerAlbumFolderItemBinding::inflate,
        MainRecyclerEmptyCreditsListBinding::inflate,
        MainRecyclerFooterTrendTmplBinding::inflate,
        MainRecyclerItemCreditHistoryBinding::inflate,
        MainRecyclerItemCreditsProductBinding::inflate,
        MainRecyclerItemCropSizeBinding::inflate,
        MainRecyclerItemFeedbackPhotoBinding::inflate,
        MainRecyclerItemFeedbackProblemBinding::inflate,
        MainRecyclerItemGenPhotoBinding::inflate,
        MainRecyclerItemGenStateBinding::inflate,
        MainRecyclerItemGridImageBinding::inflate,
        MainRecyclerItemGridVideoBinding::inflate,
        MainRecyclerItemHomeStyleBinding::inflate,
        MainRecyclerItemHotBinding::inflate,
        MainRecyclerItemHotChildBinding::inflate,
        MainRecyclerItemHotChildSmallBinding::inflate,
        MainRecyclerItemInsConBinding::inflate,
        MainRecyclerItemLanguageBinding::inflate,
        MainRecyclerItemMyStyleBinding::inflate,
        MainRecyclerItemRechargeBinding::inflate,
        MainRecyclerItemShareBtnBinding::inflate,
        MainRecyclerItemTemplateDetailPhotoBinding::inflate,
        MainRecyclerItemTemplateDetailVideoBinding::inflate,
        MainRecyclerItemTemplateHorizontalBinding::inflate,
        MainRecyclerItemTopTabBinding::inflate,
        MainRecyclerItemTrendBannerImageBinding::inflate,
        MainRecyclerItemTrendBannerVideoBinding::inflate,
        MainRecyclerItemTrendBtnBinding::inflate,
        MainRecyclerItemTrendTmplBinding::inflate,
        MainShareWaterMarkBinding::inflate,
    )

    /**
     * Builds a fresh activity through its lifecycle on every call; its inflater and theme come
     * from the app's resources.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyUsedLayoutInflatesAndBinds() {
        // The activity's inflater is used, so theme attributes in the layouts resolve against the
        // activity's theme.
        val inflater = activity().layoutInflater
        val failures = bindings.mapNotNull { bind ->
            runCatching { bind(inflater) }.exceptionOrNull()?.let { e -> "$e <- ${generateSequence(e) { it.cause }.last()}" }
        }
        // Comparing whole lists puts every failing layout in one assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun appThemeResolves() {
        // AppCompatActivity refuses a theme that is not an AppCompat one.
        val theme: Resources.Theme = activity().theme
        val value = TypedValue()
        // Passing true makes resolveAttribute follow references, so value.data holds the final
        // color.
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
        // 0xFFFF952A is a Long literal because it exceeds Int.MAX_VALUE. toInt keeps its 32 bits
        // so it compares with the int that TypedValue.data holds.
        assertEquals(0xFFFF952A.toInt(), value.data)
    }
}
