package app.lazy

/**
 * A value built by its initializer on the first [value] read and kept afterwards; a [Lazy] that Java
 * holders can name and create (`LazyValue.lazy(initializer)`).
 */
class LazyValue<out T> private constructor(private val delegate: Lazy<T>) : Lazy<T> by delegate {

    /**
     * Shows the value once it is built, otherwise the not-initialized text of Lazy.
     */
    override fun toString(): String = delegate.toString()

    companion object {
        /** A synchronized lazy value: concurrent first reads share one instance. */
        @JvmStatic
        fun <T> lazy(initializer: () -> T): LazyValue<T> = LazyValue(kotlin.lazy(initializer))

        /** A lazy value with the given thread-safety [mode]. */
        @JvmStatic
        fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): LazyValue<T> =
            LazyValue(kotlin.lazy(mode, initializer))
    }
}
