package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import com.yq0101.android.ui.activity.ProfileActivity

/**
 * Opens the profile page (ProfileActivity, extra "USER_ID") of [userId]. A null or blank id opens
 * nothing.
 */
fun Activity.l0(userId: String?) {
    // Blank ids, such as spaces only, are treated like null, and no activity starts.
    if (userId.isNullOrBlank()) return
    val intent = Intent(this, ProfileActivity::class.java)
    g.K(intent, "USER_ID" to userId)
    startActivity(intent)
}
