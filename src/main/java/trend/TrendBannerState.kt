package trend

import com.ld.common.bean.FastEnter
import com.ld.lib_base.net.ApiException

/**
 * Trend tab head: banners and quick entries. Every state answers `banners`, empty until the
 * feed has loaded.
 */
sealed class TrendBannerState(open val banners: List<FastEnter> = emptyList()) {
    data object Loading : TrendBannerState()

    data class Error(val error: ApiException) : TrendBannerState()

    data class Success(
        override val banners: List<FastEnter>,
        val quickEntries: List<FastEnter>?
    ) : TrendBannerState(banners)
}
