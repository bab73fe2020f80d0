/*
 * Wraps a no-argument action as a one-argument callback that ignores its argument and runs the
 * action for every case index.
 */
package app.ui.bind

class ActionInvoker(private val caseIndex: Int, private val action: () -> Unit) : (Any?) -> Unit {
  override operator fun invoke(p1: Any?) {
          when (caseIndex) {
            0 -> action()
            else -> action()
          }
  }
}
