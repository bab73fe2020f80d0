package decode

/** Provides the [WorkScheduler] (returned from [get]). */
fun interface SchedulerSupplier {
    /**
     * Typed Any? here, though the value is the WorkScheduler.
     */
    fun get(): Any?
}
