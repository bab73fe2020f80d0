package ua

/**
 * A function descriptor of the reflection model; descriptor visitors receive it.
 */
interface q_2
