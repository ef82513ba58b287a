/*
 * Centered rating dialog that, depending on the submitted score, sends the user to feedback,
 * simply closes, or starts the review flow. It reports show, mark, submit and back events under
 * the Comment category. newInstance stores the template id in the arguments, and initView reads it
 * back for the show and mark reports.
 */
package com.obroto.main.ui.setting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.activityViewModels
import app.common.DataReportUtils
import app.ext.navigateWithOptions
import app.toast.ToastHelper
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.MainViewModel
import com.obroto.main.databinding.MainDlfmScoreBinding

class ScoreDlFm : BaseVbDialogFragment<MainDlfmScoreBinding>() {

    /**
     * Scoped to the activity, so the review flow runs on the activity's MainViewModel and can
     * outlive this dialog.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private var templateId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Empty when the dialog was created without newInstance.
        templateId = arguments?.getString("templateId") ?: ""
        DataReportUtils.reportShowCategory("Comment", mapOf("Label1" to templateId))
        binding.tvScoreSubmit.setOnClickListener(::onSubmitClick)
        binding.tvScoreCancel.setOnClickListener(::onCloseClick)
        binding.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    private fun onSubmitClick(view: View) {
        submitRating()
    }

    private fun submitRating() {
        val rating = binding.ratingBar.rating
        // A rating of zero means nothing was chosen, and returning here also skips the submit
        // report.
        if (rating <= 0) {
            ToastHelper.showToast("Please select the score before submitting")
            return
        }
        // Ratings up to 1 open feedback tagged from=Comment, below 4 just close, and 4 or more
        // start the review flow.
        if(rating <= 1){
            // For example, a rating of 0.5 or 1 lands here, while 1.5 falls through to the next
            // branch.
            navigateWithOptions("main_feedback?from=Comment")
            dismissAllowingStateLoss()
        }
        else if(rating < 4){
            dismissAllowingStateLoss()
        }
        else if(rating >= 4){
            viewModel.launchReviewFlow()
            dismissAllowingStateLoss()
        }
        // Label1 is the literal text Null here, not the template id.
        DataReportUtils.reportClick("Comment", "Submit", mapOf("Label1" to "Null"))
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        DataReportUtils.reportClick("Comment", "Back", mapOf("Label1" to "Null"))
    }

    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Only changes made by the user are reported, not ratings set in code.
        if (fromUser) {
            DataReportUtils.reportClick(
                "Comment",
                "Mark",
                mapOf("Label1" to templateId, "Label2" to rating.toString())
            )
        }
    }

    companion object {
        fun newInstance(tmplId: String): ScoreDlFm {
            val dlFm = ScoreDlFm()
            val bundle = Bundle()
            bundle.putString("templateId", tmplId)
            dlFm.arguments = bundle
            return dlFm
        }
    }
}
