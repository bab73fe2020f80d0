/*
 * Pairs each collect kind with an Int code and a label.
 */
package com.yq0101.android.data.model.enums

/**
 * @description:收藏类型
 */
enum class CollectType(var type:Int, var desc:String) {
    Article(1,"文章"),
    Url(2,"网址")
}
