/*
 * A SwitchCompat that uses the appcompat switchStyle attribute by default and calls
 * setEnforceSwitchWidth(false) once, at construction.
 */
package com.ld.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat
import kotlin.jvm.JvmOverloads

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {
    init {
        setEnforceSwitchWidth(false)
    }
}
