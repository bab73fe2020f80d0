/*
 * Starts ReadActitiy with the novel under the "book" key and routes its result back through a
 * GhostFragment added to the top activity's fragment manager, using a fresh request code for each
 * launch.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ext.ActivityStack
import app.intent.RequestCodeCounter
import app.result.GhostResultCallback
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.yqmvvm.ext.util.intent.GhostFragment

/** Opens a novel in [ReadActitiy] and hands the result to the callback. */
object ReadNovelLauncher {
    fun openReader(response: NovelResponse, onResult: (Any?) -> Any) {

        val intentData = com.bumptech.glide.e.Q(Pair("book", response))
        val topActivity =
            ActivityStack.getTopActivity() as? AppCompatActivity ?: return
        val pairs = intentData.toTypedArray()
        val intent = Intent(topActivity, ReadActitiy::class.java)
        com.bumptech.glide.g.K(intent, *pairs)
        val fragmentManager = topActivity.supportFragmentManager
        val fragment = GhostFragment()
        // Next request code, starting over at 1 before it would overflow
        val next = RequestCodeCounter.current + 1
        // For example current 41 gives 42, while current Int.MAX_VALUE - 1 gives next equal to
        // MAX_VALUE, so the code restarts at 1.
        val requestCode = if (next < Int.MAX_VALUE) next else 1
        RequestCodeCounter.current = requestCode
        val callback = GhostResultCallback(fragmentManager, fragment, 2, onResult)
        fragment.requestCode = requestCode
        fragment.intent = intent
        fragment.callback = callback
        // The fragment is fully set up before this add; commitAllowingStateLoss lets the add go
        // through even after the activity has saved its state.
        fragmentManager.beginTransaction().add(fragment, "GhostFragment").commitAllowingStateLoss()
    }
}
