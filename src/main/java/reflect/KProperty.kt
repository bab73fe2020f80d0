package reflect

/** A property reference of any type (what a property delegate's getValue/setValue receive). */
typealias KProperty = kotlin.reflect.KProperty<*>
