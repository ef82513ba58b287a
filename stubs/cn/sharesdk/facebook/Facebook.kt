// Stand-in for ShareSDK's Facebook platform class (its NAME only).
package cn.sharesdk.facebook

object Facebook {
    const val NAME = "Facebook"
}
