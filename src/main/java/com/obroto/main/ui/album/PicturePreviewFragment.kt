/*
 * Shows a full-screen, swipeable preview of the media list held by a view model shared with the
 * parent fragment, starting at the position passed in the arguments. The title shows the current
 * index over the total, and a check toggle sends the current item's selection to the view model.
 * Three collectors keep the pager, title and toggle in step with the view model's media list,
 * selection changes and crop events. Back presses pop this fragment from the parent's fragment
 * manager.
 */
package com.obroto.main.ui.album

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.net.DensityUtils
import app.net.launchInFragment
import com.ld.lib_base.base.BaseVbFragment
import com.luck.picture.lib.adapter.PicturePreviewAdapter
import com.luck.picture.lib.config.SelectorConfig
import com.obroto.main.databinding.MainFragmenrtPicturePreviewBinding

class PicturePreviewFragment : BaseVbFragment<MainFragmenrtPicturePreviewBinding>() {

    private lateinit var adapter: PicturePreviewAdapter
    /**
     * Index of the page on screen; the check toggle, title and crop refresh all act on this item.
     */
    private var currentPosition = 0
    private var totalCount = 0

    /**
     * The view model is scoped to the parent fragment, so this preview and its parent share one
     * selection and media state.
     */
    private val viewModel by viewModels<PhotoAlbumViewModel>({ requireParentFragment() })

    private val selectorConfig: SelectorConfig
        get() {
            return viewModel.selectorConfig
        }

    private val viewPager: ViewPager2
        get() = binding.vp2Image

    override fun initView(bundle: Bundle?) {
        // Intercepts clicks on the background
        binding.root.setOnClickListener {

        }

        // Tied to the view lifecycle, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Defaults to the first page when no position was passed.
        currentPosition = arguments?.getInt(CUR_POSITION_KEY) ?: 0
        binding.ivLeftBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.tvTitleCheck.setOnClickListener {
            val media = adapter.getItem(currentPosition)
            // 执行选择
            val isSelected = binding.tvTitleCheck.isSelected
            viewModel.clickCheckAction(isSelected, media)
        }

        setupViewPager()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        launchInFragment {
            viewModel.mediaListFlow.collect { folderState ->
                val dataList = folderState.medias
                val item = dataList[currentPosition]
                adapter.setData(dataList)
                // Jumps to the page without animation. The title is written after totalCount is
                // updated, so it shows the new size even if the page callback ran first with the
                // old count.
                viewPager.setCurrentItem(currentPosition, false)
                totalCount = dataList.size
                binding.tvTitle.text = "${currentPosition + 1}/${totalCount}"
                binding.tvTitleCheck.isSelected = item.isChecked
            }
        }
        launchInFragment {
            viewModel.selectFlow.collect {
                // Emissions that arrive while the adapter has no item at this position are
                // ignored.
                val currentMedia = adapter.getItem(currentPosition) ?: return@collect
                binding.tvTitleCheck.isSelected = currentMedia.isChecked
            }
        }
        launchInFragment {
            viewModel.events.collect { event ->
                when (event) {
                    is AlbumEvent.CropSuccess -> {
                        // 刷新当前显示的图片
                        val currentMedia = adapter.getItem(currentPosition)
                        // Only the cropped item is redrawn, and only when it is the one on screen.
                        if (event.media == currentMedia) {
                            adapter.notifyItemChanged(currentPosition)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupViewPager() {
        adapter = PicturePreviewAdapter(selectorConfig)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // A 3 dp gap between pages, converted to pixels.
        val pageMargin = 3
        viewPager.setPageTransformer(MarginPageTransformer(DensityUtils.dp2px(pageMargin.toFloat())))

    }

    override fun onDestroyView() {
        adapter.destroy()
        // Unregistered so the callback, which writes to the binding, cannot run once the view is
        // gone.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            // Keeps the position current so the toggle and crop refresh act on the visible page.
            currentPosition = position
            binding.tvTitle.text = "${currentPosition + 1}/$totalCount"
            val media = adapter.getItem(position)
            binding.tvTitleCheck.isSelected = media.isChecked
        }
    }

    companion object {
        const val CUR_POSITION_KEY = "cur_position"
        const val TAG = "PicturePreviewFragment2"
        /**
         * The position is stored under CUR_POSITION_KEY, which initView reads back.
         */
        fun newInstance(position: Int): PicturePreviewFragment {
            val fragment = PicturePreviewFragment()
            val bundle = Bundle()
            bundle.putInt(CUR_POSITION_KEY, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
