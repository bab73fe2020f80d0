package com.yq0101.android.data.vm

//获取未读消息总数
suspend fun unreadCount() = com.bumptech.glide.e.E("message/unreadCount").awaitResult<Boolean>()
