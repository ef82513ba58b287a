package com.ld.smile.net

import okhttp3.Dns
import java.net.InetAddress

/**
 * The SDK's name lookup. Its HTTPDNS service is a host of the vendor's that can't be had here, so
 * names go to the system resolver.
 */
class LDDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
