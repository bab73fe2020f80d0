/*
 * Empty AppGlideModule marked @GlideModule so that Glide's annotation processor picks it up.
 */
package com.yq0101.android.app.core.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule as a_2

@GlideModule
class YQGlideModule : a_2()
