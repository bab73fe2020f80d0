package jd

/** The serializer of an enum: its constants in declaration order. */
class EnumTable(@JvmField val values: Array<out Enum<*>>)
