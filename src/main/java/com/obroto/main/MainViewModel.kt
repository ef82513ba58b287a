/*
 * The view model behind the main screen. On creation it loads points info, polls model-generation
 * notices every ten seconds, fetches the home config with retries, and resumes any saved discount
 * countdown. Ongoing state is exposed as StateFlows: config, push data, deeplink popup, countdown,
 * notices and points. One-shot actions (menu, review, ad, page switch, update) go out through a
 * shared flow instead. Three inner collectors turn network results into flow values and preference
 * writes, and the queued notice list lives in the companion, so every instance in the process
 * shares it.
 */
package com.obroto.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.common.AnalyticsTracker
import com.applovin.mediation.ads.MaxRewardedAd
import app.common.PreferenceDef
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.loading.LoadingViewModel
import app.net.NetErrorHandler
import app.net.asResponse
import app.net.checkSuccess
import app.net.launchInViewModel
import app.net.launchInViewModel
import app.net.onCatch
import app.toast.ToastHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.ld.common.AppStateHolder
import com.ld.common.R
import com.ld.common.bean.DeeplinkPopup
import com.ld.common.bean.HomeConfig
import com.ld.common.bean.ModelNoticeBean
import com.ld.common.bean.NoticeBos
import com.ld.common.bean.PointInfoBean
import com.ld.common.bean.UpdateBean
import app.ext.inject
import com.ld.lib_base.net.NetworkError
import com.obroto.main.entity.PushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : LoadingViewModel() {

    private val homeRepository by inject<HomeRepository>()

    private val configRepository by inject<LocalMaterialRepository>()

    private val _pushData = MutableStateFlow<PushData?>(null)

    private val _uiState = MutableStateFlow(MainEvent.NoticeData())

    private val _homeConfig = MutableStateFlow<HomeConfig?>(null)

    /**
     * Holds the remaining milliseconds while a countdown runs; negative values are markers rather
     * than time.
     */
    private val _countdown = MutableStateFlow(-1L)

    private val _deeplinkPopup = MutableStateFlow<DeeplinkPopup?>(null)

    /**
     * This flow has no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _navEvents = MutableSharedFlow<MainEvent>()

    val homeConfigFlow: StateFlow<HomeConfig?> = _homeConfig

    val pushDataFlow: StateFlow<PushData?> = _pushData

    val deeplinkPopupFlow: StateFlow<DeeplinkPopup?> = _deeplinkPopup

    val countdownFlow: StateFlow<Long> = _countdown

    val uiStateFlow: StateFlow<MainEvent.NoticeData> = _uiState

    /**
     * Eagerly shared, so collection starts at construction; the value stays null until the
     * repository emits.
     */
    private val _pointInfo = homeRepository.pointsInfo.stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )

    val pointInfoFlow: StateFlow<PointInfoBean?> = _pointInfo

    /**
     * Counted up by incrementMenuOpen; showInterstitialAd does nothing until this reaches 2.
     */
    private var menuOpenCount = 0

    private var discountEndTime: Long = 0

    val navEventsFlow: SharedFlow<MainEvent> = _navEvents

    init {
        refreshRepositoryConfig()
        // Poll model generation notices every 10 seconds
        launchInViewModel {
            // The loop has no exit condition and runs as long as its coroutine lives.
            // loadModelGenInfo launches its own coroutine, so a slow fetch never holds up the next
            // poll.
            while (true) {
                loadModelGenInfo()
                delay(10 * 1000)
            }
        }
        launchInViewModel {
            homeRepository.getHomeConfig()
                .asResponse()
                .retry(3) { delay(1000);true }
                .onCatch {}
                .collect(HomeConfigCollector())
        }
        startDiscountCountdown()
    }

    fun deepLinkPopup(dataType: String, dataId: String) {
        // DeeplinkCollector sets this flag on its first delivery, so after that every call returns
        // here without a request.
        if (PreferenceDef.deepLinkPopup) return
        viewModelScope.launch(Dispatchers.IO) {
            AnalyticsTracker.logFirebaseEvent("Adgroup_Name", Bundle())
            homeRepository.fetchDeeplinkPopup(dataType, dataId)
                .asResponse()
                .retry(3) { delay(1000);true }
                .onCatch {
                    LogUtils.d(it.message)
                }
                .collect(DeeplinkCollector())
        }
    }

    /**
     * The argument is in seconds. A nonzero value stores a new end time, for example 60 gives now
     * + 60000 ms. Zero resumes the stored end time, and if that end time is 0 or already past,
     * only the two marker values are emitted.
     */
    fun startDiscountCountdown(discountCountdown: Int = 0) {
        if (discountCountdown != 0) PreferenceDef.discountCountdown =
            System.currentTimeMillis() + discountCountdown * 1000
        discountEndTime = PreferenceDef.discountCountdown
        launchInViewModel(Dispatchers.Main) {
            // Example: with 2500 ms left, the loop emits 2500, 1500 and 500, then computes -500
            // and exits. discountEndTime is reread on each tick, so resetAppState ends a running
            // loop on its next tick.
            var millis = discountEndTime - System.currentTimeMillis()
            while (millis >= 0) {
                _countdown.value = millis
                delay(1000)
                millis = discountEndTime - System.currentTimeMillis()
            }
            // -888 marks that the countdown ran out, then one tick later -1 restores the idle value
            // that the flow starts with.
            _countdown.value = -888L
            delay(1000)
            _countdown.value = -1L
        }

    }

    private fun loadModelGenInfo() {
        launchInViewModel {
            homeRepository.fetchModelNotice().apply {
                if (this.isSuccess && data != null) {
                    // Yields at most one new notice id per poll, even if several qualify at once.
                    val modelNotice: ModelNoticeBean = this.data as ModelNoticeBean
                    val noticeList = modelNotice.homeNoticeBos
                    // Only the first notice with status 1 and type 1 not queued yet is queued per
                    // poll; it also triggers the completion toast.
                    val modelNoticeBean = noticeList.firstOrNull { bos ->
                        bos.status == 1 && bos.type == 1 && pendingNotices.none { it.noticeId == bos.noticeId }
                    }
                    modelNoticeBean?.let {
                        pendingNotices.add(it)
                        ToastHelper.showToast(R.string.photo_generation_complete)
                    }
                    // Server notices come first, so distinctBy keeps the server copy of a
                    // duplicate id. Queued notices the server no longer returns stay visible until
                    // cleanNotify removes them.
                    val showList = (noticeList + pendingNotices).distinctBy { bos ->
                        bos.noticeId
                    }
                    _uiState.update {
                        it.copy(noticeBos = showList)
                    }
                    // Only ever sets the flag to true; nothing in this class clears it.
                    if (showList.any { it.status == 1 }) configRepository.setHasNewNotice(true)
                }
            }
        }
    }

    fun openMenu() {
        launchInViewModel { _navEvents.emit(MainEvent.OpenMenu) }
    }

    fun launchReviewFlow() {
        launchInViewModel { _navEvents.emit(MainEvent.ReviewFlow) }
    }

    fun refreshRepositoryConfig() {
        homeRepository.loadPointsInfo()
    }

    fun showInterstitialAd(page: String) {
        // An ad needs all of the following: a config entry with position 1008 and type 1003, at
        // least two menu opens, and a launch count that is at least 2 and even. Example: launch 3
        // returns early, launch 4 passes.
        if (!_homeConfig.value?.advertSwitch.isNullOrEmpty()) {
            val advertBean = _homeConfig.value?.advertSwitch?.firstOrNull {
                it.advertPosition == 1008 && it.advertType == 1003
            }
            //未获取到数据或控制器未打开
            if (advertBean == null) return
            if (menuOpenCount < 2) return
            val launchNum = AppStateHolder.state.launchCount
            if (launchNum < 2 || launchNum % 2 == 1) return
            // A missing limit becomes 0, which the check below treats as no limit.
            val limit = advertBean.dayNumLimit ?: 0
            launchInViewModel {
                // The daily counter is reset when the last ad was shown on an earlier day.
                // Example: with limit 3 and three shows today, no event is sent until tomorrow.
                if (!TimeUtils.isToday(PreferenceDef.lastShowAdTime)) {
                    PreferenceDef.adShowNum = 0
                }
                val adShowNum = PreferenceDef.adShowNum

                //未到显示次数 || 限制为0次
                if (limit <= 0 || adShowNum < limit) {
                    delay(200)
                    PreferenceDef.adShowNum = adShowNum + 1
                    PreferenceDef.lastShowAdTime = System.currentTimeMillis()
                    _navEvents.emit(MainEvent.ShowAd(page))

                }
            }
        }
    }

    fun switchMainPage(index: Int) {
        launchInViewModel {
            _navEvents.emit(MainEvent.SwitchMainPage(index))
        }
    }

    fun setPushData(pushData: PushData) {
        _pushData.value = pushData
    }

    fun incrementMenuOpen() {
        menuOpenCount++
    }

    fun appCollect(eventToken: String, extra1: Int = -1, extra2: Int = -1) {
        launchInViewModel {
            homeRepository.reportEvent(
                eventToken, extra1, extra2
            )
        }
    }

    fun clearDeeplinkPopup() {
        launchInViewModel { _deeplinkPopup.value = null }
    }

    /**
     * The flag marks a check the user asked for. Errors are only surfaced then, and an empty-data
     * error is shown as the update_tip toast.
     */
    fun checkUpdate(haveToast: Boolean = false) {
        launchInViewModel {
            homeRepository.checkUpdate().asResponse().onCatch {
                if (haveToast) {
                    if (it.code == NetworkError.DATA_NULL_ERROR.code) {
                        ToastHelper.showToast(R.string.update_tip)
                    } else NetErrorHandler.handle(it)
                }
            }.collect(UpdateCollector(haveToast))
        }
    }

    /**
     * A null id is ignored. The notice is removed both from the shared queue and from the
     * displayed list.
     */
    fun cleanNotify(noticeId: String?, type: String = "") {
        if (noticeId == null) return
        launchInViewModel {
            // The id leaves the local queue; the server read call is made when a type was given.
            pendingNotices.removeIf { it.noticeId == noticeId }
            if (type.isNotBlank()) {
                homeRepository.markNoticeRead(noticeId,type).checkSuccess()
            }
            _uiState.update { state ->
                val showList = state.noticeBos.filter { bos ->
                    bos.noticeId != noticeId
                }
                state.copy(
                    noticeBos = showList
                )
            }
        }
    }

    fun clearPushData() {
        _pushData.value = null
    }

    /**
     * Clears the stored discount end time and subpage id. Zeroing discountEndTime makes a running
     * countdown loop see negative time and finish.
     */
    fun resetAppState() {
        PreferenceDef.discountCountdown = 0
        PreferenceDef.discountSubpageId = 0
        discountEndTime = 0
    }

    companion object {
        /**
         * Lives in the companion, so queued notices outlive a single view model and are shared by
         * all instances.
         */
        private val pendingNotices = ArrayList<NoticeBos>()
        const val STATUS_IDLE = 0
        const val STATUS_LOADING = 1
        const val STATUS_DONE = 2

        /** The rewarded ad loaded ahead of time, taken by RewardedAdActivity; null when none. */
        private var preloadedAd: MaxRewardedAd? = null

        fun getPreloadedAd(): MaxRewardedAd? = preloadedAd

        fun resetPreloadedAd() {
            preloadedAd = null
        }
    }

    inner class HomeConfigCollector: FlowCollector<HomeConfig> {
        override suspend fun emit(value: HomeConfig) {
            val homeConfig = value
            homeConfig.apply {
                // Sets the appOpenAd preference to true only when some advert entry has type 1002.
                // A config with no advert list sets it to false.
                val appOpen = advertSwitch?.any { it.advertType == 1002 } ?: false
                LogUtils.d("开屏广告状态: $appOpen")
                PreferenceDef.appOpenAd = appOpen
                _homeConfig.value = this
            }
        }
    }

    inner class DeeplinkCollector: FlowCollector<DeeplinkPopup> {
        override suspend fun emit(value: DeeplinkPopup) {
            _deeplinkPopup.value = value
            // Marks the popup as delivered, which blocks later deepLinkPopup requests.
            PreferenceDef.deepLinkPopup = true
        }
    }

    inner class UpdateCollector(private val haveToast: Boolean): FlowCollector<UpdateBean> {
        override suspend fun emit(value: UpdateBean) {
            val updateBean = value
            // The toast fires only for a user-requested check when the server version is not newer
            // than the installed one. The event is emitted in every case, carrying the flag so the
            // receiver decides what to show.
            if (updateBean.version <= AppUtils.getAppVersionCode() && haveToast) {
                ToastHelper.showToast(R.string.update_tip)
            }
            _navEvents.emit(MainEvent.AppUpdate(updateBean, haveToast))
        }
    }
}
