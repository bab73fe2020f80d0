package app.transport.json

/**
 * How [JsonEncoder] writes objects: [objectEncoders] turn an object of a class into a JSON-able
 * value (map, list, string, number ...), [valueEncoders] turn it into a string, [fallbackEncoder]
 * handles classes neither knows (null: default reflection-based serialization); dates are written
 * with [dateFormat].
 */
class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, (Any) -> Any?> = emptyMap(),
    @JvmField val valueEncoders: Map<Class<*>, (Any) -> String> = emptyMap(),
    @JvmField val fallbackEncoder: ((Any) -> Any?)? = null,
    @JvmField val dateFormat: String? = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
)
