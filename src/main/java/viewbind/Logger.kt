package viewbind

import androidx.viewbinding.ViewBinding
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.base.ui.BaseVbFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Creates the view binding of a page from its generic type: walks up [owner]'s class chain to
 * the first ViewBinding type argument and hands that class to [create] (which calls the
 * binding's static inflate).
 */
object Logger {
    /** The binding of an activity page; VB is the page's binding type argument. */
    @JvmStatic
    fun <VB : ViewBinding> createViewBinding(create: (Class<*>) -> Any?, owner: BaseVbActivity<*, VB>): VB =
        findBinding(create, owner)

    /** The binding of a fragment page; VB is the page's binding type argument. */
    @JvmStatic
    fun <VB : ViewBinding> createViewBinding(create: (Class<*>) -> Any?, owner: BaseVbFragment<*, VB>): VB =
        findBinding(create, owner)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> findBinding(create: (Class<*>) -> Any?, owner: Any): VB {
        // Starts from the generic superclass, such as BaseVbActivity<VM, VB>, where the binding
        // usually appears as a type argument.
        var type: Type? = owner.javaClass.genericSuperclass
        var cls: Class<*>? = owner.javaClass.superclass
        while (cls != null) {
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    // Only concrete classes match. A type variable such as VB on an intermediate
                    // class is skipped, so the search moves further up the chain.
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        try {
                            return create(argument) as VB
                        } catch (e: InvocationTargetException) {
                            // An exception thrown by inflate itself is passed on unwrapped.
                            throw e.targetException
                        } catch (e: NoSuchMethodException) {
                            // No matching inflate on this class: keep looking further up.
                        } catch (e: ClassCastException) {
                        }
                    }
                }
            }
            // Moves up one level, keeping the generic supertype paired with its raw class.
            type = cls.genericSuperclass
            cls = cls.superclass
        }
        // The chain ran out without a concrete ViewBinding type argument.
        throw IllegalArgumentException("没有找到ViewBinding泛型")
    }
}
