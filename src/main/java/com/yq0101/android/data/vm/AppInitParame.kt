package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.AppInitParameResponse

//获取启动配置
suspend fun appInitParame() = com.bumptech.glide.e.E("config/get").awaitResult<AppInitParameResponse>()
