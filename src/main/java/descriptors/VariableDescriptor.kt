package descriptors

/** A named value (property, parameter or local variable). */
interface VariableDescriptor : CallableMemberDescriptor
