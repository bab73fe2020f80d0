package reflect

import helpers.AccessHelper
import java.lang.reflect.Constructor

/** Reflection helpers of the JSON object constructors. */
object ReflectionSupport {
    /** Makes reflective members accessible. */
    @JvmField
    val accessHelper: AccessHelper = object : AccessHelper {}

    /** "ClassName(ParamType1, ParamType2)" for error messages, e.g. "com.x.Foo(int, java.lang.String)". */
    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.name }
}
