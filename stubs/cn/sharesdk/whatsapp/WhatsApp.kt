// Stand-in for ShareSDK's WhatsApp platform class (its NAME only).
package cn.sharesdk.whatsapp

object WhatsApp {
    const val NAME = "WhatsApp"
}
