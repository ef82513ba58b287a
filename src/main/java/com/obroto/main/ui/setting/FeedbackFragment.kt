/*
 * Runs the feedback screen, where the user picks up to three gallery photos, ticks problem
 * categories, types an email and a description, and submits them through SettingViewModel. Picker
 * results arrive in onResult and are appended to photoAdapter. The add-photo header is dropped
 * once three photos are held and put back when one is deleted. On submit the adapter data and the
 * checked option indices are read. initObserver pops the screen when the view model reports
 * success.
 */
package com.obroto.main.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.common.R as CommonR
import com.ld.common.UserManager
import com.ld.common.base.ContainerActivity
import com.ld.lib_base.base.BaseVbFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.obroto.main.MainViewModel
import com.obroto.main.R
import com.obroto.main.databinding.MainFragmentFeedbackBinding
import app.adapter.multi.LayoutItemAdapter
import app.net.setOnDebouncedClickListener
import app.common.DataReportUtils
import app.common.PictureHelper
import app.ext.loadImageWith
import app.setting.FeedbackProblemAdapter
import app.setting.ProblemData
import app.setting.SettingViewModel
import java.util.ArrayList
import java.util.regex.Pattern

class FeedbackFragment : BaseVbFragment<MainFragmentFeedbackBinding>(),
    OnResultCallbackListener<LocalMedia> {

    val feedbackViewModel by viewModels<SettingViewModel>()

    private val homeViewModel by activityViewModels<MainViewModel>()

    /**
     * Holds the picked image paths. Each row reuses the add-photo layout but hides the add icon
     * and shows the delete button.
     */
    private val photoAdapter = object :
        LayoutItemAdapter<String, BaseViewHolder>(R.layout.main_recycler_item_feedback_photo) {

        init {
            // Registers the delete button so the child-click listener set in initView receives its
            // taps.
            addChildClickViewIds(R.id.iv_delete)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setGone(R.id.iv_add, true)
                .setGone(R.id.iv_delete, false)
            this@FeedbackFragment.loadImageWith(holder.getView<ImageView>(R.id.iv_picture), item)
        }
    }
    /**
     * Comes from the "page_from" argument and is sent both as the report label and as the
     * submission source.
     */
    private var pageFrom: String = ""

    // Header item that opens the picture picker; removed while 3 photos are selected
    private var addPhotoView: View? = null

    override fun initView(savedInstanceState: Bundle?) {
        pageFrom = arguments?.getString("page_from") ?: ""
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.rvFeedbackPhoto.run {
            adapter = photoAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
        }
        val problemAdapter = FeedbackProblemAdapter()
        binding.rvProblem.apply {
            adapter = problemAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        problemAdapter.setList(createFeedbackOptions())
        binding.ivChat.setOnDebouncedClickListener {
            val url = homeViewModel.homeConfigFlow.value?.discordConfig?.discordUrl.orEmpty()
            ContainerActivity.startWebPage(requireContext(), url)
            DataReportUtils.reportClick(
                "Feedback",
                "Discord", mapOf("Label1" to pageFrom)
            )
        }
        binding.tvAccountId.text = UserManager.getInstance().accountIdString
        val addView = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.main_recycler_item_feedback_photo,
                binding.rvFeedbackPhoto, false
            )
        // The picker limit is three minus the photos already held, so one held photo allows two
        // more picks.
        addView.setOnClickListener {
            PictureHelper.openGalleryNoCamera(
                this,
                3 - photoAdapter.data.size,
                this
            )
        }
        photoAdapter.setHeaderView(addView)
        addPhotoView = addView
        // Deleting a photo below three brings back the add header if onResult had removed it, so
        // the user can pick again.
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                photoAdapter.removeAt(position)
                if (!photoAdapter.hasHeaderLayout()) {
                    addPhotoView?.let { photoAdapter.addHeaderView(it) }
                }
            }
        }
        // The character filter checks each inserted chunk as a whole and replaces a chunk that has
        // any disallowed character with nothing. A deletion passes an empty source, which fails
        // the pattern, and the empty replacement leaves the deletion as it is. The length filter
        // caps the address at 30 characters.
        binding.etEmail.filters = arrayOf(
            // Rejects input containing characters outside the allowed set
            InputFilter { source, _, _, _, _, _ ->
                if (!Pattern.compile("[0-9a-zA-Z|!@#$.+-]+").matcher(source.toString()).matches()) "" else null
            },
            InputFilter.LengthFilter(30)
        )
        binding.tvSumbit.setOnDebouncedClickListener {
            // The question types are the positions of the checked options, as strings. If the
            // first and third options are checked, it sends ["0", "2"].
            feedbackViewModel.feedBack(
                contactEmail = binding.etEmail.text.toString(),
                feedbackDesc = binding.etFeedbackContent.text.toString(),
                imgUrls = photoAdapter.data,
                questionTypes = problemAdapter.data.mapIndexedNotNull { index, problemData ->
                    if (problemData.state) index.toString() else null
                },
                source = pageFrom
            )
            DataReportUtils.reportClick(
                "Feedback",
                "Submit", mapOf("Label1" to pageFrom)
            )
        }
        val discordColor = Color.parseColor("#19BEF2")
        // Builds a clickable underlined link followed by white text. The link needs a movement
        // method to be clickable, which SpanUtils sets on the view when a click span is used.
        SpanUtils.with(binding.tvBottom)
            .append(getString(CommonR.string.discord_join))
            .setForegroundColor(discordColor)
            .setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = homeViewModel.homeConfigFlow.value?.discordConfig?.discordUrl.orEmpty()
                    ContainerActivity.startWebPage(requireContext(), url)
                    DataReportUtils.reportClick(
                        "Feedback",
                        "DiscordLink", mapOf("Label1" to pageFrom)
                    )
                }

                // Overrides ClickableSpan's default link colour, so the link keeps the chosen blue
                // and the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = discordColor
                    ds.isUnderlineText = true
                }

            })
            .append(getString(CommonR.string.discord))
            .setForegroundColor(Color.WHITE)
            .create()
        DataReportUtils.reportShowCategory(
            "Feedback",
            mapOf("Label1" to pageFrom)
        )
    }

    /**
     * Each option's list position becomes its submitted question type, so reordering this list
     * changes what is sent.
     */
    fun createFeedbackOptions() = listOf(
        ProblemData(getString(CommonR.string.feedback_not_satisfactory)),
        ProblemData(getString(CommonR.string.feedback_not_result_obtained)),
        ProblemData(getString(CommonR.string.feedback_operation_stuck)),
        ProblemData(getString(CommonR.string.feedback_no_found)),
        ProblemData(getString(CommonR.string.feedback_credits)),
        ProblemData(getString(CommonR.string.feedback_subscribe)),
        ProblemData(getString(CommonR.string.feedback_other))
    )


    override fun initObserver() {
        observeLoadState(feedbackViewModel)
        // Only a true value leaves the screen. A false value keeps the form open.
        feedbackViewModel.feedbackSuccessLive.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * photoAdapter is a fragment field and outlives the view, so this drops the header that was
     * inflated for the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        photoAdapter.removeAllHeaderView()
    }

    /**
     * A null result adds nothing. Reaching exactly three photos removes the add header so no
     * further picks can start.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.map { it.availablePath }?.also {
            photoAdapter.addData(it)
        }
        if (photoAdapter.data.size == 3) {
            photoAdapter.removeAllHeaderView()
        }
    }

    /**
     * Cancelling the picker leaves the photo list and the header unchanged.
     */
    override fun onCancel() {
    }
}
