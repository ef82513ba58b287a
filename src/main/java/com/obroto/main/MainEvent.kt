/*
 * Defines the closed set of events the main screen reacts to, so a when over MainEvent must cover
 * every case; only ReviewFlow and OpenMenu carry no data.
 */
package com.obroto.main

import com.ld.common.bean.NoticeBos
import com.ld.common.bean.UpdateBean

sealed interface MainEvent {

    //切换主界面哪个页面显示
    data class SwitchMainPage(val pos: Int) : MainEvent

    //弹出google review
    data object ReviewFlow : MainEvent

    data class AppUpdate(val data: UpdateBean, val click: Boolean) : MainEvent

    /**
     * Defaults to an empty list, so NoticeData() carries no notices.
     */
    data class NoticeData(val noticeBos: List<NoticeBos> = emptyList()) : MainEvent

    //打开菜单
    data object OpenMenu : MainEvent

    //请求弹窗广告展示
    data class ShowAd(val placement: String) : MainEvent
}
