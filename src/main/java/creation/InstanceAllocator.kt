package creation

import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Creates instances without calling any constructor, for classes that have no no-args
 * constructor: through sun.misc.Unsafe where present, else Android's ObjectStreamClass or
 * ObjectInputStream hooks. [instance] picks the first mechanism that exists.
 */
abstract class InstanceAllocator {

    @Throws(Exception::class)
    abstract fun <T> allocate(type: Class<T>): T

    companion object {
        @JvmField
        val instance: InstanceAllocator = create()

        /**
         * Checked inside every mechanism, so each one reports interfaces and abstract classes with
         * the same message.
         */
        private fun checkInstantiable(type: Class<*>) {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${type.name}")
            }
            // Interfaces are abstract too, so the interface check must come first to get its own
            // message.
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ${type.name}")
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun create(): InstanceAllocator {
            // Mechanisms are tried in order, and any failure to find or open one falls through to
            // the next.
            try {
                val unsafeClass = Class.forName("sun.misc.Unsafe")
                val field = unsafeClass.getDeclaredField("theUnsafe")
                // theUnsafe is a private static field, hence the accessibility change and
                // get(null).
                field.isAccessible = true
                val unsafe = field.get(null)
                val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
                return object : InstanceAllocator() {
                    override fun <T> allocate(type: Class<T>): T {
                        checkInstantiable(type)
                        return allocateInstance.invoke(unsafe, type) as T
                    }
                }
            } catch (_: Exception) {
            }
            try {
                val getConstructorId: Method = ObjectStreamClass::class.java
                    .getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // This is the id of Object's constructor, so that constructor runs instead of any
                // constructor of the target class.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.isAccessible = true
                return object : InstanceAllocator() {
                    override fun <T> allocate(type: Class<T>): T {
                        checkInstantiable(type)
                        return newInstance.invoke(null, type, constructorId) as T
                    }
                }
            } catch (_: Exception) {
            }
            try {
                val newInstance = ObjectInputStream::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                newInstance.isAccessible = true
                return object : InstanceAllocator() {
                    override fun <T> allocate(type: Class<T>): T {
                        checkInstantiable(type)
                        // Object as the constructor class means only Object's constructor runs for
                        // the new instance.
                        return newInstance.invoke(null, type, Any::class.java) as T
                    }
                }
            } catch (_: Exception) {
            }
            // When no mechanism exists, the failure shows up on each allocate call rather than at
            // class load.
            return object : InstanceAllocator() {
                override fun <T> allocate(type: Class<T>): T {
                    throw UnsupportedOperationException("Cannot allocate $type. Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.")
                }
            }
        }
    }
}
