package com.yq0101.android.ui.popup

import android.content.Context

import com.yq0101.android.data.model.EpisodeModel
import com.yq0101.android.data.model.Novel

fun Context.showEpisodeListPopup(
    novelInfo: Novel,
    episodes: List<EpisodeModel>,
    onEpisodeClick: (EpisodeModel) -> Unit
) {
}
