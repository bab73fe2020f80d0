package fallback

import app.encoding.field.ObjectEncoder

/**
 * The encoder used for values whose type has no registered encoder.
 */
interface FallbackEncoder : ObjectEncoder
