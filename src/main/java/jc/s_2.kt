package jc

/** A Kotlin type in the reflection type model. */
interface s_2
