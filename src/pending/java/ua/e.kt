package ua

/**
 * A class descriptor: the descriptor of a Kotlin class in the reflection model.
 */
interface e
