package textutil

/** Lower-case hex digits of every byte value: entry b holds the first digit in bits 8..15, the second in bits 0..7. */
object HexDigits {
    private const val DIGITS = "0123456789abcdef"

    /**
     * Example: 0x3f gives ('3' shl 8) or 'f', that is 0x3366.
     */
    @JvmField
    val BYTE_PAIRS: IntArray = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 0xf].code }
}
