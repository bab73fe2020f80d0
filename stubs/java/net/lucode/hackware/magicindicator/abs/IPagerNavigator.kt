// Stands in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs).
package net.lucode.hackware.magicindicator.abs

/** What a MagicIndicator shows; it receives the pager's scroll events. */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun notifyDataSetChanged()
}
