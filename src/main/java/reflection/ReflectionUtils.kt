package reflection

import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod

/** Maps Kotlin reflection objects to the JVM members and classes behind them. */
object ReflectionUtils {

    /** A JVM [member] that calls a callable. */
    class Caller(@JvmField val member: Member)

    /**
     * The JVM members of one callable: [j] the member that calls it directly, [h] the synthetic
     * `$default` method that fills in default argument values (null when there is none).
     */
    class CallableMembers(private val caller: Member?, private val defaultCaller: Member?) {
        fun j(): Caller? = caller?.let(::Caller)

        fun h(): Caller? = defaultCaller?.let(::Caller)
    }

    /** The JVM members of [callable]; null for a callable that has no JVM member. */
    @JvmStatic
    fun asCallableImpl(callable: Any?): CallableMembers? {
        // A function maps to its method, or to its constructor if it has no method. A property
        // maps to its getter.
        val member: Member? = when (callable) {
            is KFunction<*> -> callable.javaMethod ?: callable.javaConstructor
            is KProperty<*> -> callable.javaGetter
            else -> null
        }
        // Only a non-callable gives null. A callable without a JVM member still gets an answer,
        // with both members null.
        if (member == null && callable !is KCallable<*>) return null
        // Only methods get a $default partner, found by name in the same class. Overloads share a
        // name, so the first match is taken.
        val defaultMember = (member as? Method)?.let { method ->
            method.declaringClass.declaredMethods.firstOrNull { it.name == method.name + "\$default" }
        }
        return CallableMembers(member, defaultMember)
    }

    /**
     * The Java class of a class descriptor, loaded by its class id with this class's loader; a
     * [Class] or [KClass] is answered directly. Null when the class cannot be found.
     */
    @JvmStatic
    fun toJavaClass(descriptor: Any?): Class<*>? {
        return when (descriptor) {
            is Class<*> -> descriptor
            is KClass<*> -> descriptor.java
            is ClassDescriptor -> {
                val classId = DescriptorUtilsKt.getClassId(descriptor) ?: return null
                val packageName = classId.packageFqName.asString()
                // Nested classes have binary names joined with '$': class Outer.Inner in package
                // a.b loads as a.b.Outer$Inner.
                val relative = classId.relativeClassName.asString().replace('.', '$')
                val name = if (packageName.isEmpty()) relative else "$packageName.$relative"
                try {
                    // The false argument loads the class without running its static initializers.
                    Class.forName(name, false, ReflectionUtils::class.java.classLoader)
                } catch (e: ClassNotFoundException) {
                    null
                }
            }
            else -> null
        }
    }
}
