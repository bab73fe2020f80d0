package factory

import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import app.util.platform.FragmentFactory as PlatformFactory

/**
 * Creates the gallery pages (GalleryChildFragment) shown in the gallery and collection tabs.
 */
object FragmentFactory {

    /**
     * A gallery page for [userId] filtered by [type]; [canLoadMore] is passed on as the page's
     * disablePullRefresh flag.
     */
    @JvmStatic
    fun createFragment(
        userId: String,
        type: String?,
        fromTo: String,
        canLoadMore: Boolean,
        isViewTaPage: Boolean = false,
    ): GalleryChildFragment = PlatformFactory.newInstance(
        userId = userId,
        typeId = type,
        fromTo = fromTo,
        collectOrLikeType = "",
        disablePullRefresh = canLoadMore,
        isViewTaPage = isViewTaPage,
    )

    /**
     * A gallery page with every argument given; bits of [defaultsMask] mark arguments to replace
     * by their defaults (bit 1: typeId "", bit 2: fromTo "", bit 3: collectOrLikeType "",
     * bit 5: isViewTaPage false).
     */
    @JvmStatic
    fun create(
        userId: String,
        typeId: String?,
        fromTo: String,
        collectOrLikeType: String?,
        disablePullRefresh: Boolean,
        isViewTaPage: Boolean,
        defaultsMask: Int,
    ): GalleryChildFragment = PlatformFactory.newInstance(
        userId = userId,
        typeId = if (defaultsMask and 2 != 0) "" else typeId,
        fromTo = if (defaultsMask and 4 != 0) "" else fromTo,
        collectOrLikeType = if (defaultsMask and 8 != 0) "" else collectOrLikeType,
        disablePullRefresh = disablePullRefresh,
        isViewTaPage = if (defaultsMask and 32 != 0) false else isViewTaPage,
    )
}
