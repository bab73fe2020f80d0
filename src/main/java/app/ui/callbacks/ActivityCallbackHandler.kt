/*
 * Serves several listener roles at once, casting `target` to the type each interface method needs
 * and using `kind` only to pick a branch in onResult. onStartCrop sets up a square crop with a
 * circular mask and launches CustomUCropActivity for a result. onApplyWindowInsets pads the root
 * view by the keyboard height and scrolls the report form. sendRequest posts a gzip-compressed
 * JSON payload and turns the HTTP outcome into a BackendResponse. Each method works only when
 * target has the matching type; any other type throws ClassCastException at the cast.
 */
package app.ui.callbacks

import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.logging.Logger
import app.transport.backend.BackendConfig
import app.transport.backend.BackendResponse
import app.transport.json.EncoderConfig
import app.transport.json.JsonEncoder
import app.transport.model.EventPayload
import app.transport.backend.LogResponse
import app.transport.retry.ResponseHandler
import app.ui.refresh.ResultCallback
import app.ui.refresh.event.ActionEvent
import app.util.holder.ValueTriple
import com.google.firebase.encoders.EncodingException
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yq0101.android.R
import com.yq0101.android.databinding.ActivityReportBinding
import com.yq0101.android.ui.activity.CustomUCropActivity
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.fragment.MsgFragment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

/**
 * target is held as Any and cast separately in each method, so one instance can back only the
 * roles its target type supports; kind is read by onResult alone.
 */
class ActivityCallbackHandler(
    val target: Any,
    val kind: Int
) : CropFileEngine,
    androidx.core.view.OnApplyWindowInsetsListener,
    ResponseHandler,
    ResultCallback {

    override fun onStartCrop(
        fragment: androidx.fragment.app.Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: java.util.ArrayList<String>,
        requestCode: Int
    ) {
        // The activity is used only to resolve colors. The crop intent itself is built from the
        // fragment's context, and the result returns to the fragment under requestCode.
        val context: android.content.Context = target as FragmentActivity
        val uCropOptions = UCrop.Options()
        uCropOptions.setHideBottomControls(true)
        uCropOptions.isCropDragSmoothToCenter(false)
        uCropOptions.isForbidSkipMultipleCrop(true)
        uCropOptions.setMaxScaleMultiplier(100f)
        // cropSize sets both the maximum output size and the crop frame stroke width; the frame is
        // then hidden by setShowCropFrame(false).
        val cropSize = com.bumptech.glide.h.k(280)
        uCropOptions.setCircleDimmedLayer(true)
        uCropOptions.setCircleStrokeColor(context.getColor(R.color.white))
        uCropOptions.setCircleStrokeWidth(com.bumptech.glide.h.k(1))
        // A fixed 1:1 ratio, together with setFreeStyleCropEnabled(false) below, keeps the crop
        // square under the circular dimmed layer.
        uCropOptions.withAspectRatio(1f, 1f)
        uCropOptions.withMaxResultSize(cropSize, cropSize)
        uCropOptions.setCropFrameStrokeWidth(cropSize)
        uCropOptions.setShowCropFrame(false)
        uCropOptions.setShowCropGrid(false)
        uCropOptions.setToolbarColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.black))
        uCropOptions.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.black))
        uCropOptions.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.white))
        uCropOptions.isDarkStatusBarBlack(false)
        uCropOptions.setCompressionQuality(90)
        uCropOptions.setFreeStyleCropEnabled(false)
        val uCrop: UCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(uCropOptions)
        uCrop.setImageEngine(GlideUCropImageEngine())
        val intent = android.content.Intent(fragment.requireContext(), CustomUCropActivity::class.java)
        // The extras from UCrop's own intent are copied onto an intent for CustomUCropActivity, so
        // the URIs, dataSource and options reach that activity instead.
        intent.putExtras(uCrop.getIntent(fragment.requireContext()))
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun onApplyWindowInsets(
        view: android.view.View,
        windowInsets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        // Requires target to be a ReportActivity. Padding follows the IME inset, so it falls back
        // to 0 when the keyboard closes. etDesc's bottom is read before the new padding is laid
        // out. The insets are returned unchanged.
        val activity = target as ReportActivity
        val binding = activity.binding as ActivityReportBinding
        val viewBottom = (activity.binding as ActivityReportBinding).etDesc.bottom
        val insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime())
        view.rootView.setPadding(0, 0, 0, insets.bottom)
        binding.scroll.smoothScrollTo(0, viewBottom)
        return windowInsets
    }

    override fun onResult(event: ActionEvent) {
        // kind 5 reloads a MsgFragment. Every other kind treats target as a MeFragment and reloads
        // its user data. The event argument is never read.
        if (kind != 5) {
            (target as com.yq0101.android.ui.fragment.me.MeFragment).loadUserData()
            return
        }
        (target as MsgFragment).onReload()
    }

    @Throws(IOException::class)
    override fun sendRequest(request: ValueTriple): BackendResponse {
        // request.primary holds the URL, secondary the EventPayload and tertiary an optional API
        // key. target must be a BackendConfig, which supplies the read timeout and the encoder
        // setup. The connect timeout is fixed at 30000 ms.
        val backendConfig = target as BackendConfig
        val url: URL = request.primary as URL
        Logger.debug("CctTransportBackend", "Making request to: %s", url)
        val httpURLConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backendConfig.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the status check
        // below and is handed back with its Location.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.3 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val tertiary: String? = (request.tertiary as String?)
        // The key header is sent only when a key is supplied.
        if (tertiary != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", tertiary)
        }
        // Only failures while writing the request body are mapped to 500/400 responses
        try {
            // The nested use blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer. flush pushes the BufferedWriter's text into the compressor
            // before that happens.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val requestEncoder = backendConfig.configHolder.value as EncoderConfig
                    val payload = request.secondary as EventPayload
                    val jsonEncoder = JsonEncoder(
                        BufferedWriter(OutputStreamWriter(gzipOutputStream)),
                        requestEncoder.objectEncoders,
                        requestEncoder.valueEncoders,
                        requestEncoder.fallbackEncoder,
                        requestEncoder.dateFormat,
                    )
                    jsonEncoder.encode(payload)
                    jsonEncoder.finish()
                    jsonEncoder.writer.flush()
                }
            }
        } catch (e: java.net.ConnectException) {
            Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: java.net.UnknownHostException) {
            Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: java.io.IOException) {
            Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // getResponseCode can still throw IOException; this method declares it rather than mapping
        // it to a status.
        val responseCode: Int = httpURLConnection.getResponseCode()
        Log.i(LOG_TAG, "Status Code: $responseCode")
        Log.i(LOG_TAG, "Content-Type: ${httpURLConnection.getHeaderField("Content-Type")}")
        Log.i(LOG_TAG, "Content-Encoding: ${httpURLConnection.getHeaderField("Content-Encoding")}")
        // Example: 200 with Content-Encoding gzip has its body unzipped and parsed for
        // nextRequestWaitMillis; 404 gives BackendResponse(404, null, 0); 302 gives a response
        // carrying the Location header as a URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode == 200) {
                httpURLConnection.getInputStream().use { inputStream ->
                    (if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        java.util.zip.GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }).use { responseStream ->
                        return BackendResponse(
                            responseCode,
                            null,
                            LogResponse.parse(BufferedReader(InputStreamReader(responseStream)))
                                .nextRequestWaitMillis
                        )
                    }
                }
            }
            return BackendResponse(responseCode, null, 0L)
        }
        return BackendResponse(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
    }

    private companion object {
        const val LOG_TAG = "TransportRuntime.CctTransportBackend"
    }
}
