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
import com.yq0101.android.ui.activity.MainActivity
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

    /** The field [id] of the one popup on screen that has it. */
    private fun popupField(id: Int): android.widget.EditText = windows().mapNotNull { it.findViewById<android.widget.EditText>(id) }.single()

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
        // The works page reports its total to the tab title.
        val works = main.getString(R.string.create) + "·3"
        settleUntil(10_000) { shownTexts().contains(works) }
        assertTrue(shownTexts().toString(), shownTexts().contains(works))
    }

    @Test
    fun auditCentreShowsRejectedWorkWithReason() {
        signIn()
        val main = open(CreativeSpaceMainActivity::class.java)
        main.binding.tvRejectedNum.performClick()
        val audit = opened(main, AuditActivity::class.java)
        settle(800)
        assertEquals(2, audit.binding.viewPager.currentItem)
        assertTrue(shownTexts().toString(), shownTexts().contains("图片含有水印"))
    }

    /** Agrees, picks [file] as an avatar in the picture selector and waits for the upload screen's task. */
    private fun uploadAvatar(upload: UploadCreativeActivity, file: LocalMedia): UploadProgressActivity {
        upload.binding.cbAgreement.isChecked = true
        pause()
        upload.binding.clTypeAvatar.performClick()
        pick(upload, file)
        val progress = opened(upload, UploadProgressActivity::class.java)
        settleUntil(20_000) { progress.taskMap.isNotEmpty() }
        return progress
    }

    @Test
    fun uploadedPictureIsPublishedForReview() {
        signIn()
        val upload = open(UploadCreativeActivity::class.java, Intent(app, UploadCreativeActivity::class.java).putExtra("canBeUploadAssetsLimit", 49))
        val progress = uploadAvatar(upload, picture("avatar.png", 64))
        assertTrue(server.log.toString(), progress.binding.btnPublish.isEnabled)
        progress.binding.btnPublish.performClick()
        settle(1000)
        val published = assets().single { it.get("creatorId").asString == "10001" && it.get("id").asString.startsWith("u") }
        assertEquals(0, published.get("auditStatus").asInt)
        assertEquals(2, published.get("category").asInt)
        assertTrue(published.get("file").asString, published.get("file").asString.startsWith("works/10001/2/"))
    }

    @Test
    fun uploadOverTheSizeLimitIsRefused() {
        signIn()
        server.data.getAsJsonObject("creationSettings").addProperty("maxFileBytes", 200)
        val upload = open(UploadCreativeActivity::class.java)
        val progress = uploadAvatar(upload, picture("big.png", 300))
        assertEquals(mapOf(0 to ""), progress.taskMap)
        assertFalse(progress.binding.btnPublish.isEnabled)
        assertFalse(server.log.contains("assets/preCheck"))
        assertEquals(6, assets().size)
    }

    @Test
    fun worksArePinnedAndDeleted() {
        signIn()
        val edit = open(CreationEditAssetsActivity::class.java)
        val row = rows(edit.binding.rv)
        assertEquals(3, row.size)
        row[1].performClick() // a2
        edit.binding.tvToTop.performClick()
        settle()
        assertEquals("1", asset("a2").get("isTop").asString)
        val rest = rows(edit.binding.rv)
        assertEquals(2, rest.size)
        rest[1].performClick() // a3
        settle(600) // a person's pause: the app takes one tap in half a second
        edit.binding.tvToDel.performClick()
        settle()
        settle(600)
        tapText(edit.getString(R.string.confirm_del))
        settle()
        assertTrue(assets().none { it.get("id").asString == "a3" })
    }

    @Test
    fun worksAreAddedToAMerge() {
        signIn()
        val add = open(CreationAddAssetsToMergeActivity::class.java,
            Intent(app, CreationAddAssetsToMergeActivity::class.java).putExtra("MERGE_ID", "c1").putExtra("USER_ID", "10001"))
        val row = rows(add.binding.rv)
        assertEquals(2, row.size) // a1 is in the merge already
        row[0].performClick()
        add.binding.tvConfirm.performClick()
        settle()
        val items = server.data.getAsJsonArray("assetCollections")[0].asJsonObject.getAsJsonArray("items").map { it.asJsonObject.get("assetId").asString }
        assertEquals(listOf("a1", "a2"), items)
        assertTrue(add.isFinishing)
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

    @Test
    fun detailLikesDownloadsAndReportsViewing() {
        signIn()
        // The phone's media store, which the download saves the work into (as the phone host has it).
        Robolectric.setupContentProvider(com.yq0101.host.MediaStoreProvider::class.java, android.provider.MediaStore.AUTHORITY)
        val detail = open(AssetsDetailActivity::class.java, Intent(app, AssetsDetailActivity::class.java)
            .putExtra("assetsId", "b1").putExtra("collectOrLikeType", "1").putExtra("FROM_TO", "GalleryChildFragment"))
        settle(3500)
        val report = server.data.getAsJsonArray("consumptionReports")?.map { it.asJsonObject }
        assertNotNull(server.log.toString(), report)
        assertEquals("b1", report!!.single().get("contentId").asString)
        assertEquals("SHORT_COMPLETE", report.single().get("event").asString)
        // The seed's user likes b1 already: the tap takes the like back.
        tapText("7")
        settle(1000) // a person's pause: the app takes one tap in half a second
        assertEquals(6, asset("b1").get("likeCount").asInt)
        tapText("9")
        // The download runs on its own client: wait until the server has counted it.
        settleUntil(15_000) { asset("b1").get("downloadCount").asInt == 10 }
        settle()
        assertEquals(10, asset("b1").get("downloadCount").asInt)
        assertTrue(shownTexts().contains("10"))
        assertTrue(File(android.os.Environment.getExternalStorageDirectory(), "Pictures").listFiles().orEmpty().any { it.length() > 0 })
    }

    @Test
    fun imageViewingCompletesAfterAPause() {
        signIn()
        val detail = Robolectric.buildActivity(AssetsDetailActivity::class.java, Intent(app, AssetsDetailActivity::class.java)
            .putExtra("assetsId", "b1").putExtra("collectOrLikeType", "1").putExtra("FROM_TO", "GalleryChildFragment")).setup()
        settle(1000)
        detail.pause() // the phone leaves the app before the image's 3 s are up, and comes back
        settle(500)
        detail.resume()
        settle(3500)
        assertEquals(listOf("SHORT_COMPLETE"), server.data.getAsJsonArray("consumptionReports")?.map { it.asJsonObject.get("event").asString })
    }

    @Test
    fun failedRefreshOfTheDetailListEnds() {
        signIn()
        val detail = open(AssetsDetailActivity::class.java, Intent(app, AssetsDetailActivity::class.java)
            .putExtra("assetsId", "b1").putExtra("collectOrLikeType", "1").putExtra("FROM_TO", "GalleryChildFragment"))
        settle(1000)
        server.route("assets/favoriteOrLikeList") { throw com.yq0101.host.ApiError(500, "服务器繁忙") }
        detail.binding.rvRefresh.autoRefresh()
        settle(2000)
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, detail.binding.rvRefresh.F0)
    }

    @Test
    fun mergesAreCreatedAndRenamed() {
        signIn()
        val main = open(CreativeSpaceMainActivity::class.java)
        main.binding.viewPager.currentItem = 1
        settle()
        assertTrue(shownTexts().toString(), shownTexts().contains("我的表情"))
        tapText("我的表情")
        settle()
        popupField(R.id.et_name).setText("表情精选")
        settle(600) // a person's pause: the app takes one tap in half a second
        tapText(main.getString(R.string.confirm_modify))
        settle()
        assertEquals("表情精选", server.data.getAsJsonArray("assetCollections")[0].asJsonObject.get("name").asString)
        settle(600)
        main.binding.tvUploadWork.performClick()
        settle()
        popupField(R.id.et_name).setText("新合集")
        settle(600)
        tapText(main.getString(R.string.confirm_merge))
        settle()
        assertEquals(listOf("表情精选", "新合集"), server.data.getAsJsonArray("assetCollections").map { it.asJsonObject.get("name").asString })
        assertTrue(shownTexts().contains("新合集"))
    }

    @Test
    fun browsingHistoryListsViewedWorks() {
        signIn()
        val history = open(com.yq0101.android.ui.activity.HistoryActivity::class.java)
        history.binding.viewPager.getViewPager2().currentItem = 2
        settle()
        assertTrue(server.log.contains("browsing-history/list"))
        val fragment = history.selectedItems[2] as com.yq0101.android.ui.fragment.creative.HistoryChildFragment
        // The viewed work (b1, by 10002), then the list's "no more" tail.
        val models = (fragment.binding.recyclerView.adapter as com.drake.brv.BindingAdapter).models.orEmpty()
        assertEquals(listOf("10002"), models.filterIsInstance<com.yq0101.android.data.model.entity.HistoryBean>().map { it.authorId })
    }

    @Test
    fun meTabShowsGalleryCollectionsAndLikes() {
        agreePrivacy()
        signIn()
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.rbTab5).performClick()
        settle(1000)
        fun page(likeType: String) = fragments(main.supportFragmentManager)
            .filterIsInstance<com.yq0101.android.ui.fragment.creative.GalleryChildFragment>()
            .firstOrNull { it.collectOrLikeType == likeType && it.typeId.isNullOrEmpty() }
        fun shown(likeType: String) = page(likeType)?.let { p ->
            (p.binding.recyclerView.adapter as? com.drake.brv.BindingAdapter)?.models.orEmpty()
                .filterIsInstance<com.yq0101.android.data.model.entity.AssetsBean>().map { it.id.orEmpty() }
        }.orEmpty()
        // The gallery (after its merges tab, the "all" tab): the own works that passed review.
        val gallery = fragments(main.supportFragmentManager).filterIsInstance<com.yq0101.android.ui.fragment.me.GalleryFragment>().single()
        settleUntil(10_000) { gallery.fragments.isNotEmpty() }
        gallery.binding.viewPager.getViewPager2().currentItem = 1
        settleUntil(10_000) { shown("").isNotEmpty() }
        assertEquals(listOf("a1", "a2", "a3"), shown("").sorted())
        // Collections, then liked items: the works the user favourited and liked.
        val me = fragments(main.supportFragmentManager).filterIsInstance<com.yq0101.android.ui.fragment.me.MeFragment>().single()
        me.binding.viewPager.currentItem = 1
        settleUntil(10_000) { shown("2").isNotEmpty() }
        assertEquals(listOf("b1"), shown("2"))
        me.binding.viewPager.currentItem = 2
        settleUntil(10_000) { shown("1").isNotEmpty() }
        assertEquals(listOf("b1"), shown("1"))
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
