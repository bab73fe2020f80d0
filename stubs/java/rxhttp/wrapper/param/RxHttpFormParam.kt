// Stands in for RxHttp's generated RxHttpFormParam (rxhttp.wrapper.param): form and multipart requests.
package rxhttp.wrapper.param

import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/** A form request; with files added ([addFile]) it is sent as multipart/form-data. Null values are left out. */
class RxHttpFormParam(url: String, method: Method) : RxHttp<Unit, RxHttpFormParam>(url, method) {
    private val files = ArrayList<Pair<String, File>>()

    /** Adds [file] as the form part [key]. */
    fun addFile(key: String, file: File): RxHttpFormParam {
        files.add(key to file)
        return this
    }

    override fun buildBody(): RequestBody {
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            for ((k, v) in params) if (v != null) form.add(k, v.toString())
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((k, v) in params) if (v != null) multipart.addFormDataPart(k, v.toString())
        for ((k, file) in files) {
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
            multipart.addFormDataPart(k, file.name, file.asRequestBody(type))
        }
        return multipart.build()
    }
}
