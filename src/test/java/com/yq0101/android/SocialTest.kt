package com.yq0101.android

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yq0101.android.wxapi.WXEntryActivity
import com.yq0101.host.WeChatApp
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.WeChatShare
import app.tabs.showSharePopup
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.ui.activity.MyFollowActivity
import com.yq0101.android.ui.activity.ProfileActivity
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.fragment.FollowFansFragment
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.android.ui.popup.PosterPreviewPopup
import com.yq0101.host.follows
import com.yq0101.host.messages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Follow and fans lists, follow/unfollow, another user's page, sharing to WeChat and reports. */
class SocialTest : AppTestBase() {

    /**
     * Read on each use, since Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A phone starts each run with a fresh process, but the toast setup is process-wide and App sets it up only
     * when missing: without this, the next test's toasts would go through this test's application and be drawn
     * on this test's screen. Likewise a share still awaiting WeChat's reply is this run's.
     */
    @After
    fun forgetProcessWideState() {
        toast.ToastCenter.application = null
        toast.ToastCenter.strategy = null
        toast.ToastCenter.style = null
        toast.ActivityTracker.getInstance().apply { foregroundActivity = null; lastResumedActivity = null }
        WeChatShare.pendingCallback = null
    }

    /**
     * Reads the server's stored follow records by user id, not what any screen shows.
     */
    private fun follows(follower: String, followed: String) = server.follows.any {
        it.asJsonObject.get("followerId").asString == follower && it.asJsonObject.get("followedId").asString == followed
    }

    private fun views(): Sequence<View> {
        fun walk(v: View): Sequence<View> = sequence {
            yield(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
        }
        // Windows are reversed so the last one in windows() is searched first, and parents come
        // before their children; isShown also drops views under a hidden ancestor.
        return windows().reversed().asSequence().flatMap { walk(it) }.filter { it.isShown }
    }

    /** The first shown view with this id, top window first. */
    private fun find(id: Int): View = views().first { it.id == id }

    /**
     * Whether [text] was shown as a toast: the app shows a toast 100 ms after asking for it, as a system toast
     * (its text may sit in its own view) or drawn on the screen's window for two seconds; the main looper's clock
     * is moved on just past the 100 ms, so the check doesn't hang on how long the machine took.
     */
    private fun toasted(text: String): Boolean {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        fun texts(v: View?): Sequence<String> = when (v) {
            is android.widget.TextView -> sequenceOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).asSequence().flatMap { texts(v.getChildAt(it)) }
            else -> emptySequence()
        }
        // Toast.view is deprecated but still holds the custom view a system toast was given; a
        // toast without one adds no texts.
        val system = Shadows.shadowOf(app).shownToasts.any { @Suppress("DEPRECATION") texts(it.view).contains(text) }
        return ShadowToast.showedToast(text) || system || shownTexts().contains(text)
    }

    /** Lets more than the app's shared guard against double taps (half a second) pass before the next tap. */
    private fun pauseBeforeNextTap() = settle(600)

    /** Taps the report option named [text] (its row takes the tap). */
    private fun tapOption(text: String) =
        (views().first { it is android.widget.TextView && it.text.toString() == text }.parent as View).performClick()

    private fun rowOf(list: RecyclerView, text: String): View {
        // A RecyclerView that was never measured and laid out has no child rows, so the list gets
        // a 720 px wide, at most 4000 px tall pass; a row beyond that, or none with this name,
        // makes first() throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<android.widget.TextView>(R.id.tv_username)?.text?.toString() == text }
    }

    /** My follow and fans lists, opened as the own "me" page opens them (follow count or fans count). */
    private fun openMyLists(fans: Boolean): List<FollowFansFragment> {
        signIn()
        // An empty USER_ID with IS_VIEW_TA_PAGE false is the own page; FROM_TO is true for the
        // follow list and false for fans.
        val intent = Intent(app, MyFollowActivity::class.java).putExtra("USER_ID", "").putExtra("IS_VIEW_TA_PAGE", false)
            .putExtra("userNick", "小元").putExtra("FROM_TO", !fans)
        val activity = Robolectric.buildActivity(MyFollowActivity::class.java, intent).setup().get()
        settle()
        // The activity may hold both lists, so callers pick theirs by followList.
        return activity.supportFragmentManager.fragments.filterIsInstance<FollowFansFragment>()
    }

    private fun openProfile(userId: String): MeFragment {
        signIn()
        val intent = Intent(app, ProfileActivity::class.java).putExtra("USER_ID", userId)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        settle(800)
        return activity.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first()
    }

    @Test
    fun followAndFansListsShowWhoIFollowAndWhoFollowsMe() {
        openMyLists(fans = false)
        assertFalse(toasted("isLookOthers=false,isFollowList=true")) // the rows show no debugging toast
        val followTexts = shownTexts()
        assertTrue(followTexts.containsAll(listOf("青岚", "小橙")))
        // 30003 (蓝鲸) follows me but is not followed back; the fans-list test below depends on
        // that.
        assertFalse(followTexts.contains("蓝鲸"))

        openMyLists(fans = true)
        assertTrue(shownTexts().containsAll(listOf("青岚", "蓝鲸")))
        assertTrue(server.log.contains("follow/fansPage"))
    }

    @Test
    fun unfollowAsksFirstThenFollowBackFromFans() {
        val list = openMyLists(fans = false).first { it.followList }
        rowOf(list.binding.rv, "小橙").findViewById<View>(R.id.btn_follow_back).performClick()
        // The confirm dialog's button is a second tap, so the double-tap guard must pass first.
        pauseBeforeNextTap()
        tapText(app.getString(R.string.confirm_cancel))
        // The pause also lets the unfollow request reach the server before the check.
        pauseBeforeNextTap()
        assertFalse(follows("10001", "30004"))

        val fans = openMyLists(fans = true).first { !it.followList }
        val button = rowOf(fans.binding.rv, "蓝鲸").findViewById<android.widget.TextView>(R.id.btn_follow_back)
        // A fan not followed back is offered "follow" rather than "followed".
        assertEquals(app.getString(R.string.to_follow), button.text.toString())
        button.performClick()
        settle()
        assertTrue(follows("10001", "30003"))
        // The one followed hears of it in the new-follower messages.
        assertTrue(server.messages.any { val m = it.asJsonObject; m.get("toUserId").asString == "30003" && m.get("aggregateType").asInt == 30 })
    }

    @Test
    fun anotherUsersPageFollowsAndOpensTheirLists() {
        val page = openProfile("30003")
        assertEquals("蓝鲸", page.binding.userNickname.text.toString())
        // Edit is shown only on the own page.
        assertFalse(page.binding.btnEdit.isShown)
        assertEquals(app.getString(R.string.follow), page.binding.btnFollow.text.toString())

        page.binding.btnFollow.performClick()
        pauseBeforeNextTap()
        assertTrue(follows("10001", "30003"))
        assertEquals(app.getString(R.string.has_follow), page.binding.btnFollow.text.toString())

        // Tapping an already-followed button asks for confirmation, as in the lists.
        page.binding.btnFollow.performClick()
        pauseBeforeNextTap()
        tapText(app.getString(R.string.confirm_cancel))
        pauseBeforeNextTap()
        assertFalse(follows("10001", "30003"))

        page.binding.fansNum.performClick()
        val lists = Shadows.shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MyFollowActivity::class.java.name, lists.component?.className)
        assertEquals("30003", lists.getStringExtra("USER_ID"))
        // The fans count opens that user's lists on the fans tab, as FROM_TO false does for the
        // own lists.
        assertFalse(lists.getBooleanExtra("FROM_TO", true))
    }

    private fun share(bean: ShareBean): FragmentActivity {
        val page = openProfile("30002")
        val activity = page.requireActivity()
        // The callback ignores the result; outcomes are checked through toasts and WeChatShare.
        activity.showSharePopup(bean, object : app.callback.UnaryCallback { override fun invoke(p1: Any?): Any? = null })
        settle()
        return activity
    }

    @Test
    fun shareAsWebPageWithoutWeChatSaysSo() {
        share(ShareBean(contentId = "c1", contentType = "CREATION", title = "星河绘本"))
        assertTrue(server.log.contains("public/share/getImage"))
        // WeChatApp.install is not called in this test, so WeChat counts as absent.
        find(R.id.tvShareWx).performClick()
        // Nothing went to WeChat (no reply awaited) and the share is told it failed.
        assertEquals(null, WeChatShare.pendingCallback)
        assertTrue(toasted(app.getString(R.string.wechat_share_failed)))
    }

    /** WeChat's reply to a share request, as the WeChat app sends it to the app's wxapi.WXEntryActivity. */
    private fun replyShare(errCode: Int) {
        val resp = SendMessageToWX.Resp().apply { this.errCode = errCode; transaction = "webpage" }
        val extras = Bundle().also { resp.toBundle(it) }
        // The token is given both in the bundle and in the Args.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=${app.packageName}"
            token = "com.tencent.mm.openapi.token"
            bundle = extras
        })
    }

    @Test
    fun shareAsWebPageGoesToWeChatAndTakesItsReply() {
        WeChatApp.install(app)
        share(ShareBean(contentId = "c1", contentType = "CREATION", title = "星河绘本", webUrl = "http://127.0.0.1/pages/c1.html"))
        find(R.id.tvShareWx).performClick()
        settle()
        // Drains every started activity, since the WeChat launch need not be the first; the list
        // is printed if the check fails.
        val started = generateSequence { Shadows.shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.packageName == "com.tencent.mm" })
        assertTrue(WeChatShare.pendingCallback != null)

        replyShare(BaseResp.ErrCode.ERR_OK)
        // Robolectric records the reply intent instead of running it; .last() throws if nothing
        // was started.
        val reply = generateSequence { Shadows.shadowOf(app).nextStartedActivity }.last()
        assertEquals(WXEntryActivity::class.java.name, reply.component?.className)
        // The entry activity is built by hand from that intent so that it handles the reply.
        Robolectric.buildActivity(WXEntryActivity::class.java, reply).setup()
        assertEquals(null, WeChatShare.pendingCallback)
        assertTrue(toasted(app.getString(R.string.share_success)))
    }

    @Test
    fun shareAsMiniProgramOffersOnlyWeChat() {
        share(ShareBean(contentId = "a1", contentType = "ASSETS", title = "素材", miniProgramPath = "pages/a?id=a1", miniProgramOriginalId = "gh_test"))
        // A mini-program share offers no poster, so no poster image is requested.
        assertFalse(server.log.contains("public/share/getImage"))
        assertFalse(find(R.id.tvShareWx).rootView.findViewById<View>(R.id.tvShareImg).isShown)
        find(R.id.tvShareWx).performClick()
        // Nothing went to WeChat (no reply awaited) and the share is told it failed.
        assertEquals(null, WeChatShare.pendingCallback)
        assertTrue(toasted(app.getString(R.string.wechat_share_failed)))
    }

    @Test
    fun shareAsPosterShowsTheServersPoster() {
        share(ShareBean(contentId = "c1", contentType = "CREATION", title = "星河绘本"))
        find(R.id.tvShareImg).performClick()
        settle()
        val poster = find(R.id.iv_poster)
        assertTrue((poster as android.widget.ImageView).drawable != null)
        // The poster preview offers its own WeChat button.
        assertTrue(windows().any { it.findViewById<View>(R.id.btn_wechat) != null })
    }

    private fun openReport(): ReportActivity {
        // memberId is what the report sends as reportedMemberId.
        share(ShareBean(contentId = "c1", contentType = "CREATION", memberId = "30002", title = "星河绘本"))
        val from = find(R.id.tvReport)
        from.performClick()
        // Tapping Report only starts ReportActivity; the test builds it from that intent.
        val intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component?.className)
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        settle()
        return report
    }

    @Test
    fun reportAWorkWithAReason() {
        val report = openReport()
        tapOption("垃圾广告")
        assertTrue(report.binding.btnSubmit.isEnabled)
        // Choosing the option was a tap, so the guard must pass before Submit.
        pauseBeforeNextTap()
        report.binding.btnSubmit.performClick()
        settle()
        // single() also proves that exactly one report was saved.
        val saved = server.data.getAsJsonArray("reports").single().asJsonObject
        // The test pins the option 垃圾广告 to report type "4".
        assertEquals("4", saved.get("reportType").asString)
        assertEquals("c1", saved.get("reportedEntityId").asString)
        assertEquals("30002", saved.get("reportedMemberId").asString)
        assertTrue(toasted(app.getString(R.string.report_success)))
        assertTrue(report.isFinishing)
    }

    @Test
    fun reportWithNoReasonChosenCannotBeSent() {
        val report = openReport()
        assertFalse(report.binding.btnSubmit.isEnabled)
        // "Other" needs words of one's own.
        tapOption("其他")
        assertFalse(report.binding.btnSubmit.isEnabled)
        // Blank text counts as no words.
        report.binding.etDesc.setText("  ")
        assertFalse(report.binding.btnSubmit.isEnabled)
        report.binding.etDesc.setText("标题党")
        assertTrue(report.binding.btnSubmit.isEnabled)
        // A disabled Submit sends nothing.
        assertFalse(server.log.contains("report/submit"))
    }
}
