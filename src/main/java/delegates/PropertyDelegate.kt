package delegates

/**
 * Marks an object that backs a delegated property (it has `getValue(thisRef, property)` and
 * `setValue(thisRef, property, value)` operators of its own).
 */
interface PropertyDelegate
