/*
 * Banner adapter for FastEnter items that shows a video page when coverUrl passes isMp4 and an
 * image page otherwise. Video pages are configured through a GSY option builder on each bind.
 * Attached holders are tracked by adapter position so outside code can reach the visible pages.
 */
package app.trend.ui

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.isMp4
import app.ext.loadImageWith
import com.ld.common.bean.FastEnter
import com.obroto.main.R
import com.obroto.main.widget.SimpleVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Describe	： 轮播adapter
 */
class TrendBannerAdapter(
    private val fragment: Fragment,
    private val autoPlay: Boolean,
    private val videoClick: (FastEnter) -> Unit = {}
) : BaseBannerAdapter<FastEnter>() {
    // Filled on attach and pruned on detach, so it holds only holders currently attached to the
    // window.
    val holders = SparseArray<BaseViewHolder<FastEnter>>()

    override fun getLayoutId(i: Int): Int {
        // Type 1 must match the value getViewType returns for mp4 covers, or video items would get
        // the image layout.
        return if (i == 1) R.layout.main_recycler_item_trend_banner_video else R.layout.main_recycler_item_trend_banner_image
    }

    override fun getViewType(i: Int): Int {
        return if (mList[i].coverUrl.isMp4()) 1 else 0
    }

    override fun bindData(holder: BaseViewHolder<FastEnter>, data: FastEnter, position: Int, pageSize: Int) {
        if (getViewType(position) == 1) {
            val simpleVideoPlayer =
                holder.itemView.findViewById<SimpleVideoPlayer>(R.id.video_player_banner)
            // A static setting, so it applies to every GSY player in the process, not just this
            // banner.
            GSYVideoType.setShowType(4)
            GSYVideoOptionBuilder().apply {
                // Looping follows autoPlay, while playback always starts once preparation
                // finishes.
                this.setLooping(autoPlay)
                this.setStartAfterPrepared(true) // 准备完成时开始播放
                this.setIsTouchWiget(false)
                this.setSoundTouch(false)
                this.setAutoFullWithSize(true)
                this.setNeedOrientationUtils(false) // 关闭重力旋转
                this.setUrl(data.coverUrl) // 播放地址
                this.setCacheWithPlay(true) // 边播边缓存
                this.build(simpleVideoPlayer) // 绑定播放器控件
            }
            // Player touch is turned off above, so taps are caught by the view_top overlay and
            // passed to videoClick.
            holder.itemView.findViewById<View>(R.id.view_top).setOnClickListener {
                videoClick(data)
            }
        } else {
            fragment.loadImageWith(
                holder.itemView.findViewById<ImageView>(R.id.iv_banner_main), data.coverUrl
            )
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<FastEnter>) {
        super.onViewAttachedToWindow(holder)
        // A later holder with the same position replaces the earlier entry.
        holders.put(holder.bindingAdapterPosition, holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<FastEnter>) {
        super.onViewDetachedFromWindow(holder)
        // Looked up by value rather than position, since the holder's position may have changed
        // since attach.
        val index = holders.indexOfValue(holder)
        if (index >= 0) holders.removeAt(index)
    }
}
