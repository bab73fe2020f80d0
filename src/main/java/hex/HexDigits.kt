package hex

/**
 * Hexadecimal digit conversion.
 */
object HexDigits {
    /** Value 0-15 of the hex digit [c] (either case); throws for any other character. */
    @JvmStatic
    fun decodeDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
