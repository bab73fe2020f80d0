/*
 * Handles list tags for Html parsing. Opening ul or ol adds a line break, and opening li starts a
 * bulleted line. Closing tags, div, span and other tags add nothing.
 */
package app.ext

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "ul", "ol" -> {
                if (opening) {
                    output.append("\n")
                }
            }
            "li" -> {
                if (opening) {
                    output.append("\n• ")
                }
            }
            "div", "span" -> { }
        }
    }
}
