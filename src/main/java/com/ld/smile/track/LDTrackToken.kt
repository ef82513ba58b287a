/*
 * Holds a tracking token's name and code, both empty by default.
 */
package com.ld.smile.track

class LDTrackToken {
    var tokenName: String = ""
    var tokenCode: String = ""
}
