/*
 * Intercepts only ApiResponse types that carry a type argument, and takes the first argument as T.
 * It wraps Gson's next adapter in ApiResponseTypeAdapter kind 0, which fills a null result with a
 * default for T.
 */
package app.auth

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.yq0101.android.data.model.entity.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * TypeAdapterFactory，针对 ApiResponse 类型，自动解析 T
 *
 */
class ApiResponseTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // 类型过滤 确保只对 ApiResponse 进行拦截
        if (type.rawType != ApiResponse::class.java) {
            return null
        }
        // 获取 T 的类型
        val apiResponseType = type.type
        var tType: Type? = null
        if (apiResponseType is ParameterizedType) {
            val typeArguments = apiResponseType.actualTypeArguments
            tType = if (typeArguments.size != 0) {
                typeArguments[0]
            } else {
                null
            }
        }
        // A raw ApiResponse with no type arguments leaves tType null. The factory then declines,
        // and Gson's other adapters parse it without defaults.
        if (tType == null) {
            return null
        }
        // 拿到默认解析器
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<Any?>
        // 自定义 ApiResponseTypeAdapter
        return ApiResponseTypeAdapter(gson, delegate, tType, 0) as TypeAdapter<T>
    }
}
