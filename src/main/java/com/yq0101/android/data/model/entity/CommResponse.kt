package com.yq0101.android.data.model.entity

/**
 * 通用返回
 *
 */
data class CommResponse(
  var submitToken: String,
  var isCollected: Boolean,
  var id: String,
  var shareOutUrl: String? = "",
  var shareImageUrl: String? = "",
  var mobile: String? = "",
  var isFollowed: Boolean = false,
  var isMutual: Boolean = false,
  var followedCount: Int = 0,
  var fansCount: Int = 0,
  var mutualCount: Int = 0,
  var followedCountStr: String?,
  var receivedLikeCountStr: String?,
  var receivedCollectCountStr: String?,
  var likeAndCollectCountStr: String?,
  var contentCountStr: String?,
  var assetCountStr: String?,
  var fansCountStr: String?,
  var mutualCountStr: String?,
  var auditingNumFormat: String? = null,
  var passAuditedFormat: String? = null,
  var rejectNumFormat: String? = null,
  var auditingNum: Int = 0,
  var passAudited: String? = "0",
  var rejectNum: String? = "0",
  var url: String = "",
  var token: String = "",
  var fileType: String = "",
  var wechatName: String,
  var uploadAssetsLimit: Int? = null,
  var remainingAssetsLimit: Int? = null,
  // 素材下载次数
  var downloadCount: Long = 0,
)
