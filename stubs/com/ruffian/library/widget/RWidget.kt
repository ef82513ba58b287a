// Stand-in for RWidget (com.ruffian.library.widget), which no registry here serves: views that draw
// their own background (corner radius, solid or gradient colour, border, checked colours) from the
// attrs in src/main/res/values/attrs_rwidget.xml, and clip their content to the corners.
package com.ruffian.library.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

open class RBaseHelper(private val view: View, attrs: AttributeSet?) {
    private var cornerRadius = 0f
    private var backgroundNormal = Color.TRANSPARENT
    private var backgroundChecked: Int? = null
    private var gradientStart: Int? = null
    private var gradientEnd: Int? = null
    private var orientation = GradientDrawable.Orientation.TOP_BOTTOM
    private var borderWidth = 0
    private var borderColor = Color.TRANSPARENT
    private var borderColorChecked: Int? = null

    init {
        if (attrs != null && read(view.context, attrs)) applyBackground()
    }

    /**
     * The attrs are looked up by name, so a layout that sets none keeps its own background.
     */
    private fun read(context: Context, attrs: AttributeSet): Boolean {
        // Unlike the library, which declares these attrs in its own styleable, this stub looks
        // each one up by name at run time. A name the app does not define gets id 0 and is left
        // out. obtainStyledAttributes needs its ids in ascending order, which is why the next line
        // sorts them.
        val ids = ATTRS.map { context.resources.getIdentifier(it, "attr", context.packageName) }
        val present = ATTRS.indices.filter { ids[it] != 0 }.sortedBy { ids[it] }
        if (present.isEmpty()) return false
        val a = context.obtainStyledAttributes(attrs, present.map { ids[it] }.toIntArray())
        var styled = false
        try {
            present.forEachIndexed { index, attr ->
                if (!a.hasValue(index)) return@forEachIndexed
                styled = true
                when (ATTRS[attr]) {
                    "r_corner_radius" -> cornerRadius = a.getDimension(index, 0f)
                    "r_background_normal" -> backgroundNormal = a.getColor(index, 0)
                    "r_background_checked" -> backgroundChecked = a.getColor(index, 0)
                    "r_gradient_start" -> gradientStart = a.getColor(index, 0)
                    "r_gradient_end" -> gradientEnd = a.getColor(index, 0)
                    "r_gradient_orientation" -> orientation = GradientDrawable.Orientation.values()[a.getInt(index, 0)]
                    "r_border_width" -> borderWidth = a.getDimensionPixelSize(index, 0)
                    "r_border_color" -> borderColor = a.getColor(index, 0)
                    "r_border_color_checked" -> borderColorChecked = a.getColor(index, 0)
                }
            }
        } finally {
            a.recycle()
        }
        return styled
    }

    private fun drawable(checked: Boolean) = GradientDrawable().apply {
        cornerRadius = this@RBaseHelper.cornerRadius
        val start = gradientStart
        val end = gradientEnd
        if (start != null && end != null) {
            orientation = this@RBaseHelper.orientation
            colors = intArrayOf(start, end)
        } else {
            setColor(if (checked) backgroundChecked ?: backgroundNormal else backgroundNormal)
        }
        if (borderWidth > 0) {
            setStroke(borderWidth, if (checked) borderColorChecked ?: borderColor else borderColor)
        }
    }

    protected fun applyBackground() {
        // Only the checked state gets its own drawable here. The library also takes pressed,
        // disabled and selected colours, which this stub neither reads nor shows.
        view.background = if (backgroundChecked != null || borderColorChecked != null) {
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), drawable(true))
                addState(intArrayOf(), drawable(false))
            }
        } else {
            drawable(false)
        }
        view.clipToOutline = cornerRadius > 0f
    }

    fun setCornerRadius(radius: Float): RBaseHelper {
        cornerRadius = radius
        applyBackground()
        return this
    }

    fun setGradientOrientation(orientation: GradientDrawable.Orientation): RBaseHelper {
        this.orientation = orientation
        applyBackground()
        return this
    }

    private companion object {
        val ATTRS = listOf(
            "r_corner_radius", "r_background_normal", "r_background_checked", "r_gradient_start", "r_gradient_end",
            "r_gradient_orientation", "r_border_width", "r_border_color", "r_border_color_checked"
        )
    }
}

class RTextViewHelper(private val view: TextView, attrs: AttributeSet?) : RBaseHelper(view, attrs) {
    fun setIconNormalLeft(icon: Drawable?): RTextViewHelper {
        val current = view.compoundDrawables
        view.setCompoundDrawablesWithIntrinsicBounds(icon, current[1], current[2], current[3])
        return this
    }
}

open class RView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    val helper = RBaseHelper(this, attrs)
}

open class RTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {
    val helper = RTextViewHelper(this, attrs)
}

open class REditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {
    val helper = RTextViewHelper(this, attrs)
}

open class RCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.checkboxStyle
) : CheckBox(context, attrs, defStyleAttr) {
    val helper = RTextViewHelper(this, attrs)
}

open class RImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {
    val helper = RBaseHelper(this, attrs)
}

open class RFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val helper = RBaseHelper(this, attrs)
}

open class RLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val helper = RBaseHelper(this, attrs)
}

open class RConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val helper = RBaseHelper(this, attrs)
}
