/*
 * Draws the album's bottom bar: a horizontal list of the chosen photos, a count badge, a tips text
 * and a next button, all refreshed from an AlbumSelectState given to setData. Taps on the next
 * button and on an item's delete or select view go to one Listener set through
 * setBottomClickListener. Each item tap also logs an analytics event. The layout is inflated in
 * init before the binding is first read, because the lazy holder binds the children that inflation
 * attaches.
 */
package com.obroto.main.ui.album

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import b2.AlbumBottomAdapter
import app.album.state.AlbumSelectState
import app.common.AnalyticsTracker
import app.net.setOnDebouncedClickListener
import com.ld.common.widget.RoundImageView
import com.ld.lib_base.viewbinding.BindingHolder
import com.ld.lib_base.viewbinding.LazyBindingHolder
import com.ld.lib_base.viewbinding.StaticBindingHolder
import com.ld.lib_base.viewbinding.defaultBindingCallback
import com.luck.picture.lib.entity.LocalMedia
import com.obroto.main.R
import com.obroto.main.databinding.MainAlbumBottomBinding
import com.ruffian.library.widget.RConstraintLayout

class AlbumBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RConstraintLayout(context, attrs, defStyleAttr) {

    // In the layout editor the binding is created at once, otherwise on first access
    private val bindingHolder: BindingHolder<MainAlbumBottomBinding> =
        if (isInEditMode) StaticBindingHolder(MainAlbumBottomBinding.bind(this)) else {
            LazyBindingHolder(defaultBindingCallback()) { viewGroup: ViewGroup ->
                MainAlbumBottomBinding.bind(viewGroup)
            }
        }
    private val binding: MainAlbumBottomBinding by bindingHolder

    /**
     * Only one listener is kept, and a later call replaces it; until one is set, taps are ignored.
     */
    private var listener: Listener? = null
    private val adapter = AlbumBottomAdapter()

    init {
        // Must run before the first read of binding, since the lazy holder binds the children this
        // call attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.main_album_bottom, this, true)
        val selectRecyclerView = binding.selectRecyclerView
        selectRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        selectRecyclerView.adapter = adapter
        binding.nextText.setOnDebouncedClickListener {
            listener?.onNext()
        }
        // A position outside the list or an item without media is skipped, so a stale tap does
        // nothing.
        adapter.setOnItemChildClickListener { _, v, position ->
            adapter.getItemOrNull(position)?.media?.let { data ->
                when (v.id) {
                    R.id.fl_album_delete -> {
                        AnalyticsTracker.logFirebaseEvent("album_delete")
                        listener?.onDelete(data)
                    }
                    R.id.iv_select -> {
                        AnalyticsTracker.logFirebaseEvent("album_clipping")
                        listener?.onClipping(data)
                    }
                }
            }
        }
    }

    fun getPromptView(): RoundImageView = binding.albumPromptImage

    /**
     * Returns the fl_album child of the first row, or null when no view exists for position 0,
     * such as with an empty list.
     */
    fun getShowTipsView(): View? = adapter.getViewByPosition(0, R.id.fl_album)

    fun scrollTo(position: Int) {
        binding.selectRecyclerView.scrollToPosition(position)
    }

    /**
     * Compares with LocalMedia equality and redraws only the first matching row; with no match
     * nothing is redrawn.
     */
    fun refreshItem(media: LocalMedia) {
        val p = adapter.data.indexOfFirst { it.media == media }
        if (p != -1) adapter.notifyItemChanged(p)
    }


    fun setBottomClickListener(bottomClickListener: Listener) {
        this.listener = bottomClickListener
    }

    /**
     * Next is enabled only for a valid state; the badge shows the count, e.g. 3 shows "3", and
     * hides at 0. setList replaces the whole list rather than merging.
     */
    fun setData(state: AlbumSelectState) {
        binding.nextText.isEnabled = state.isValid()
        binding.uploadPhotoNumText.visibility = if (state.selectCount == 0) GONE else VISIBLE
        binding.uploadPhotoNumText.text = state.selectCount.toString()
        binding.uploadPhotoText.text = state.tips
        adapter.setList(state.dataList)
    }

    interface Listener {
        fun onNext()
        fun onDelete(media: LocalMedia)
        fun onClipping(media: LocalMedia)
    }
}
