// Stands in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): accepts the calls, adapts nothing.
package me.jessyan.autosize

import me.jessyan.autosize.unit.UnitsManager

/** Screen-adaptation settings; the stand-in keeps them but never rescales anything. */
class AutoSizeConfig private constructor() {
    val unitsManager: UnitsManager = UnitsManager()

    companion object {
        private val INSTANCE = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = INSTANCE
    }
}
