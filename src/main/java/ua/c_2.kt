package ua

/**
 * A declaration descriptor handed to a descriptor consumer (marker type of the reflection model).
 */
interface c_2
