package com.yq0101.android.data.model.entity

import com.bumptech.glide.g
import com.yq0101.android.R

/**
 * 标题头部
 */
class HeadBean(
    var followCountStr: String = "0",//我关注的人数
    var fansCountStr: String = "0",//关注我的人数
    var commentAllTotal: String = "0",//找到的评论总数
    var headType: HeadType = HeadType.FOLLOW_SEARCH,//头部类型
    var totalCount: String = "0",//章节评论总数量
    var entityId: String = "0",//评论所属Id
    var entityType: String = "0",//评论所属类型
    var chapterId: String = "",//章节Id
    var chapterIndex: String = "",//排序序号
    var chapterTitle: String = "",//章节标题
    var noDataTip: String = g.z(R.string.no_record_for_the_time_being),//空数据提示
    var ratingBean: RatingBean? = null,//评分bean
    var upWard: Boolean? = false,//正文头部向上悬停
    var isAllBook: Boolean? = false,//全本button
    var creationStatus: Int = 0,//创作状态
    var hiddenTotal: Long = 0L,
    var relation: String = "",//评论所属作品Id (contentId)
    var showRating: Boolean = false,//显示评分
) {
    /**
     * Not a constructor parameter, so copies and constructor calls always start it at true.
     */
    var itemHover: Boolean = true//作品推荐悬停
}
