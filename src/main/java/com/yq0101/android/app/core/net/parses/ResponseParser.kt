/*
 * Parses an HTTP response body into an ApiResponse that wraps the requested type, then returns its
 * result to the caller. onParse first replaces a null result with a default chosen by the expected
 * type. It then checks the status code: error codes show a toast and throw AppException, 402 also
 * clears the account and opens LoginActivity, and 2001 flags the returned user as new.
 * createEmptyCollection supplies the empty value used when the expected type is a collection.
 */
package com.yq0101.android.app.core.net.parses

import com.yq0101.android.R
import app.account.AccountManager
import com.yq0101.android.data.model.entity.ApiResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.yqmvvm.core.appContext
import com.yq0101.yqmvvm.core.net.AppException
import com.yq0101.yqmvvm.ext.util.getStringExt
import com.yq0101.yqmvvm.ext.util.toast
import com.yq0101.yqmvvm.ext.util.intent.ActivityMessenger
import com.yq0101.yqmvvm.ext.util.intent.putExtras
import kotlin.collections.emptyList
import kotlin.collections.emptySet
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import okhttp3.Response
import java.util.ArrayList
import java.util.HashSet

open class ResponseParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        // types holds the type arguments given to the parser, and types[0] is T, so the body is
        // read as ApiResponse<T>.
        val data: ApiResponse<T> = response.convertTo(ApiResponse::class, *types)
        var t: T? = data.result
        // Example: for T = List<Item> with a null result, the raw type List is a Collection, so an
        // empty ArrayList is returned instead of null; for other types t stays null.
        if (t == null) {
            //result为null时，按"泛型"类型赋予默认值
            if (types[0] == String::class.java) {
                //“泛型”不包含List等集合类型时,如果"泛型"为String类型时,data为null时，赋值为""
                t = "" as T
            } else if (types[0] == Any::class.java) {
                //“泛型”不包含List等集合类型时,如果"泛型"为Any类型时
                t = "" as T
            } else if (Collection::class.java.isAssignableFrom(TypeToken.get(types[0]).rawType)) {
                //"泛型"为List、Set等集合时
                t = ((createEmptyCollection(TypeToken.get(types[0]).rawType)) as T)
            }
        }

        // AppException carries the numeric code as a string, so callers can tell the cases apart.
        if (data.code == 401) {
            val errorMsg = data.message.ifEmpty { getStringExt(R.string.login_invalid) }
            errorMsg.toast()
            throw AppException(data.code.toString(), errorMsg)
        } else if (data.code == 402) {
            AccountManager.clearAll()
            ActivityMessenger.startActivity<LoginActivity>(context = appContext)
            getStringExt(R.string.login_invalid).toast()
            throw AppException(data.code.toString(), getStringExt(R.string.login_invalid))
        } else if (data.code == 2001) {
            // t refers to this same object, so the flag reaches the value returned below; code
            // 2001 also skips the success check.
            val userInfo = data.result as UserInfo
            userInfo.isNewUser = true
        } else if (data.code != 200 || !data.success) {
            data.message.toast()
            throw AppException(data.code.toString(), data.message)
        }

        return t as T
    }

    /**
     * Maps the raw collection type to a new mutable empty collection: List and ArrayList give an
     * ArrayList, Set and HashSet give a HashSet, and anything else gives an ArrayList.
     */
    fun createEmptyCollection(rawType: Class<*>): Collection<*> {
        return when {
            rawType == ArrayList::class.java || rawType == List::class.java -> ArrayList<Any>()
            rawType == HashSet::class.java || rawType == Set::class.java -> HashSet<Any>()
            rawType == Set::class.java -> emptySet<Any>()
            rawType == List::class.java || rawType == Collection::class.java -> emptyList<Any>()
            else -> ArrayList<Any>()
        }
    }
}
