package app.common

import com.ld.common.bean.UserInfo

/**
 * Typed accessors over the shared MMKV store. The key strings are what is stored, so renaming one
 * leaves saved values unreadable. Each default applies until the first write.
 */
object PreferenceDef {
    fun getDeepLinkPopup(): Boolean {
        return prefs.getBoolean2("DEEP_LINK_POPUP", false)
    }

    fun setDeepLinkPopup(value: Boolean) {
        prefs.putValue("DEEP_LINK_POPUP", value)
    }

    fun getAppOpenAd(): Boolean {
        return prefs.getBoolean2("APP_OPEN_AD", false)
    }

    fun setAppOpenAd(value: Boolean) {
        prefs.putValue("APP_OPEN_AD", value)
    }

    fun getFirstBackResult(): Boolean {
        // "First" flags default to true and read true until set false.
        return prefs.getBoolean2("FIRST_BACK_RESULT", true)
    }

    fun setFirstBackResult(value: Boolean) {
        prefs.putValue("FIRST_BACK_RESULT", value)
    }

    fun getFreeAccess(): Long {
        return prefs.getLong2("free_access", 0L)
    }

    fun setFreeAccess(value: Long) {
        prefs.putValue("free_access", value)
    }

    fun getFirstSplash(): Boolean {
        return prefs.getBoolean2("first_splash", true)
    }

    fun setFirstSplash(value: Boolean) {
        prefs.putValue("first_splash", value)
    }

    fun getAdShowNum(): Int {
        return prefs.getInt2("AD_SHOW_NUM", 0)
    }

    fun setAdShowNum(value: Int) {
        prefs.putValue("AD_SHOW_NUM", value)
    }

    fun getLocalUserInfo(): UserInfo? {
        // Null when nothing is stored under the key.
        return prefs.getParcelable("LOCAL_USER_INFO")
    }

    /**
     * A null value is ignored by putValue, so the stored user stays. Clearing it takes removeKey.
     */
    fun setLocalUserInfo(value: UserInfo?) {
        prefs.putValue("LOCAL_USER_INFO", value)
    }

    fun getPhotoDownloadNum(): Int {
        // Defaults to 3, unlike the other counters, which start at 0.
        return prefs.getInt2("PHOTO_DOWNLOAD_NUM", 3)
    }

    fun setPhotoDownloadNum(value: Int) {
        prefs.putValue("PHOTO_DOWNLOAD_NUM", value)
    }

    fun getTotalDownloadNum(): Int {
        return prefs.getInt2("TOTAL_DOWNLOAD_NUM", 0)
    }

    fun setTotalDownloadNum(value: Int) {
        prefs.putValue("TOTAL_DOWNLOAD_NUM", value)
    }

    fun getPhotoDownloadLast(): Long {
        return prefs.getLong2("PHOTO_DOWNLOAD_LAST", 0L)
    }

    fun setPhotoDownloadLast(value: Long) {
        prefs.putValue("PHOTO_DOWNLOAD_LAST", value)
    }

    fun getDiscountSubpageId(): Int {
        return prefs.getInt2("DISCOUNT_SUBPAGE_ID", 0)
    }

    fun setDiscountSubpageId(value: Int) {
        prefs.putValue("DISCOUNT_SUBPAGE_ID", value)
    }

    fun getDiscountPlayerUrl(): String {
        // An empty string means not set.
        return prefs.getString2("DISCOUNT_PLAYER_URL", "")
    }

    fun setDiscountPlayerUrl(value: String) {
        prefs.putValue("DISCOUNT_PLAYER_URL", value)
    }

    fun getDiscountPopup(): Boolean {
        return prefs.getBoolean2("DISCOUNT_POPUP", false)
    }

    fun setDiscountPopup(value: Boolean) {
        prefs.putValue("DISCOUNT_POPUP", value)
    }

    fun getDiscountCountdown(): Long {
        return prefs.getLong2("DISCOUNT_COUNTDOWN", 0L)
    }

    fun setDiscountCountdown(value: Long) {
        prefs.putValue("DISCOUNT_COUNTDOWN", value)
    }

    fun getLastShowAdTime(): Long {
        return prefs.getLong2("LAST_SHOW_AD_TIME", 0L)
    }

    fun setLastShowAdTime(value: Long) {
        prefs.putValue("LAST_SHOW_AD_TIME", value)
    }

    fun getSecondDayRetainedReported(): Boolean {
        return prefs.getBoolean2("second_day_retained_reported", false)
    }

    fun setSecondDayRetainedReported(value: Boolean) {
        prefs.putValue("second_day_retained_reported", value)
    }

    fun getFirstOpen(): Boolean {
        return prefs.getBoolean2("first_open", true)
    }

    fun setFirstOpen(value: Boolean) {
        prefs.putValue("first_open", value)
    }

    fun getFirstTimeOpenApp(): Long {
        return prefs.getLong2("first_time_open_app", 0L)
    }

    fun setFirstTimeOpenApp(value: Long) {
        prefs.putValue("first_time_open_app", value)
    }

    fun getThreeDayFreeTrial(): Boolean {
        return prefs.getBoolean2("THREE_DAY_FREE_TRIAL", false)
    }

    fun setThreeDayFreeTrial(value: Boolean) {
        prefs.putValue("THREE_DAY_FREE_TRIAL", value)
    }

    fun getRecentUsePicture(): Set<String> {
        // An empty set when nothing is stored.
        return prefs.getStringSet2("RECENT_USE_PICTURE", emptySet<String>())
    }

    fun setRecentUsePicture(value: Set<String>) {
        // Replaces the whole stored set; it does not merge.
        prefs.putStringSet2("RECENT_USE_PICTURE", value)
    }

    fun getTaichiTroasCache(): Float {
        return prefs.getFloat2("TAICHI_TROAS_CACHE", 0f)
    }

    fun setTaichiTroasCache(value: Float) {
        prefs.putValue("TAICHI_TROAS_CACHE", value)
    }

    fun getFirstOpenAlbum(): Boolean {
        return prefs.getBoolean2("FIRST_OPEN_ALBUM", true)
    }

    fun setFirstOpenAlbum(value: Boolean) {
        prefs.putValue("FIRST_OPEN_ALBUM", value)
    }

    fun getGoogleAdId(): String {
        return prefs.getString2("GOOGLE_AD_ID", "")
    }

    fun setGoogleAdId(value: String) {
        prefs.putValue("GOOGLE_AD_ID", value)
    }

    /**
     * Always the single PreferenceManager instance.
     */
    private val prefs: PreferenceManager
        get() = PreferenceManager.prefs
}
