/*
 * Holds one required Discord URL string, in a plain data class.
 */
package com.ld.common.bean

data class DiscordConfig(
    val discordUrl: String
)
