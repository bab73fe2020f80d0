// Stands in for AndroidAutoSize's UnitsManager (me.jessyan.autosize.unit): keeps the flags only.
package me.jessyan.autosize.unit

/** Which units would be adapted; chained setters as the app calls them. */
class UnitsManager {
    var isSupportDP: Boolean = true
        private set
    var isSupportSP: Boolean = true
        private set

    fun setSupportDP(supportDP: Boolean): UnitsManager {
        isSupportDP = supportDP
        return this
    }

    fun setSupportSP(supportSP: Boolean): UnitsManager {
        isSupportSP = supportSP
        return this
    }
}
