/*
 * Answers one of two questions, depending on mode. For modes 0 and 1 it picks the card layout for
 * an AssetsBean row. For every other mode it reads the String fragment argument whose key is a
 * property's name. Because showImage is fixed to true, modes 0 and 1 ignore the item: mode 0
 * always yields item_crad_vertical and mode 1 always item_crad_img.
 */
package app.creation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import kotlin.reflect.KProperty

class ItemLayoutResolver(val mode: Int) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (mode) {
            0 -> {
                val media = first as AssetsBean
                // The second argument must be a non-null Int. Null or another type throws
                // ClassCastException.
                val _mode = second as Int
                val showImage: Boolean = true
                return if (false == showImage) R.layout.item_crad_img else R.layout.item_crad_vertical
            }

            1 -> {
                val media = first as AssetsBean
                val _mode = second as Int
                val showImage: Boolean = true
                return if (showImage == true) R.layout.item_crad_img else R.layout.item_crad_vertical
            }

            2 -> {
                val thisRef = first as Fragment?
                val property = second as KProperty<*>
                val name = property.name
                // 从 Fragment 参数中读取与属性同名的值，缺省为 "0"
                val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                    thisRef?.arguments?.getParcelable<Parcelable>(name) as? String
                } else {
                    thisRef?.arguments?.getSerializable(name) as? String
                }
                // A null fragment, absent arguments, a missing key or a non-String value all give
                // "0".
                return value ?: "0"
            }

            else -> {
                // Same lookup as mode 2, so every mode above 2 returns the same value.
                val thisRef = first as Fragment?
                val property = second as KProperty<*>
                val name = property.name
                val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                    thisRef?.arguments?.getParcelable<Parcelable>(name) as? String
                } else {
                    thisRef?.arguments?.getSerializable(name) as? String
                }
                return value ?: "0"
            }
        }
    }
}
