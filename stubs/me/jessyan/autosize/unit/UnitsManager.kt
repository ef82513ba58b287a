// Stand-in for AutoSize's unit settings (the library is not served here).
package me.jessyan.autosize.unit

class UnitsManager {
    private var dp = true
    private var subunits = Subunits.NONE

    fun isSupportDP() = dp

    fun getSupportSubunits() = subunits

    fun setSupportDP(supportDP: Boolean): UnitsManager {
        dp = supportDP
        return this
    }

    fun setSupportSubunits(subunits: Subunits): UnitsManager {
        this.subunits = subunits
        return this
    }
}
