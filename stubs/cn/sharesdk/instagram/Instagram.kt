// Stand-in for ShareSDK's Instagram platform class (its NAME only).
package cn.sharesdk.instagram

object Instagram {
    const val NAME = "Instagram"
}
