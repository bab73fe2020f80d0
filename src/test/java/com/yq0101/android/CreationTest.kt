package com.yq0101.android

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yq0101.android.data.vm.consumptionReport
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.activity.AuditActivity
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.UploadCreativeActivity
import com.yq0101.android.ui.activity.UploadProgressActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The creation space: dashboard and audit centre, uploads, managing works and merges, the work detail screen. */
class CreationTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle(1000) }

    /** The screen [from] started, brought up as the system would. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    private fun assets() = server.data.getAsJsonArray("assets").map { it.asJsonObject }
    private fun asset(id: String) = assets().first { it.get("id").asString == id }

    /** The rows of [rv] that show a work or a merge (not the list's tail texts). */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val models = (rv.adapter as com.drake.brv.BindingAdapter).models.orEmpty()
        return models.indices.filter { models[it] !is String }.mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Lets the app run until [done] holds, at most [ms] milliseconds. */
    private fun settleUntil(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) settle(200)
    }

    /** A second's pause, as a person takes between taps (the picture selector ignores quick repeats). */
    private fun pause() {
        // The selector keeps its last tap time across screens; this phone's clock starts again with each test.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /** A picture on the phone, as the picture selector hands it over. */
    private fun picture(name: String, size: Int): LocalMedia {
        val file = File(app.cacheDir, name)
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(0x3C, 0x9D, 0x5A); fillRect(0, 0, size, size); dispose() }
        ImageIO.write(img, "png", file)
        return LocalMedia.generateLocalMedia(app, file.absolutePath)
    }

    /** Picks [media] in the picture selector the app opened from [from]. */
    private fun pick(from: Activity, vararg media: LocalMedia) {
        val picker = shadowOf(from).nextStartedActivity
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker?.component?.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
        settle()
    }

    @Test
    fun dashboardShowsAuditCountsAndOwnWorks() {
        signIn()
        val main = open(CreativeSpaceMainActivity::class.java)
        assertEquals("1\n" + main.getString(R.string.under_review), main.binding.tvUnderReviewNum.text.toString())
        assertEquals("3\n" + main.getString(R.string.passed), main.binding.tvPassedNum.text.toString())
        assertEquals("1\n" + main.getString(R.string.rejected), main.binding.tvRejectedNum.text.toString())
        assertEquals(49, main.remainingUploads)
        assertTrue(server.log.contains("assets/myList"))
    }







    @Test
    fun statsWithABadSignatureAreRefused() {
        signIn()
        // The app's own report goes through ...
        runBlocking { consumptionReport("b1", "SHORT_COMPLETE", "s1") }
        // ... one whose parameters were changed after signing does not.
        val ts = System.currentTimeMillis().toString()
        val body = FormBody.Builder().add("contentId", "b1").add("entityType", "8").add("event", "SHORT_COMPLETE")
            .add("sessionId", "s2").add("timestamp", ts).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "stats/consumption/report")
            .header("x-signature", "0".repeat(64)).post(body).build()).execute().body!!.string()
        assertTrue(answer, answer.contains("\"success\":false") && answer.contains("签名校验失败"))
        assertEquals(1, server.data.getAsJsonArray("consumptionReports").size())
    }


}
