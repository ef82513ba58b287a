// Stand-in for ShareSDK's Line platform class (its NAME only).
package cn.sharesdk.line

object Line {
    const val NAME = "Line"
}
