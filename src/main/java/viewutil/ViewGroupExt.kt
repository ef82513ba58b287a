package viewutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates an item layout with this group's layout params, not attached; the caller adds it.
 */
fun ViewGroup.inflateItemView(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)
