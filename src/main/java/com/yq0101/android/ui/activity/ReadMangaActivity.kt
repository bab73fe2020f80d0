package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import com.yq0101.android.R
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContext
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.fragment.read.ReadMangaFragment

/**
 * Full-screen manga reader: hosts a [ReadMangaFragment] for the book passed under "book".
 */
class ReadMangaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.read_fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val book = intent.getParcelableExtra<NovelResponse>(EXTRA_BOOK)
            if (book == null) {
                finish()
                return
            }
            val fragment = ReadMangaFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_BOOK, book) }
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_BOOK = "book"

        /** Opens the manga reader on [book]. */
        @JvmStatic
        fun start(book: NovelResponse) {
            val context = AppContext.app
            context.startActivity(
                Intent(context, ReadMangaActivity::class.java)
                    .putExtra(EXTRA_BOOK, book)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
