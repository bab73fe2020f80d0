package ua

/**
 * A type parameter descriptor (one declared type parameter in the reflection model).
 */
interface i0_2
