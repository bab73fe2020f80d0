package calls

import app.reflect.MemberInvoker
import app.task.MergeSelectionHelper
import descriptors.FunctionDescriptor
import parameters.TypedVariable
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Wraps a member invoker of a function that takes or returns inline (value) classes: arguments of
 * an inline-class type are unboxed to their underlying value before the call, and an inline-class
 * result is boxed again, so callers work with the boxed objects only.
 */
class InlineAwareInvoker(
    private val caller: MemberInvoker,
    private val descriptor: FunctionDescriptor,
    private val isFakeOverride: Boolean
) : MemberInvoker {

    /** Unbox method per argument index (null = pass through), receiver included when not bound. */
    private val unboxers: Array<Method?>

    /** The box-impl method of the return type, or null when the result is used as is. */
    private val boxer: Method?

    init {
        val perArgument = ArrayList<Method?>()
        // A bound invoker already holds its receiver, so slot 0 is a value argument.
        if (caller !is BoundInvoker && MergeSelectionHelper.receiverType(descriptor) != null) {
            // The receiver is passed as it is: members of an inline class are called on the box.
            perArgument.add(null)
        }
        for (parameter in descriptor.valueParameters) {
            // Every value parameter is taken to be a TypedVariable.
            val inlineClass = MergeSelectionHelper.toInlineClass((parameter as TypedVariable).type)
            // A null entry means the argument is passed unchanged.
            perArgument.add(inlineClass?.let { unboxMethod(it) })
        }
        unboxers = perArgument.toTypedArray()
        val returnType = descriptor.returnType
        val returnClass = if (returnType == null) null else MergeSelectionHelper.toInlineClass(returnType)
        boxer = returnClass?.let { boxMethod(it) }
    }

    override fun call(args: Array<Any?>): Any? {
        val unboxed = arrayOfNulls<Any?>(args.size)
        for (i in args.indices) {
            // Arguments beyond the table are passed through unchanged.
            val unbox = if (i < unboxers.size) unboxers[i] else null
            val arg = args[i]
            // A null argument stays null; unbox is not called on it.
            unboxed[i] = if (unbox != null && arg != null) unbox.invoke(arg) else arg
        }
        val result = caller.call(unboxed)
        val box = boxer ?: return result
        // A value that is already boxed (e.g. from a bridge) is returned unchanged.
        if (result == null || box.declaringClass.isInstance(result)) return result
        // box-impl is static, so it is invoked with a null receiver.
        return box.invoke(null, result)
    }

    override fun getParameters(): MutableList<Any?> = caller.parameters

    override fun getMember(): Member = caller.member

    override fun getReturnType(): Type = caller.returnType

    override fun toString(): String =
        "InlineAwareInvoker(caller=$caller, isFakeOverride=$isFakeOverride)"

    private companion object {
        /**
         * getDeclaredMethod throws NoSuchMethodException when the class has no unbox-impl.
         */
        fun unboxMethod(inlineClass: Class<*>): Method =
            inlineClass.getDeclaredMethod("unbox-impl").also { it.isAccessible = true }

        fun boxMethod(inlineClass: Class<*>): Method =
            inlineClass.declaredMethods.first { it.name == "box-impl" }.also { it.isAccessible = true }
    }
}
