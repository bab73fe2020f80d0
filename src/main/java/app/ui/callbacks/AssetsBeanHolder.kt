/*
 * Declares an empty subclass of k4.a_2 specialised to AssetsBean.
 */
package app.ui.callbacks

import com.yq0101.android.data.model.entity.AssetsBean

class AssetsBeanHolder : k4.a_2<AssetsBean>() {
}
