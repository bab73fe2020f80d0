package com.yq0101.android.data.model.entity

/**
 * 分享
 **/
class ShareBean(
    var contentId: String = "", // 内容发布id
    var contentType: String = "", // 发布内容的类型
    var memberId: String = "", // 分享用户的会员id
    var title: String? = null, // 分享的标题
    var desc: String? = "", // 分享的描述
    var cover: String? = "", // 分享的封面
    var webUrl: String? = "", // 分享的详情页
    var miniProgramPath: String? = "", // 小程序路径
    var miniProgramOriginalId: String? = "", // 是小程序原始ID
    var posterImgUrl: String? = "" // 分享的海报图
) : java.io.Serializable
