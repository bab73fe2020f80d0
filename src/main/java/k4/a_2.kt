package k4

/**
 * Gson's type token (its name in the build): subclassing it with a type argument captures that
 * generic type for parsing, e.g. `object : a_2<List<AssetsBean>>() {}.type`.
 */
typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
