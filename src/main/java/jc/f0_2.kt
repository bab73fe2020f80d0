package jc

/** A type constructor: what a type is built from (a class or a type parameter). */
interface f0_2
