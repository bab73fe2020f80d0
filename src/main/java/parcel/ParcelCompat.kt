package parcel

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.yq0101.android.data.model.entity.NovelResponse

/**
 * Typed Parcelable reads for API 33+.
 */
object ParcelCompat {
    /** The book passed under "novelInfo", or null. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getNovelInfo(bundle: Bundle): NovelResponse? = bundle.getParcelable("novelInfo", NovelResponse::class.java)
}
