// Stands in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator.buildins.commonnavigator.model).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

/** Where a tab title sits in the navigator: its bounds and its content (text) bounds, in px. */
class PositionData {
    @JvmField var left = 0
    @JvmField var top = 0
    @JvmField var right = 0
    @JvmField var bottom = 0
    @JvmField var contentLeft = 0
    @JvmField var contentTop = 0
    @JvmField var contentRight = 0
    @JvmField var contentBottom = 0

    fun width(): Int = right - left
    fun height(): Int = bottom - top
    fun contentWidth(): Int = contentRight - contentLeft
    fun horizontalCenter(): Int = left + width() / 2
}
