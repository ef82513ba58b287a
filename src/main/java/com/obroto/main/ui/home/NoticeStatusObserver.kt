/*
 * Collects notice updates and acts only on the notice whose id matches; other notices are ignored.
 * For a match it passes the timing values to the fragment, picks a waiting tip from expireSec, and
 * restarts the countdown. It then navigates to the share/download route when status and type are
 * both 1, or back when status is 2.
 */
package com.obroto.main.ui.home

import android.net.Uri
import app.ext.navigateBack
import app.ext.navigateWithBuilder
import app.net.toJson
import com.ld.common.R
import com.obroto.main.MainEvent.NoticeData
import com.obroto.main.entity.PhotoDetail
import kotlinx.coroutines.flow.FlowCollector

class NoticeStatusObserver(private val noticeId: String, private val fragment: AvatarGeneratingFragment) :
    FlowCollector<NoticeData> {

    override suspend fun emit(value: NoticeData) {
        handleNotices(value)
    }

    private fun handleNotices(data: NoticeData) {
        data.noticeBos.find { it.noticeId == noticeId }?.let { notice ->
            fragment.setTotalTime(notice.expectFinishSec)
            fragment.setStartTime(notice.expireSec)

            // For example, 150 picks now_wait_flattering, 90 picks
            // generation_usually_takes_a_minute, and 60 or below picks
            // almost_ready_just_a_little_while.
            when {
                notice.expireSec > 120 -> fragment.binding.tvFinishTips.text =
                    fragment.getString(R.string.now_wait_flattering)

                notice.expireSec in 61L..120L -> fragment.binding.tvFinishTips.text =
                    fragment.getString(R.string.generation_usually_takes_a_minute)

                else -> fragment.binding.tvFinishTips.text =
                    fragment.getString(R.string.almost_ready_just_a_little_while)
            }
            fragment.refreshCountdown()
            when {
                notice.status == 1 && notice.type == 1 -> {
                    val json = PhotoDetail(
                        noticeId
                    ).toJson()
                    // The JSON is URI-encoded so it fits in one route segment, and popUpTo removes
                    // the destinations above main_home from the back stack.
                    val encodedJson = Uri.encode(json)
                    fragment.navigateWithBuilder("main_share_download/$encodedJson") {
                        popUpTo("main_home")
                    }
                }

                notice.status == 2 -> fragment.navigateBack()
            }
        }
    }
}
