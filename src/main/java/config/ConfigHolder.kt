package config

/**
 * Configuration of the image disk cache: [contextProvider] gives the context whose cache
 * directory the cache lives in.
 */
class ConfigHolder(@JvmField val contextProvider: Any?)
