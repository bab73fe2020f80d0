/*
 * Substitution that returns null for keys other than wb.b. Otherwise it returns a(), or a().b()
 * with out variance when a().c() holds.
 */
package types.captured

import jc.f0_2
import jc.g0_2
import jc.i0_2
import jc.j0_2
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : g0_2() {
    override fun g(key: f0_2): i0_2? {
        val captured = key as? wb.b ?: return null
        if (captured.a().c()) {
            return j0_2(captured.a().b(), Variance.OUT_VARIANCE)
        }

        return captured.a()
    }
}
