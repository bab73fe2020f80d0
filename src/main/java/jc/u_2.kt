package jc

/** A simple (non-flexible) Kotlin type: a constructor with arguments, no bounds range. */
interface u_2 : s_2
