package app.util.holder

/**
 * Three loosely typed values passed around together (e.g. a request's url, body and api key).
 */
class ValueTriple @JvmOverloads constructor(
    @JvmField var primary: Any? = null,
    @JvmField var secondary: Any? = null,
    @JvmField var tertiary: Any? = null,
)
