/*
 * Builds a hyphenated locale tag from the app's applied language, falling back to the default
 * locale.
 */
package app.common

import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

/**
 * 获取当前语言标签
 */
object LanguageTag {
    val instance: LanguageTag get() = this

    /**
     * E.g. the locale zh_CN becomes zh-CN; only underscores change.
     */
    val languageTag: String
        get() {
            // 获取当前的语言区域或地区
            val locale: Locale = LanguageUtils.getAppliedLanguage() ?: Locale.getDefault()
            // 格式转换
            return locale.toString().replace("_", "-")
        }
}
