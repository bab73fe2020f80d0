/*
 * Handles the result of an asynchronous request for one of two fragments, chosen by the
 * constructor used. In mode 0 it writes a new follow value into a FollowBean on the follow/fan
 * list and refreshes that row. On the follow list it then moves the header's follow count up or
 * down by one. In mode 1 it takes a page of chapter comments and, while the reading fragment's
 * navigation is shown, rebuilds the comment list with title and total headers, shows it and loads
 * the chapter content. Each call returns the shared UnitValue instance.
 */
package app.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.ui2.CommentListSetup;
import app.comment.ui2.ReadChapterCallback;
import app.comment.ui2.ReadUiTask;
import app.ext.AppLogger;
import app.ext.JsonUtils;

import com.drake.brv.BindingAdapter;
import com.yq0101.android.app.core.base.BaseFragment;
import com.yq0101.android.data.model.entity.ApiPagerResponse;
import com.yq0101.android.data.model.entity.FollowBean;
import com.yq0101.android.data.model.entity.HeadBean;
import com.yq0101.android.data.model.entity.HeadType;
import com.yq0101.android.data.model.entity.NovelResponse;
import com.yq0101.android.databinding.FragmentFollowFanBinding;
import com.yq0101.android.databinding.FragmentReadBinding;
import com.yq0101.android.ireader.model.bean.BookChapterBean;
import com.yq0101.android.ireader.utils.ScreenUtils;
import com.yq0101.android.ui.fragment.FollowFansFragment;
import com.yq0101.android.ui.fragment.read.ReadFragment;

import functions.UnaryCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import recycler.RecyclerHelper;

import app.lang.UnitValue;
import collections.CollectionUtils;

public final class ResultActionHandler implements UnaryCallback {

    /**
     * Set only by the constructors: 0 for the follow/fan case, 1 for the chapter-comment case.
     * invoke treats any value other than 0 as the chapter case.
     */
    public final int mode;

    public final BaseFragment fragment;

    /**
     * Holds a FollowBean in mode 0 and a BookChapterBean in mode 1. invoke casts it according to
     * the mode, so the two must match.
     */
    public final Object bean;

    /**
     * In mode 0 this is the value written into the bean: 0 lowers the header count and any other
     * value raises it. In mode 1 it is the chapter number that is logged and handed to
     * CommentListSetup.
     */
    public final int value;

    /**
     * In mode 0 this is the adapter position of the changed row. In mode 1 it is passed to
     * CommentListSetup and showCommentWithAnimation.
     */
    public final int position;

    public ResultActionHandler(FollowFansFragment fragment, FollowBean bean, int value, int position) {
        mode = 0;
        this.fragment = fragment;
        this.bean = bean;
        this.value = value;
        this.position = position;
    }

    public ResultActionHandler(ReadFragment fragment, int value, int position, BookChapterBean bean) {
        mode = 1;
        this.value = value;
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int number;
        UnitValue unitValue = UnitValue.INSTANCE;
        BaseFragment baseFragment = this.fragment;
        Object item = this.bean;
        switch (mode) {
            case 0:
                String text = (String) obj;
                FollowFansFragment followFansFragment = (FollowFansFragment) baseFragment;
                FollowBean followBean = (FollowBean) item;
                number = this.value;
                // On the follow list, or when a member id is set, the value becomes the bean's
                // follow status. Otherwise it becomes the mutual flag.
                if (followFansFragment.getFollowList() || followFansFragment.getMemberId().length() > 0) {
                    followBean.setFollowStatus(number);
                } else {
                    followBean.setMutual(number);
                }
                // The changed bean is passed as the change payload for its row at the stored
                // position.
                com.bumptech.glide.e.F(((FragmentFollowFanBinding) followFansFragment.getBinding()).rv).notifyItemChanged(this.position, item);
                // The header count is adjusted only on the follow list, and only when the adapter
                // holds at least one model.
                if (com.bumptech.glide.e.F(((FragmentFollowFanBinding) followFansFragment.getBinding()).rv).getO().size() > 0 && followFansFragment.getFollowList()) {
                    for (Object model : com.bumptech.glide.e.F(((FragmentFollowFanBinding) followFansFragment.getBinding()).rv).getO()) {
                        if (model instanceof HeadBean) {
                            HeadBean headBean = (HeadBean) model;
                            if (headBean.getHeadType() == HeadType.FOLLOW_SEARCH) {
                                String followCountStr = headBean.getFollowCountStr();
                                // Any value other than 0 adds one and 0 subtracts one. For
                                // example, a header showing "12" becomes "11" when the value is 0
                                // and "13" otherwise. The count string must parse as an int.
                                int delta = 1;
                                if (number == 0) {
                                    delta = -1;
                                }
                                String countStr = String.valueOf(Integer.parseInt(followCountStr) + delta);
                                headBean.setFollowCountStr(countStr);
                                // Every FOLLOW_SEARCH header found is adjusted, and each
                                // adjustment refreshes position 0 with that header as payload.
                                com.bumptech.glide.e.F(((FragmentFollowFanBinding) followFansFragment.getBinding()).rv).notifyItemChanged(0, model);
                            }
                        }
                    }
                }
                return unitValue;
            default:
                BookChapterBean bookChapterBean = (BookChapterBean) item;
                number = this.position;
                ApiPagerResponse apiPagerResponse = (ApiPagerResponse) obj;
                // A null response leaves the UI untouched, and the call still returns UnitValue.
                if (apiPagerResponse != null) {
                    ArrayList comments = CollectionUtils.toArrayList(apiPagerResponse.getPageData());
                    int size = comments.size();
                    AppLogger.log("loadCommentListForChapter: 章节 " + this.value + " 获取到 " + size + " 条评论", "ReadFragment", 2);

                    ReadFragment readFragment = (ReadFragment) baseFragment;
                    // When isNavShown is false the list is not rebuilt. The chapter comment view
                    // is hidden and the abandoned update is logged instead.
                    if (readFragment.isNavShown) {
                        String replyNum = apiPagerResponse.getReplyNum();
                        AppLogger.log(com.tencent.mm.opensdk.channel.a_2.d(this.value, comments.size(), "generateCommentBitmap: 开始生成章节 ", " 的评论位图，评论数="), "ChapterComment", 2);
                        // Every step of the rebuild runs inside this try block, so an exception is
                        // printed and logged and invoke still returns UnitValue. The first step
                        // sets the chapter view's top padding to the status bar height and keeps
                        // the other three paddings.
                        try {
                            ((FragmentReadBinding) readFragment.getBinding()).cChapterView.setPadding(((FragmentReadBinding) readFragment.getBinding()).cChapterView.getPaddingLeft(), ScreenUtils.INSTANCE.getStatusBarHeight(), ((FragmentReadBinding) readFragment.getBinding()).cChapterView.getPaddingRight(), ((FragmentReadBinding) readFragment.getBinding()).cChapterView.getPaddingBottom());
                            // The novel may be null. The adapter is set up before that is checked,
                            // but models and headers are filled in only when a non-empty contentId
                            // is present.
                            NovelResponse novelResponse = (NovelResponse) readFragment.getNovelLiveData().getValue();
                            AppLogger.log("generateCommentBitmap: 重新创建评论适配器以更新闭包变量", "ChapterComment", 2);
                            RecyclerView recyclerView = ((FragmentReadBinding) readFragment.getBinding()).rv;
                            RecyclerHelper.prepare(recyclerView);
                            // A new CommentListSetup is built for every response so that it holds
                            // this chapter, chapter number and position. The lambda below forwards
                            // each (adapter, view) pair to it.
                            CommentListSetup commentListSetup = new CommentListSetup(readFragment.isNightMode, new ReadChapterCallback(readFragment, bookChapterBean, 1), recyclerView, novelResponse, readFragment, bookChapterBean, this.value, number);
                            com.bumptech.glide.e.h0(recyclerView, (adapter, rv) -> {
                                commentListSetup.invoke(adapter, rv);
                                return Unit.INSTANCE;
                            });
                            // Without a novel the data step is skipped, and two warnings with the
                            // chapter and comment count are logged.
                            if (novelResponse == null) {
                                AppLogger.log("generateCommentBitmap: 警告 - mCollBook.value 为 null，无法添加 header/footer", "ChapterComment", 5);
                                AppLogger.log("generateCommentBitmap: 当前章节=" + bookChapterBean.getChapter() + ", 评论数=" + comments.size(), "ChapterComment", 5);
                            } else {
                                String contentId = novelResponse.getContentId();
                                // A null or empty contentId also stops before the data step, and
                                // the novel is logged as JSON.
                                if (contentId == null || contentId.length() == 0) {
                                    AppLogger.log("generateCommentBitmap: 警告 - contentId 为空，无法添加 header/footer", "ChapterComment", 5);
                                    AppLogger.log("generateCommentBitmap: bookValue=".concat(JsonUtils.toJson(novelResponse)), "ChapterComment", 5);
                                } else {
                                    BindingAdapter.f(com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv));
                                    BindingAdapter.e(com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv));

                                    List models = comments;
                                    // With no comments, the models become a single NO_COMMENT_DATA
                                    // header built with the reply count.
                                    if (comments.isEmpty()) {
                                        HeadBean[] emptyHeads = new HeadBean[1];
                                        emptyHeads[0] = readFragment.buildHeadBean(HeadType.NO_COMMENT_DATA, novelResponse, bookChapterBean, replyNum, null);
                                        models = com.bumptech.glide.e.h(emptyHeads);
                                    }

                                    // The models are replaced rather than appended: the list is
                                    // cleared, then either the comments or the placeholder header
                                    // are added.
                                    com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv).k().clear();
                                    com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv).k().addAll(models);

                                    // The CHAPTER_TITLE header is built without a reply count,
                                    // while the ALL_COMMENT_TOTAL header below gets one. After
                                    // both are handed to the adapter, the whole list is refreshed
                                    // and the comment view is shown for the position. The chapter
                                    // content is then loaded, and a ReadUiTask with mode 5 is
                                    // posted to the chapter view's queue, so it runs after the
                                    // current UI work.
                                    BindingAdapter.b(com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv), readFragment.buildHeadBean(HeadType.CHAPTER_TITLE, novelResponse, bookChapterBean, null, null), 0, 4);
                                    BindingAdapter.a(com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv), readFragment.buildHeadBean(HeadType.ALL_COMMENT_TOTAL, novelResponse, bookChapterBean, replyNum, null));

                                    // Notify the adapter that data has changed
                                    com.bumptech.glide.e.F(((FragmentReadBinding) readFragment.getBinding()).rv).notifyDataSetChanged();

                                    // Show comment UI with animation
                                    readFragment.showCommentWithAnimation(number);

                                    // 章节内容
                                    readFragment.loadChapterContent(bookChapterBean);
                                    ((FragmentReadBinding) readFragment.getBinding()).cChapterView.post(new ReadUiTask(readFragment, 5));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.log("generateCommentBitmap: 生成位图异常: " + e.getMessage(), "ChapterComment", 2);
                        }
                    } else {
                        ((FragmentReadBinding) readFragment.getBinding()).cChapterView.setVisibility(View.GONE);
                        AppLogger.log("loadCommentListForChapter: 用户已离开评论页，放弃更新UI", "ChapterComment", 2);
                    }
                }
                return unitValue;
        }
    }
}
