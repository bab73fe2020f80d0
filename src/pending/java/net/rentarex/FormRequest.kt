package net.rentarex

import app.http.param.UrlParam
import app.http.util.JsonParser
import app.http.util.UrlUtils
import app.task.MergeSelectionHelper
import okio.ByteString.Companion.encodeUtf8
import rxhttp.wrapper.param.Method
import wd.FormBody
import wd.MediaType
import wd.MultipartBody
import wd.RequestBody
import wd.RequestBody.Companion.toRequestBody
import wd.y
import java.util.UUID

/**
 * 表单或 Multipart 参数
 */
class FormRequest(url: String, method: Method) : AbstractBodyRequest(url, method) {
    /**
     * A non-null mediaType selects a multipart body; null selects a url-encoded form body.
     */
    var mediaType: MediaType? = null

    //非文件表单参数
    var bodyParams: ArrayList<UrlParam>? = null

    //文件表单参数
    var parts: ArrayList<y>? = null

    /**
     * Unlike the base class, body params are also put into the URL, after the query params.
     */
    override fun buildUrl(): String {
        val tempList = ArrayList<Any>()
        val urlParams = params
        val bodyParamsLocal = bodyParams
        urlParams?.run {
            tempList.addAll(this)
        }

        bodyParamsLocal?.run {
            tempList.addAll(this)
        }
        val newParams = JsonParser.removeExcludedItems(tempList)
        return UrlUtils.buildUrl(url, newParams).url
    }

    override fun createRequestBody(): RequestBody {
        val localMediaType = mediaType
        if (localMediaType != null) {
            //返回Multipart类型的请求体
            val localParams = bodyParams
            val localParts = parts
            // A new random boundary on every call, so two builds of the same request get different
            // boundaries.
            val boundary = UUID.randomUUID().toString()
            val separator = boundary.encodeUtf8()
            val type = MultipartBody.e
            val parts = mutableListOf<y>()
            // Only multipart types are accepted; any other non-null mediaType throws
            // IllegalArgumentException before any part is built.
            require(localMediaType.type == "multipart") { "multipart != $localMediaType" }
            localParams?.run {
                forEach {
                    // Fields with a null value are skipped, not sent as empty.
                    val value = it.value ?: return@forEach
                    val fieldValue = value.toString()
                    val fieldKey = it.key
                    parts.add(
                        MergeSelectionHelper.createFormDataPart(
                            fieldKey,
                            null,
                            fieldValue.toRequestBody(null)
                        )
                    )
                }
            }
            // File parts follow the plain fields, in insertion order.
            localParts?.run {
                localParts.forEach {
                    parts.add(it)
                }
            }

            // Throws IllegalStateException when every field value was null and no file parts were
            // added.
            check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
            return MultipartBody(separator, localMediaType, xd.f_2.k(parts))
        } else {
            //返回Form类型的请求体
            val names = ArrayList<String>()
            val values = ArrayList<String>()
            bodyParams?.run {
                forEach {
                    // Null values are skipped before either list is filled, so names and values
                    // always stay the same length.
                    val value = it.value ?: return@forEach
                    //默认值以字符串的形式发送
                    val fieldValue = value.toString()
                    val fieldKey = it.key
                    names.add(le.a_2.b(fieldKey, 0, 0, " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
                    values.add(le.a_2.b(fieldValue, 0, 0, " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
                }
            }
            return FormBody(names, values)
        }
    }

    override fun toString(): String {
        val simpleUrl = url
        // Only absolute URLs get the query params appended; relative ones are shown as stored.
        val url = if (simpleUrl.startsWith("http")) UrlUtils.buildUrl(simpleUrl, params).url else simpleUrl
        return "FormParam{url = $url bodyParam = $bodyParams}"
    }
}
