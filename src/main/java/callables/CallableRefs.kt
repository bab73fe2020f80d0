package callables

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/** Any Kotlin callable reference (function, property, accessor). */
typealias CallableRef = KCallable<*>

/** A function reference. */
typealias FunctionRef = KFunction<*>

/** A (read-only or mutable) property reference. */
typealias PropertyRef = KProperty<*>

/** A mutable property reference. */
typealias MutablePropertyRef = KMutableProperty<*>

/** The getter of a property reference. */
typealias GetterRef = KProperty.Getter<*>

/** The setter of a mutable property reference. */
typealias SetterRef = KMutableProperty.Setter<*>
