package helpers

import java.lang.reflect.AccessibleObject

/** Makes reflective members accessible, where the platform allows it. */
interface AccessHelper {
    /**
     * Sets the flag directly, so any refusal by the platform is thrown to the caller.
     */
    fun makeAccessible(target: AccessibleObject) {
        target.isAccessible = true
    }
}
