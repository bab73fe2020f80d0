/*
 * Adapts Gson reading and writing in one of three modes, chosen by kind when the adapter is built.
 * In kind 0, ApiResponseTypeAdapterFactory supplies the ApiResponse type argument; read lets the
 * delegate parse the response, and if its result is null it returns a copy whose result is a
 * default for that type. In kind 2, CollectionTypeAdapterFactory supplies a raw collection class;
 * read turns JSON null into an empty collection, and write emits null itself. Kind 1 reads through
 * the delegate but writes with an adapter looked up for the value's runtime class.
 */
package app.auth

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.yq0101.android.data.model.entity.ApiResponse
import java.io.StringReader
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * 通用 TypeAdapter，按 kind 区分用途：
 * 0：解析 ApiResponse<T>，result 为 null 时自动补默认值；
 * 1：写出时按运行时类型选择适配器；
 * 2：集合为 null 时返回空集合。
 */
class ApiResponseTypeAdapter : TypeAdapter<Any?> {
    @JvmField
    val kind: Int

    /**
     * Holds the Gson from the first constructor, which kind 0 fallbacks and kind 1 lookups cast
     * and use. With the second constructor it holds the factory instead, and the collection mode
     * never reads it.
     */
    @JvmField
    val context: Any

    @JvmField
    val delegate: TypeAdapter<Any?>

    @JvmField
    val type: Type

    constructor(gson: Gson, delegate: TypeAdapter<Any?>, type: Type, kind: Int) {
        this.kind = kind
        this.context = gson
        this.delegate = delegate
        this.type = type
    }

    constructor(delegate: TypeAdapter<Any?>, factory: CollectionTypeAdapterFactory, rawType: Class<*>) {
        this.kind = 2
        this.delegate = delegate
        this.context = factory
        this.type = rawType
    }

    override fun read(`in`: JsonReader): Any? {
        when (kind) {
            0 -> {
                val resp = delegate.read(`in`) as ApiResponse<*>
                if (resp.result == null) {
                    var def: Any? = null
                    // Some examples. ApiResponse<String> with a null result gets "". Primitive and
                    // boxed types stay null. A collection class gets an empty list. Any other
                    // class gets a new instance. ApiResponse<List<Foo>> stays null, because its T
                    // is a ParameterizedType, not a Class.
                    if (type === String::class.java) def = ""
                    else if (type is Class<*> && ((type as Class<*>).isPrimitive ||
                            type === java.lang.Boolean::class.java ||
                            type === Integer::class.java ||
                            type === java.lang.Long::class.java ||
                            type === java.lang.Float::class.java ||
                            type === java.lang.Double::class.java ||
                            type === java.lang.Byte::class.java ||
                            type === java.lang.Short::class.java ||
                            type === java.lang.Character::class.java)
                    ) def = null
                    else if (type is Class<*> && MutableCollection::class.java.isAssignableFrom(type as Class<*>)) {
                        def = emptyList<Any>()
                    } else if (type is Class<*>) {
                        try {
                            // Classes without an accessible no-arg constructor throw here and fall
                            // back to Gson parsing "{}" as that class. If that also throws, the
                            // result stays null.
                            def = (type as Class<*>).getDeclaredConstructor().newInstance()
                        } catch (e: Exception) {
                            try {
                                val tempGson = context as Gson
                                def = tempGson.fromJson<Any>(
                                    StringReader("{}"),
                                    TypeToken.get((type as Class<Any>))
                                )
                            } catch (e2: Exception) {
                                def = null
                            }
                        }
                    } else {
                        def = null
                    }
                    // Success, code, message and timestamp are copied into a new response that
                    // carries the default.
                    return ApiResponse(
                        resp.success,
                        resp.code,
                        resp.message,
                        result = def,
                        timestamp = resp.timestamp
                    )
                }
                return resp
            }

            1 -> return delegate.read(`in`)

            else -> {
                // 集合为 null 时按声明类型返回空集合
                val result: Any?
                if (`in`.peek() == JsonToken.NULL) {
                    // The null token is consumed so the reader moves past it before the empty
                    // collection is returned.
                    `in`.nextNull()
                    val rawType = type as Class<*>
                    // List and ArrayList give an ArrayList, and Set and HashSet give a HashSet.
                    // Other collection classes give an ArrayList, except Collection itself, which
                    // gives emptyList().
                    result = if (rawType == ArrayList::class.java || rawType == List::class.java) {
                        ArrayList<Any?>()
                    } else if (rawType == HashSet::class.java || rawType == Set::class.java) {
                        HashSet<Any?>()
                    } else if (rawType == Set::class.java) {
                        emptySet<Any?>()
                    } else if (rawType != List::class.java && rawType != Collection::class.java) {
                        ArrayList<Any?>()
                    } else {
                        emptyList<Any?>()
                    }
                } else {
                    result = delegate.read(`in`)
                }
                return result
            }
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        when (kind) {
            // Kind 0 only adds defaults on read, so writing is plain delegation.
            0 -> delegate.write(out, value as ApiResponse<*>)

            1 -> {
                // 值的运行时类型更具体时，优先使用运行时类型的适配器
                val runtimeType: Type =
                    if (value != null && (type is Class<*> || type is TypeVariable<*>)) value.javaClass else type
                var chosen = delegate
                if (runtimeType !== type) {
                    val runtimeAdapter =
                        (context as Gson).getAdapter(TypeToken.get(runtimeType)) as TypeAdapter<Any?>
                    // A reflective runtime adapter replaces the delegate only when the delegate,
                    // unwrapped through its serialization delegates, is reflective too. This keeps
                    // an adapter registered for the declared type. Any non-reflective runtime
                    // adapter is used.
                    if (runtimeAdapter is ReflectiveTypeAdapterFactory.Adapter<*, *>) {
                        var adapter: TypeAdapter<*> = delegate
                        while (adapter is SerializationDelegatingTypeAdapter<*>) {
                            val next = adapter.serializationDelegate
                            // An adapter that returns itself as its delegate ends the unwrapping
                            // loop.
                            if (next === adapter) {
                                break
                            }
                            adapter = next
                        }
                        if (adapter is ReflectiveTypeAdapterFactory.Adapter<*, *>) {
                            chosen = runtimeAdapter
                        }
                    } else {
                        chosen = runtimeAdapter
                    }
                }
                chosen.write(out, value)
            }

            else -> {
                // The collection mode emits null itself, so the delegate only writes non-null
                // collections.
                if (value == null) {
                    out.nullValue()
                } else {
                    delegate.write(out, value)
                }
            }
        }
    }
}
