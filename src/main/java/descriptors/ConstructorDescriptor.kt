package descriptors

/** A class constructor. */
interface ConstructorDescriptor : FunctionDescriptor
