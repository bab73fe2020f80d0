/*
 * Adds a reified Retrofit.create<T>() that passes T's Java class to create.
 */
@file:JvmName("_KotlinExtensions")

package retrofit2

inline fun <reified T : Any> Retrofit.create(): T =
    create(T::class.java)
