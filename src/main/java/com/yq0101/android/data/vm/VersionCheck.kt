package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.VersionBean

/**
 * 版本更新获取
 */
suspend fun versionCheck() = com.bumptech.glide.e.E("version/check").awaitResult<VersionBean>()
