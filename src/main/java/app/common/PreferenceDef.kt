/*
 * Exposes each stored app setting as a typed property backed by the MMKV store behind
 * PreferenceManager. Reading a property fetches its key with a fixed default, and assigning it
 * writes straight through. Nothing is cached here: every get and set goes to
 * PreferenceManager.prefs. Keys never written yield the listed defaults, such as true for the
 * first-run flags and 3 for photoDownloadNum. Each key string is the only link to data already
 * saved, so renaming one leaves earlier values unread.
 */
package app.common

import com.ld.common.bean.UserInfo

object PreferenceDef {
    /**
     * Returns the object itself, so callers written against an instance accessor reach the same
     * singleton.
     */
    val instance: PreferenceDef get() = this

    var deepLinkPopup: Boolean
        get() {
            return prefs.getBoolean2("DEEP_LINK_POPUP", false)
        }
        set(value) {
            prefs.putValue("DEEP_LINK_POPUP", value)
        }

    var appOpenAd: Boolean
        get() {
            return prefs.getBoolean2("APP_OPEN_AD", false)
        }
        set(value) {
            prefs.putValue("APP_OPEN_AD", value)
        }

    /**
     * Defaults to true, so a fresh install reads as the first time until something stores false.
     */
    var firstBackResult: Boolean
        get() {
            return prefs.getBoolean2("FIRST_BACK_RESULT", true)
        }
        set(value) {
            prefs.putValue("FIRST_BACK_RESULT", value)
        }

    /**
     * Key spellings mix lower-case and upper-case styles. Each must stay exactly as written, e.g.
     * "free_access", to keep reading saved values.
     */
    var freeAccess: Long
        get() {
            return prefs.getLong2("free_access", 0L)
        }
        set(value) {
            prefs.putValue("free_access", value)
        }

    var firstSplash: Boolean
        get() {
            return prefs.getBoolean2("first_splash", true)
        }
        set(value) {
            prefs.putValue("first_splash", value)
        }

    var adShowNum: Int
        get() {
            return prefs.getInt2("AD_SHOW_NUM", 0)
        }
        set(value) {
            prefs.putValue("AD_SHOW_NUM", value)
        }

    var localUserInfo: UserInfo?
        get() {
            // getParcelable infers UserInfo from the property type and returns null when nothing
            // is stored under the key.
            return prefs.getParcelable("LOCAL_USER_INFO")
        }
        /**
         * Null clears the stored user (putValue ignores null, so it takes removeKey).
         */
        set(value) {
            if (value == null) prefs.removeKey("LOCAL_USER_INFO") else prefs.putValue("LOCAL_USER_INFO", value)
        }

    var photoDownloadNum: Int
        get() {
            // Unlike the other counters, this one starts at 3 rather than 0 when never written.
            return prefs.getInt2("PHOTO_DOWNLOAD_NUM", 3)
        }
        set(value) {
            prefs.putValue("PHOTO_DOWNLOAD_NUM", value)
        }

    var totalDownloadNum: Int
        get() {
            return prefs.getInt2("TOTAL_DOWNLOAD_NUM", 0)
        }
        set(value) {
            prefs.putValue("TOTAL_DOWNLOAD_NUM", value)
        }

    var photoDownloadLast: Long
        get() {
            return prefs.getLong2("PHOTO_DOWNLOAD_LAST", 0L)
        }
        set(value) {
            prefs.putValue("PHOTO_DOWNLOAD_LAST", value)
        }

    var discountSubpageId: Int
        get() {
            return prefs.getInt2("DISCOUNT_SUBPAGE_ID", 0)
        }
        set(value) {
            prefs.putValue("DISCOUNT_SUBPAGE_ID", value)
        }

    var discountPlayerUrl: String
        get() {
            // getString2 falls back to the given default when MMKV returns null, so the property
            // can stay non-null.
            return prefs.getString2("DISCOUNT_PLAYER_URL", "")
        }
        set(value) {
            prefs.putValue("DISCOUNT_PLAYER_URL", value)
        }

    var discountPopup: Boolean
        get() {
            return prefs.getBoolean2("DISCOUNT_POPUP", false)
        }
        set(value) {
            prefs.putValue("DISCOUNT_POPUP", value)
        }

    var discountCountdown: Long
        get() {
            return prefs.getLong2("DISCOUNT_COUNTDOWN", 0L)
        }
        set(value) {
            prefs.putValue("DISCOUNT_COUNTDOWN", value)
        }

    var lastShowAdTime: Long
        get() {
            return prefs.getLong2("LAST_SHOW_AD_TIME", 0L)
        }
        set(value) {
            prefs.putValue("LAST_SHOW_AD_TIME", value)
        }

    var secondDayRetainedReported: Boolean
        get() {
            return prefs.getBoolean2("second_day_retained_reported", false)
        }
        set(value) {
            prefs.putValue("second_day_retained_reported", value)
        }

    var firstOpen: Boolean
        get() {
            return prefs.getBoolean2("first_open", true)
        }
        set(value) {
            prefs.putValue("first_open", value)
        }

    var firstTimeOpenApp: Long
        get() {
            return prefs.getLong2("first_time_open_app", 0L)
        }
        set(value) {
            prefs.putValue("first_time_open_app", value)
        }

    var threeDayFreeTrial: Boolean
        get() {
            return prefs.getBoolean2("THREE_DAY_FREE_TRIAL", false)
        }
        set(value) {
            prefs.putValue("THREE_DAY_FREE_TRIAL", value)
        }

    var recentUsePicture: Set<String>
        get() {
            // Assignment replaces the whole stored set, so adding one entry means reading the set,
            // extending it and writing it back.
            return prefs.getStringSet2("RECENT_USE_PICTURE", emptySet<String>())
        }
        set(value) {
            prefs.putStringSet2("RECENT_USE_PICTURE", value)
        }

    var taichiTroasCache: Float
        get() {
            // Assigning a Float here sends the value through the Float branch of putValue.
            return prefs.getFloat2("TAICHI_TROAS_CACHE", 0f)
        }
        set(value) {
            prefs.putValue("TAICHI_TROAS_CACHE", value)
        }

    var firstOpenAlbum: Boolean
        get() {
            return prefs.getBoolean2("FIRST_OPEN_ALBUM", true)
        }
        set(value) {
            prefs.putValue("FIRST_OPEN_ALBUM", value)
        }

    var googleAdId: String
        get() {
            return prefs.getString2("GOOGLE_AD_ID", "")
        }
        set(value) {
            prefs.putValue("GOOGLE_AD_ID", value)
        }

    /**
     * This is a getter rather than a stored field, so the manager is looked up on each access
     * instead of when the object is initialised.
     */
    private val prefs: PreferenceManager
        get() = PreferenceManager.prefs
}
