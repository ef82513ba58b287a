/*
 * Draws the album's title bar and forwards three taps to one TitleBarListener. The three taps are
 * the back image, the right image and the background layout. All listener methods have empty
 * default bodies, so a caller overrides only what it needs. Until setOnTitleBarListener is called,
 * taps do nothing. The binding is public, so owners can reach the child views directly.
 */
package com.obroto.main.ui.album

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ld.lib_base.viewbinding.BindingHolder
import com.ld.lib_base.viewbinding.LazyBindingHolder
import com.ld.lib_base.viewbinding.StaticBindingHolder
import com.ld.lib_base.viewbinding.defaultBindingCallback
import com.obroto.main.R
import com.obroto.main.databinding.MainAlbumTitleBarBinding

class AlbumTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // In the layout editor the binding is created at once, otherwise on first access
    private val bindingHolder: BindingHolder<MainAlbumTitleBarBinding> =
        if (isInEditMode) StaticBindingHolder(MainAlbumTitleBarBinding.bind(this)) else {
            LazyBindingHolder(defaultBindingCallback()) { viewGroup: ViewGroup ->
                MainAlbumTitleBarBinding.bind(viewGroup)
            }
        }
    val binding: MainAlbumTitleBarBinding by bindingHolder

    private var listener: TitleBarListener? = null

    init {
        // With a root given, the inflated children are attached to this view, which the lazy
        // binding then binds on first read.
        LayoutInflater.from(context).inflate(R.layout.main_album_title_bar, this)
        binding.leftBackImage.setOnClickListener {
            listener?.onBackPressed()
        }
        binding.albumRightImage.setOnClickListener {
            listener?.onRightClick()
        }
        binding.albumBackgroundLayout.setOnClickListener {
            // Passes the right image, not the tapped background, as the anchor view.
            listener?.onSubtitleClick(binding.albumRightImage)
        }
    }

    fun setOnTitleBarListener(listener: TitleBarListener) {
        this.listener = listener
    }

    /**
     * A null title leaves the text view empty.
     */
    fun setTitle(title: String?) {
        binding.titleText.text = title
    }

    interface TitleBarListener {
        fun onBackPressed() {}
        fun onRightClick() {}
        fun onSubtitleClick(anchorView: View?) {}
    }
}
