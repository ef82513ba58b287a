/*
 * Groups advert, sharing, Discord and comment-popup settings, each nullable so any section may be
 * absent.
 */
package com.ld.common.bean

data class HomeConfig(
    val advertSwitch: List<AdvertSwitch>?,
    val shareChannels: List<String>?,
    val shareConfig: ShareConfig?,
    val discordConfig: DiscordConfig?,
    val commentPopupConfig: CommentPopupConfig?,
)
