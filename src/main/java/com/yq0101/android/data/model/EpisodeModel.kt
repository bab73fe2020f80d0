package com.yq0101.android.data.model

/**
 * One episode of a video work in the player's episode list: its number and title, the video to
 * play, and whether the viewer finished it or it is still locked.
 */
data class EpisodeModel(
    val id: String = "",
    val episodeNumber: Int = 0,
    val title: String = "",
    val videoUrl: String = "",
    val coverUrl: String = "",
    var isCompleted: Boolean = false,
    var isLocked: Boolean = false,
)
