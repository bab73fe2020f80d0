package descriptors

/** A property member. */
interface PropertyDescriptor : VariableDescriptor
