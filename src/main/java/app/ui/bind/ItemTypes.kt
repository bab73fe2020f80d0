package app.ui.bind

/** Layout resolvers of the editing and message lists, by the list that uses them. */
object ItemTypes {
    /** Assets being arranged in a merge (the editable card). */
    @JvmField
    val mergeAssets: LayoutTypeResolver = LayoutTypeResolver.editCardImgType

    /** Comment messages. */
    @JvmField
    val commentMsg: LayoutTypeResolver = LayoutTypeResolver.msgCommentType

    /** New-follower messages. */
    @JvmField
    val followMsg: LayoutTypeResolver = LayoutTypeResolver.msgFollowType

    /** Like and collection messages. */
    @JvmField
    val likeMsg: LayoutTypeResolver = LayoutTypeResolver.msgLikeCollectionType
}
