/*
 * Maps a TagResponse to its name, or to an empty string when the name is null.
 */
package app.ui.bind

import functions.UnaryCallback
import com.yq0101.android.data.model.entity.TagResponse

object TagNameMapper: UnaryCallback {
    override fun invoke(p: Any?): Any?
        = ((p as TagResponse).name ?: "")
}
