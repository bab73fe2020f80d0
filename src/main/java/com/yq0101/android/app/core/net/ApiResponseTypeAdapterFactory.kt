/*
 * Hooks into Gson so any parameterized ApiResponse is read by a wrapping adapter. The wrapper
 * first lets the next matching adapter parse the whole object; when result comes back null, it
 * rebuilds the response with a fallback value chosen from the declared type argument. The
 * factory's create decides whether to step in and extracts that argument. The nested adapter keeps
 * the Gson instance, the delegate and the argument, reusing Gson when no no-arg constructor works.
 * Writing passes straight to the delegate.
 */
package com.yq0101.android.app.core.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.yq0101.android.data.model.entity.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * ApiResponse 类型适配器工厂
 * 
 * 用于处理 result 为空的响应的反序列化，为 result 补充默认值
 */
class ApiResponseTypeAdapterFactory : TypeAdapterFactory {
    
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // 检查是否是 ApiResponse 类型
        val rawType = type.rawType
        if (rawType != ApiResponse::class.java) {
            // Returning null tells Gson this factory does not handle the type, so other factories
            // are asked instead.
            return null
        }
        
        // 获取泛型参数
        val actualType = type.type
        // A raw ApiResponse with no type argument is also left to other adapters.
        val resultType = getTypeArgument(actualType) ?: return null
        
        // 获取委托适配器
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        
        return ApiResponseTypeAdapter(gson, delegateAdapter as TypeAdapter<ApiResponse<Any?>>, resultType) as TypeAdapter<T>
    }
    
    /**
     * 获取 ApiResponse 的泛型参数类型
     */
    private fun getTypeArgument(type: Type): Type? {
        return when (type) {
            is ParameterizedType -> {
                val typeArguments = type.actualTypeArguments
                if (typeArguments.isNotEmpty()) {
                    // Only the first argument is used; for ApiResponse<List<User>> it is
                    // List<User>.
                    typeArguments[0]
                } else {
                    null
                }
            }
            else -> null
        }
    }
    
    /**
     * ApiResponse 的 TypeAdapter 实现
     */
    private class ApiResponseTypeAdapter<T>(
        private val gson: Gson,
        private val delegate: TypeAdapter<ApiResponse<T>>,
        private val resultType: Type
    ) : TypeAdapter<ApiResponse<T>>() {
        
        override fun write(out: JsonWriter, value: ApiResponse<T>?) {
            delegate.write(out, value)
        }
        
        override fun read(reader: JsonReader): ApiResponse<T> {
            val response = delegate.read(reader)
            
            // 如果 result 为空，尝试创建一个默认值
            if (response.result == null) {
                @Suppress("UNCHECKED_CAST")
                val defaultValue = createDefaultValue(resultType) as T
                // A new object is built because result is replaced; the other four fields are
                // copied from the parsed response.
                return ApiResponse(
                    success = response.success,
                    code = response.code,
                    message = response.message,
                    result = defaultValue,
                    timestamp = response.timestamp
                )
            }
            
            return response
        }
        
        /**
         * 根据类型创建默认值（基本类型及其包装类保持 null）
         */
        private fun createDefaultValue(type: Type): Any? {
            return when {
                // String is checked first so it yields an empty string rather than going through
                // the instantiation branch.
                type == String::class.java -> ""
                isPrimitiveOrWrapper(type) -> null
                // Only a raw Class reaches this branch; a declared List<Foo> is a
                // ParameterizedType, fails these checks and ends in the else branch as null.
                isCollectionType(type) -> emptyList<Any>()
                type is Class<*> -> {
                    try {
                        // 尝试创建对象实例
                        type.getDeclaredConstructor().newInstance()
                    } catch (e: Exception) {
                        // 如果无法创建，尝试使用 Gson 创建空对象
                        try {
                            // Reached when the class has no usable no-arg constructor or it
                            // throws; Gson parses an empty JSON object into the class, and if that
                            // fails too the result stays null.
                            gson.fromJson("{}", type)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                else -> null
            }
        }
        
        /**
         * 判断是否是基本类型或包装类
         */
        private fun isPrimitiveOrWrapper(type: Type): Boolean {
            if (type !is Class<*>) return false
            return type.isPrimitive ||
                    type == Boolean::class.javaObjectType ||
                    type == Int::class.javaObjectType ||
                    type == Long::class.javaObjectType ||
                    type == Float::class.javaObjectType ||
                    type == Double::class.javaObjectType ||
                    type == Byte::class.javaObjectType ||
                    type == Short::class.javaObjectType ||
                    type == Char::class.javaObjectType
        }
        
        /**
         * 判断是否是集合类型
         */
        private fun isCollectionType(type: Type): Boolean {
            if (type !is Class<*>) return false
            return java.util.Collection::class.java.isAssignableFrom(type)
        }
    }
}
