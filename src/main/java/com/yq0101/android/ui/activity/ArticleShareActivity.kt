package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yq0101.android.data.model.entity.ShareBean

/**
 * Shares the [ShareBean] passed as "share_bean" with a friend: hands its title, description and
 * web link to the system share sheet and closes. Without a bean it just closes.
 */
class ArticleShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getSerializableExtra(EXTRA_SHARE_BEAN) as? ShareBean
        // A recreated activity has a saved state and does not open the chooser a second time.
        if (bean != null && savedInstanceState == null) {
            // Null or blank fields are dropped, so there are no empty lines. For example, a bean
            // without desc gives "title\nurl".
            val text = listOf(bean.title, bean.desc, bean.webUrl)
                .filter { !it.isNullOrBlank() }
                .joinToString("\n")
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, bean.title ?: "")
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(send, bean.title ?: ""))
        }
        // Always finishes, bean or not. The chooser runs as its own activity.
        finish()
    }

    companion object {
        const val EXTRA_SHARE_BEAN = "share_bean"
    }
}
