package fd

/** A serializer of values of one class (writes them out and reads them back). */
interface b
