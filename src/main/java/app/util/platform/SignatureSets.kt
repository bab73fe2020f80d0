package app.util.platform

/**
 * The signing certificates a package is checked against to count as Google-signed:
 * [GOOGLE_PLAY_SIGNATURE] for the Play store and Play services apps installed from the system,
 * [GOOGLE_SIGNATURES] otherwise, and [GOOGLE_PLAY_APP_UID_SIGNATURES] for the single-signature
 * fallback. The app ships no such certificates, so the sets are empty and no package matches.
 */
object SignatureSets {
    @JvmField
    val GOOGLE_PLAY_SIGNATURE: List<ByteArray> = emptyList()

    @JvmField
    val GOOGLE_SIGNATURES: List<ByteArray> = emptyList()

    /**
     * This set is typed as CertificateEntry, unlike the other two, so its entries compare by bytes
     * rather than by array identity.
     */
    @JvmField
    val GOOGLE_PLAY_APP_UID_SIGNATURES: Array<CertificateEntry> = emptyArray()
}
