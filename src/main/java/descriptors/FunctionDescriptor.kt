package descriptors

/** A function member. */
interface FunctionDescriptor : CallableMemberDescriptor
