/*
 * Reads a String fragment argument under the given name, or under the property's own name when the
 * name is null, and falls back to defValue. String is not Parcelable, so the getSerializable
 * branch is the one taken.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class HomeChildFragmentSpecialInlinedBundleDefault1(private val name:String?,private val defValue:Any?) : Function2<Fragment?, KProperty<*>, String?> {
    override fun invoke(fragment: Fragment?, property: KProperty<*>): String? {
        val n = name ?:property.name
        val value= if(Parcelable::class.java.isAssignableFrom(String::class.java))
            fragment?.arguments?.getParcelable<Parcelable>(n) as? String ?: defValue
        else
            fragment?.arguments?.getSerializable(n) as? String ?: defValue
        return value as String?
    }

}
