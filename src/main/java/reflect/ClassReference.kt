package reflect

/** A Kotlin class reference (`Foo::class`). */
typealias ClassReference = kotlin.reflect.KClass<*>
