/*
 * Lists the two banner kinds, video and image.
 */
package com.yq0101.android.data.model.entity

enum class BannerType {
    VIDEO, IMAGE
}
