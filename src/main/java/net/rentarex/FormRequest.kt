/*
 * Builds either a form-encoded or a multipart body from its parameters, choosing by whether
 * mediaType is set. bodyParams carry plain fields and parts carry prebuilt multipart parts.
 * buildUrl instead puts both url params and body params into the query string.
 */
package net.rentarex

import app.http.param.UrlParam
import app.http.util.JsonParser
import app.http.util.UrlUtils
import app.task.MergeSelectionHelper
import okio.ByteString.Companion.encodeUtf8
import rxhttp.wrapper.param.Method
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * 表单或 Multipart 参数
 */
class FormRequest(url: String, method: Method) : AbstractBodyRequest(url, method) {
    var mediaType: MediaType? = null

    //非文件表单参数
    var bodyParams: ArrayList<UrlParam>? = null

    //文件表单参数
    var parts: ArrayList<Part>? = null

    override fun buildUrl(): String {
        // Url params come first, then body params; duplicate keys are kept, and
        // removeExcludedItems runs over the merged list.
        val tempList = ArrayList<UrlParam>()
        val urlParams = params
        val bodyParamsLocal = bodyParams
        urlParams?.run {
            tempList.addAll(this)
        }

        bodyParamsLocal?.run {
            tempList.addAll(this)
        }
        val newParams = JsonParser.removeExcludedItems(tempList)
        return UrlUtils.buildUrl(url, newParams).toString()
    }

    override fun createRequestBody(): RequestBody {
        val localMediaType = mediaType
        if (localMediaType != null) {
            //返回Multipart类型的请求体
            val localParams = bodyParams
            val localParts = parts
            // A fresh random boundary is made on each call, so two calls give bodies with
            // different separators.
            val boundary = UUID.randomUUID().toString()
            val separator = boundary.encodeUtf8()
            val type = MultipartBody.FORM
            val parts = mutableListOf<Part>()
            // Any non-multipart media type, for example application/json, fails here with
            // IllegalArgumentException.
            require(localMediaType.type == "multipart") { "multipart != $localMediaType" }
            localParams?.run {
                forEach {
                    // Fields with a null value are skipped rather than sent empty; other values
                    // are sent as toString(), with no filename and no content type.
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
            // Prebuilt parts follow all plain fields, so the body lists fields first and file
            // parts after.
            localParts?.run {
                localParts.forEach {
                    parts.add(it)
                }
            }

            // With no non-null fields and no parts, this throws IllegalStateException instead of
            // building an empty multipart body.
            check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
            return MultipartBody.Builder(separator.utf8()).setType(localMediaType).apply { parts.forEach { addPart(it) } }.build()
        } else {
            //返回Form类型的请求体
            val names = ArrayList<String>()
            // names and values stay index-aligned because each accepted param adds to both; an
            // empty or all-null bodyParams gives an empty form body.
            val values = ArrayList<String>()
            bodyParams?.run {
                forEach {
                    val value = it.value ?: return@forEach
                    //默认值以字符串的形式发送
                    val fieldValue = value.toString()
                    val fieldKey = it.key
                    names.add(fieldKey)
                    values.add(fieldValue)
                }
            }
            // FormBody.Builder form-encodes each name and value.
            return FormBody.Builder().apply { names.indices.forEach { add(names[it], values[it]) } }.build()
        }
    }

    override fun toString(): String {
        val simpleUrl = url
        // Only absolute urls get their query params expanded; relative ones are shown as stored,
        // and bodyParams are always listed separately.
        val url = if (simpleUrl.startsWith("http")) UrlUtils.buildUrl(simpleUrl, params).toString() else simpleUrl
        return "FormParam{url = $url bodyParam = $bodyParams}"
    }
}
