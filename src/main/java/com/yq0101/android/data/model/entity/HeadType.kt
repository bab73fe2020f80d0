package com.yq0101.android.data.model.entity

//文本头部
enum class HeadType {
    /**
     * Each constant picks which header layout and fields of HeadBean are used.
     */
    RATING,//评分头部
    CHAPTER_TITLE,//章节标题头部
    ALL_COMMENT_TOTAL,//全部评论总数量头部
    NO_COMMENT_DATA,//没有评论数据头部
    ALL_COMMENT_FOOTER,//全部评论Footer
    WORK_RECOMMENDATION_TITLE,//作品推荐type
    NO_LSIt_DATA,//列表没有数据
    FOLLOW_SEARCH,//我关注的人，搜索head
    IS_DEL_ASSETS_DATA,//是否删除库存数据
}
