package app.ext

import com.google.gson.GsonBuilder
import d4.f_2

/**
 * Builds the serializer used by toJson2: no HTML escaping, and NaN/Infinity written instead of
 * failing the whole value.
 */
internal fun buildSafeGson(): f_2 = f_2(
    GsonBuilder()
        .disableHtmlEscaping()
        .serializeSpecialFloatingPointValues()
        .registerTypeHierarchyAdapter(ClassLoader::class.java, com.google.gson.JsonSerializer<ClassLoader> { _, _, _ -> com.google.gson.JsonNull.INSTANCE })
        .create()
)
