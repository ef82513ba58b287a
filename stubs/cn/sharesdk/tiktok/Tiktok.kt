// Stand-in for ShareSDK's Tiktok platform class (its NAME only).
package cn.sharesdk.tiktok

object Tiktok {
    const val NAME = "Tiktok"
}
