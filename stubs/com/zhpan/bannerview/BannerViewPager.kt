// Stand-in for BannerViewPager (the library is served by no registry here): a ViewPager2
// carousel with rounded corners, page margin, a dot indicator, page clicks and an automatic loop
// that wraps from the last page to the first.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/**
 * The wrap from the last page to the first jumps to page 0 without animation, because the list is
 * shown as it is, whereas the library's loop pads the page count so the carousel keeps scrolling
 * smoothly.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val viewPager = ViewPager2(context).apply { id = R.id.vp_main }
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var pageClickListener: OnPageClickListener? = null
    private var autoPlay = false
    private var canLoop = false
    private var looping = false
    /**
     * The auto-play delay is fixed at 3000 ms in this stub; the library lets callers set it
     * through setInterval.
     */
    private val interval = 3000L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var sliderNormalWidth = 0
    private var sliderCheckedWidth = 0
    private var indicatorRadius = 0
    private var indicatorMargins = IntArray(4)

    private val loopRunnable = object : Runnable {
        override fun run() {
            val count = bannerAdapter?.itemCount ?: 0
            if (count > 1 && looping) {
                val next = viewPager.currentItem + 1
                if (next < count) viewPager.setCurrentItem(next, true)
                else if (canLoop) viewPager.setCurrentItem(0, false)
                postDelayed(this, interval)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
    }

    val data: List<T> get() = bannerAdapter?.data ?: emptyList()

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) = setCurrentItem(value, true)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = viewPager.setCurrentItem(item, smoothScroll)

    fun setAdapter(adapter: BaseBannerAdapter<T>?): BannerViewPager<T> = apply {
        bannerAdapter = adapter
        adapter?.pageClickListener = pageClickListener
    }

    fun setPageMargin(margin: Int): BannerViewPager<T> = apply {
        viewPager.setPageTransformer(MarginPageTransformer(margin))
    }

    fun setRoundCorner(radius: Float): BannerViewPager<T> = apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }

    fun setIndicatorSliderWidth(normalWidth: Int, checkedWidth: Int): BannerViewPager<T> = apply {
        sliderNormalWidth = normalWidth
        sliderCheckedWidth = checkedWidth
    }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T> = apply {
        indicatorMargins = intArrayOf(left, top, right, bottom)
    }

    fun setIndicatorRadius(radius: Int): BannerViewPager<T> = apply { indicatorRadius = radius }

    fun setCanScroll(canScroll: Boolean): BannerViewPager<T> = apply {
        viewPager.isUserInputEnabled = canScroll
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> = apply { this.autoPlay = autoPlay }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> = apply { this.canLoop = canLoop }

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T> = apply {
        pageClickListener = listener
        bannerAdapter?.pageClickListener = listener
    }

    /** Replaces the one outside page callback; null removes it. */
    fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback?): BannerViewPager<T> = apply {
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = callback
        callback?.let { viewPager.registerOnPageChangeCallback(it) }
    }

    /** Shows the list and starts the loop when auto play is on. */
    fun create(list: List<T>) {
        val adapter = bannerAdapter ?: throw IllegalStateException("set an adapter before create")
        if (viewPager.adapter !== adapter) viewPager.adapter = adapter
        adapter.setData(list)
        invalidate()
        startLoop()
    }

    fun startLoop() {
        if (looping || !autoPlay || (bannerAdapter?.itemCount ?: 0) <= 1) return
        looping = true
        postDelayed(loopRunnable, interval)
    }

    fun stopLoop() {
        looping = false
        removeCallbacks(loopRunnable)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    /** Dots at the bottom start, the current one wider. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = bannerAdapter?.itemCount ?: 0
        if (count <= 1 || sliderNormalWidth <= 0) return
        val height = (indicatorRadius.takeIf { it > 0 } ?: sliderNormalWidth).toFloat()
        var left = indicatorMargins[0].toFloat()
        val bottom = this.height - indicatorMargins[3].toFloat()
        for (i in 0 until count) {
            val width = if (i == viewPager.currentItem) sliderCheckedWidth else sliderNormalWidth
            // Dot colours are fixed here: white for the current page and half-transparent white
            // for the others. The library takes them from setIndicatorSliderColor.
            paint.color = if (i == viewPager.currentItem) Color.WHITE else Color.argb(128, 255, 255, 255)
            canvas.drawRoundRect(left, bottom - height, left + width, bottom, height / 2, height / 2, paint)
            left += width + sliderNormalWidth
        }
    }
}
