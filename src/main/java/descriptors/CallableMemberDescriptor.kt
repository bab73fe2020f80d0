package descriptors

import types.KotlinType

/**
 * A function, constructor or property: its receivers, parameters, result type and the
 * declaration containing it.
 */
interface CallableMemberDescriptor {
    /**
     * A member extension sets both receiver parameters; a top-level non-extension function sets
     * neither.
     */
    val name: String

    /** Receiver of an extension (`T.f()`), or null. */
    val extensionReceiverParameter: ReceiverParameter?

    /** Receiver of a member (the containing class instance), or null. */
    val dispatchReceiverParameter: ReceiverParameter?

    /** The class, package or other declaration this member is declared in. */
    val containingDeclaration: Any?

    val valueParameters: List<Any?>

    /** Declared result type, or null when it is not known yet. */
    val returnType: KotlinType?

    /** A receiver parameter and its [type]. */
    interface ReceiverParameter {
        // The type of the receiver value, e.g. String for fun String.f().
        val type: KotlinType
    }
}
