package app.transport.backend

import app.transport.json.EncoderConfig

/**
 * Settings of the event upload backend: the read timeout of a request and, built on first use,
 * how request payloads are encoded.
 */
class BackendConfig(
    @JvmField val readTimeout: Int = DEFAULT_READ_TIMEOUT,
    encoderConfig: () -> EncoderConfig = { EncoderConfig() },
) {
    /** The payload encoding, created on first use. */
    @JvmField
    val configHolder: Lazy<EncoderConfig> = lazy(encoderConfig)

    companion object {
        // Default read timeout of a request, used whenever the constructor is given no other
        // value.
        const val DEFAULT_READ_TIMEOUT = 40000
    }
}
