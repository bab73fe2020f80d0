package androidx.compose.runtime.tooling

/**
 * Default of the composition-local that carries the inspection tables: none are collected
 * unless a tool provides a set, so the default is null.
 */
object InspectionTablesKt {
    /**
     * Every call returns null, so readers must handle the absence of tables.
     */
    @JvmStatic
    fun a(): Any? = null
}
