package kc

/** The input a lazily computed type is asked for with (a type refinement request). */
interface f_2
