/*
 * Shows a list of comment replies in a vertical list, spaced by a decoration, under a light grey
 * toolbar. initData configures the list and points the adapter's models at the replies list. It
 * then fills that list with five CommentBean entries built in code and calls notifyDataSetChanged.
 * The entries have creation times one to five minutes before now, so the list runs newest first.
 * Nothing is loaded from the view model.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.RecyclerSetup
import com.bumptech.glide.e
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.databinding.ActivityCommentReplyBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import recycler.RecyclerHelper

/**
 * 评论回复
 */
class CommentReplyActivity : BaseActivity<BaseViewModel, ActivityCommentReplyBinding>() {

    val pageTitle: String = "评论回复"

    /**
     * This list is handed to the adapter as its models and then filled in place by initData.
     */
    val replies = ArrayList<Any>()

    override val toolbarTitle: String get() = pageTitle

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarBackgroundColor(R.color.F5F5F5)

        binding.rvComments.apply {
            RecyclerHelper.setupLinear(this)
            // The vertical decoration adds spacing of 10 between items, with true passed as the
            // second argument.
            addItemDecoration(DefaultDecoration(context).apply {
                orientation = DividerOrientation.VERTICAL
                setSpacing(10, true)
            })
            // The adapter used below is expected to be installed by this call with tag 1.
            e.h0(this, RecyclerSetup(this@CommentReplyActivity, 1))
        }

        (binding.rvComments.adapter as BindingAdapter).models = replies

        // createTime is epoch milliseconds: time1 is now minus 60,000 ms, and each later entry
        // goes back one more minute, so time5 is now minus 300,000 ms.
        val time1 = System.currentTimeMillis() - 1 * 60 * 1000
        val comment = "曾经给我泼凉水的人，没关系的，我烧开了还会还给你的。\n你得好好努力，才能配得上，被人利用。"
        // In each entry, id and assessId equal its position as a string, and the nickname, avatar,
        // ipAttribution and verified flag are the same.
        replies.add(CommentBean(
            id = "1",
            assessId = "1",
            fromNickname = "Curry",
            fromAvatar = "https://example.com/avatar1.jpg",
            infoHtml = comment,
            createTime = time1,
            ipAttribution = "刚刚",
            userVerify = true,
            replyContent = "咸鱼爱上猪...",
            content = "第 100 章",
            likeNum = 0L,
            isSelfComment = false,
        ))
        val time2 = System.currentTimeMillis() - 2 * 60 * 1000
        // Unlike the first entry, this one is the user's own comment and has 5 likes.
        replies.add(CommentBean(
            id = "2",
            assessId = "2",
            fromNickname = "Curry",
            fromAvatar = "https://example.com/avatar1.jpg",
            infoHtml = comment,
            createTime = time2,
            ipAttribution = "刚刚",
            userVerify = true,
            replyContent = "咸鱼爱上猪...",
            content = "第 100 章",
            likeNum = 5L,
            isSelfComment = true,
        ))
        val time3 = System.currentTimeMillis() - 3 * 60 * 1000
        // This entry has an empty content field and a different infoHtml text.
        replies.add(CommentBean(
            id = "3",
            assessId = "3",
            fromNickname = "Curry",
            fromAvatar = "https://example.com/avatar1.jpg",
            infoHtml = "原评论已删除\n你得好好努力，才能配得上，被人利用。",
            createTime = time3,
            ipAttribution = "刚刚",
            userVerify = true,
            replyContent = "咸鱼爱上猪...",
            content = "",
            likeNum = 0L,
            isSelfComment = false,
        ))
        val time4 = System.currentTimeMillis() - 4 * 60 * 1000
        // This one has a longer replyContent, a five-digit chapter label and 10 likes.
        replies.add(CommentBean(
            id = "4",
            assessId = "4",
            fromNickname = "Curry",
            fromAvatar = "https://example.com/avatar1.jpg",
            infoHtml = "原评论已删除\n你得好好努力，才能配得上，被人利用。",
            createTime = time4,
            ipAttribution = "刚刚",
            userVerify = true,
            replyContent = "咸鱼爱上猪爱上咸鱼爱上咸鱼爱上...",
            content = "第 10000 章",
            likeNum = 10L,
            isSelfComment = false,
        ))
        val time5 = System.currentTimeMillis() - 5 * 60 * 1000
        // This last entry carries the deleted-chapter text as its content.
        replies.add(CommentBean(
            id = "5",
            assessId = "5",
            fromNickname = "Curry",
            fromAvatar = "https://example.com/avatar1.jpg",
            infoHtml = "原评论已删除\n你得好好努力，才能配得上，被人利用。",
            createTime = time5,
            ipAttribution = "刚刚",
            userVerify = true,
            replyContent = "咸鱼爱上猪...",
            content = "章节已删除",
            likeNum = 0L,
            isSelfComment = false,
        ))
        (binding.rvComments.adapter as BindingAdapter).notifyDataSetChanged()
    }
}
