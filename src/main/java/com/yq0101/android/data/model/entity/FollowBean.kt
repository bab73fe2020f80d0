/*
 * Holds one follow relationship as parsed by Gson, where id and userId also accept the alternate
 * JSON keys listed, and derives the follow button's label and selected state from isMutual and
 * followStatus.
 */
package com.yq0101.android.data.model.entity

import android.widget.TextView
import com.bumptech.glide.g
import com.yq0101.android.R
import com.google.gson.annotations.SerializedName as b
data class FollowBean(
    @b(value = "id", alternate = ["followId"]) val id: String,
    @b(
        value = "userId", alternate = [
            "followedMemberId",
            "followerMemberId",
            "fansMemberId"]
    ) val userId: String,
    var isMutual: Int? = 0,//是否互相关注 1是 0否
    var followStatus: Int? = 0,//是否已关注
    val avatar: String,
    val nickname: String,
    val bio: String? = "",
    val followTime: String,
    val createTime: String,
) {
    /**
     * Marks the button selected whenever followStatus is 1; isMutual 1 together with followStatus
     * 1 gives the mutual label, followStatus 1 alone the followed label, and anything else,
     * including null, gives the plain follow label with the button unselected.
     */
    fun getFollowText(btnFollowBack: TextView): String {
        val isMutual = isMutual ?: 0
        val isFollowed = isFollowed()
        if (isMutual == 1 && isFollowed) {//互相关注
            btnFollowBack.isSelected = true
            return g.z(R.string.mutual_follow)
        } else if (isFollowed) {//已关注
            btnFollowBack.isSelected = true
            return g.z(R.string.has_follow)
        } else {//关注
            btnFollowBack.isSelected = false
            return g.z(R.string.follow)
        }
    }

    fun isFollowed() = followStatus != null && followStatus == 1
    fun isFollowing() = isMutual != null && isMutual != null && isMutual == 1
}
