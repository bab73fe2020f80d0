/*
 * Subclasses k4.a_2 with Any as its type argument, adding nothing.
 */
package app.ext

class DynamicTypeToken : k4.a_2<Any>()
