package com.obroto.main.ui.setting

import java.util.Locale

/**
 * A row of the language list; a null locale follows the system language.
 */
class LanguageInfo(val languageName: String, val locale: Locale?, var isCheck: Boolean = false)
