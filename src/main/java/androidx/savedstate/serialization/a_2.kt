/*
 * Maps each value of a to one single-argument handler, so one class can stand in for many small
 * callbacks. invoke casts its argument to the type that handler needs, then returns either a
 * computed value or the shared unit value. Cases 2 to 4 forward a view to MangaMenu, and 5 and 6
 * resolve a serializer for a class reference. The remaining cases format values, show toasts, pass
 * progress on or save a user.
 */
package androidx.savedstate.serialization

import app.account.AccountManager
import android.content.Intent
import android.view.View

import com.bumptech.glide.e
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ireader.widget.manga.BookProgress
import com.yq0101.android.ireader.widget.manga.MangaMenu
import com.yq0101.android.ireader.widget.manga.ReadManga

import app.lang.UnitValue
import functions.UnaryCallback

import loader.ImageLoader

import app.ui.observe.ApiResult

import platform.ClassSupport

import reflect.ClassReference

import serial.InterfaceSerializer

import util.ToastUtils

/**
 * One callback object for many small handlers; [a] selects which handler runs.
 */
class a_2(@JvmField val a: Int) : UnaryCallback {

    override fun invoke(o: Any?): Any? {
        val unit = UnitValue
        // Any a outside 0 to 28, negatives included, falls to the else branch.
        return when (a) {
            0 -> androidx.savedstate.serialization.a(o as List<*>)
            // Formats one byte as two upper-case hex digits, and negative bytes are taken as
            // unsigned, so 10 gives "0A" and -1 gives "FF".
            1 -> String.format("%02X", o as Byte)
            2 -> MangaMenu.onCloseClick(o as View)
            3 -> MangaMenu.onAuthorClick(o as View)
            4 -> MangaMenu.onAuthorAvatarClick(o as View)

            5 -> {
                val kClass = o as ClassReference
                // A direct lookup wins; only when it finds nothing is a polymorphic class wrapped
                // in an InterfaceSerializer, and any other class yields null.
                ImageLoader.lookup(kClass)
                    ?: if (ClassSupport.isPolymorphic(kClass)) InterfaceSerializer(kClass) else null
            }

            6 -> {
                val kClass = o as ClassReference
                val serializer = ImageLoader.lookup(kClass)
                    ?: if (ClassSupport.isPolymorphic(kClass)) InterfaceSerializer(kClass) else null
                // Resolves the serializer the same way as case 5 and passes it to e.K, returning
                // null without calling it when nothing was found.
                if (serializer != null) e.K(serializer) else null
            }

            7 -> unit

            // A tag's name as HistoryBean.tagsText and NovelResponse.tagsText join it.
            8 -> (o as TagResponse).name.orEmpty()
            // Gives the same result as case 8: the name, or an empty string when the name is null.
            9 -> (o as TagResponse).name ?: ""

            10 -> {
                val progress = o as BookProgress
                // Does nothing when no callback is set on ReadManga.
                ReadManga.mCallback?.sureNewProgress(progress)
                unit
            }

            11 -> (o as TagResponse).name.orEmpty()
            12 -> {
                o as View
                // The view is only cast; the toast text comes from the delete_account_success
                // resource through g.z.
                ToastUtils.show(g.z(R.string.delete_account_success))
                unit
            }
            13 -> {
                val error = o as ApiResult
                ToastUtils.showError(error.message)
                unit
            }
            14 -> {
                // The nullable cast lets null through, but !! then throws, so this case needs a
                // non-null result.
                ToastUtils.showError((o as ApiResult?)!!.message)
                unit
            }

            15 -> {
                // Cases 15 to 28 and else do nothing beyond the cast. A value of the wrong type
                // throws, and casts to nullable types also accept null.
                o as ApiResult
                unit
            }

            16 -> {
                ToastUtils.show((o as ApiResult).message)
                unit
            }

            17 -> {
                o as String?
                unit
            }

            18 -> {
                o as String?
                unit
            }

            19 -> {
                o as String?
                unit
            }

            20 -> {
                ToastUtils.show((o as ApiResult).message)
                unit
            }
            21 -> {
                ToastUtils.show((o as ApiResult).message)
                unit
            }

            22 -> {
                o as Boolean?
                unit
            }
            23 -> {
                o as CommResponse
                unit
            }

            24 -> {
                o as Boolean
                unit
            }
            25 -> {
                o as String
                unit
            }

            26 -> {
                val info = o as UserInfo?
                if (info != null) {
                    // A null user is skipped, so nothing is saved.
                    AccountManager.saveUser(info)
                }
                unit
            }

            27 -> {
                o as Intent?
                unit
            }
            28 -> {
                o as ApiResult
                unit
            }

            else -> {
                o as ApiResult
                unit
            }
        }
    }
}
