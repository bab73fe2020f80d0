/*
 * Wraps a subclass's own view in a toolbar layout when asked, delays loading until the view first
 * starts, and builds a share panel for a ShareBean. When hasToolbar() is true, onCreateView
 * inflates the wrapper, inflates the subclass content into its fragmentContent container, sets up
 * the toolbar and returns the wrapper root; otherwise it returns the parent's view unchanged.
 * binding2 lives only from onCreateView to onDestroyView, and getTargetView dereferences it with
 * !!, so that call needs a live view. showSharePop first asks whether the content is on the shelf,
 * then builds the option lists from that answer and routes each clicked item by its type, with
 * onShelf and unOnShelf as the subclass hooks.
 */
package com.yq0101.android.app.core.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ext.ActivityStack
import com.yq0101.android.app.core.util.LiveDataObserver
import com.yq0101.android.app.core.util.ShareManager
import app.ui.observe.observeState
import app.view.ViewUtils
import app.tabs.setupToolbar
import app.callback.UnaryCallback
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import app.comment.ui2.ReaderActionHandler
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.api.checkCreationOnShelf
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.databinding.FragmentBaseWithToolbarBinding
import com.yq0101.android.ui.activity.ArticleShareActivity
import com.yq0101.android.ui.fragment.CreationCenterFragment
import com.yq0101.android.ui.popup.ShareOptionData
import com.yq0101.android.ui.popup.SharePop
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.base.ui.BaseVbFragment
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.data.request

/**
 * Subclasses choose wrapping and loading by overriding hasToolbar, showMenuIcon, hasBackIcon and
 * isLazyLoad; by default only a CreationCenterFragment gets the toolbar and the menu icon.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {

    /**
     * Set on the first onStart after a view is created and never reset in onDestroyView, so
     * loadData runs at most once per fragment instance, even if the view is later recreated.
     */
    private var dataLoaded = false
    /**
     * Holds the toolbar wrapper only between onCreateView and onDestroyView, and only when
     * hasToolbar() returned true there.
     */
    private var binding2: FragmentBaseWithToolbarBinding? = null

    /** The toolbar wrapper's binding; null unless hasToolbar() and the view exists. */
    val baseBinding: FragmentBaseWithToolbarBinding? get() = binding2

    /**
     * A constant, so every subclass passes the same titleStr to the back-arrow toolbar.
     */
    private val title: String = ""
    /**
     * Default for isLazyLoad(); being a constant true, lazy loading stays on unless a subclass
     * overrides isLazyLoad.
     */
    private val lazyLoadEnabled: Boolean = true

    /**
     * With the toolbar, the content container inside the wrapper is returned, so the subclass
     * content rather than the whole wrapper is the target view; the !! throws if this runs outside
     * the view's lifetime.
     */
    override fun getTargetView(): View? {
        if (hasToolbar()) {
            return binding2!!.fragmentContent
        }
        return null
    }

    /**
     * Called at most once per instance, from the first onStart of the view lifecycle, and only
     * when isLazyLoad() is true.
     */
    open fun loadData() {
        // 子类重写此方法加载数据
    }

    /**
     * Final, so subclasses cannot bypass the wrapping; they supply their content through the
     * parent's onCreateView, which this method calls.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (hasToolbar()) {
            binding2 = FragmentBaseWithToolbarBinding.inflate(inflater, container, false)

            val binding = binding2!!

            ViewUtils.applyToolbarInsets(binding.includeToolbar.toolbar)

            // The parent view is inflated with fragmentContent as the container and then added to
            // it by hand below; a null result leaves the container empty.
            val contentView = super.onCreateView(inflater, binding.fragmentContent, savedInstanceState)
            if (contentView != null) {
                binding.fragmentContent.addView(contentView)
            }

            // With the menu icon, the nav button shows ic_menu and its click goes to
            // ReaderActionHandler(10); otherwise the nav button finishes the host activity.
            if (this.showMenuIcon()) {
                binding.includeToolbar.toolbar.setupToolbar(
                    navIcon = R.drawable.ic_menu,
                    onBackClick = ReaderActionHandler(10)
                )
                if (!hasBackIcon()) {
                    binding.includeToolbar.toolbar
                }
            } else {
                binding.includeToolbar.toolbar.setupToolbar(
                    titleStr = title,
                    onBackClick = object : UnaryCallback {
                        // activity is null once the fragment is detached, and then the click does
                        // nothing.
                        override fun invoke(p1: Any?): Any? = activity?.finish()
                    }
                )
            }
            setToolbarTransparent()
            return binding.root

        }
        // Without a toolbar the parent's view is returned directly and binding2 stays null.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view tree; baseBinding returns null
        // from here on.
        binding2 = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer belongs to viewLifecycleOwner, so it goes away with the view; because
        // dataLoaded is already true by then, a later view's onStart does not call loadData again.
        if (isLazyLoad()) {
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    if (!dataLoaded) {
                        dataLoaded = true
                        loadData()
                    }
                }
            })
        }
    }

    open fun isLazyLoad(): Boolean = lazyLoadEnabled

    open fun hasToolbar(): Boolean = this is CreationCenterFragment

    /**
     * The ?. chain makes this do nothing when there is no wrapper.
     */
    fun setToolbarTransparent() {
        binding2?.includeToolbar?.toolbar?.setBackgroundColor(g.u(R.color.transparent))
    }

    open fun showMenuIcon(): Boolean = this is CreationCenterFragment

    open fun hasBackIcon(): Boolean = false

    /**
     * Puts the shared content on the shelf, from the share panel; does nothing unless a page
     * that can shelve its content overrides it.
     */
    open fun onShelf(bean: ShareBean) {}

    /** Takes the shared content off the shelf, from the share panel; see [onShelf]. */
    open fun unOnShelf(bean: ShareBean) {}

    /**
     * No panel appears until the shelf check answers; a failed check is ignored, and an exception
     * while building or showing the panel is logged, not thrown. Both the request and its
     * observation use the top activity from ActivityStack, and the cast throws unless that
     * activity is a BaseVbActivity.
     */
    fun showSharePop(bean: ShareBean) {

        val data = request(ActivityStack.getTopActivity() as BaseVbActivity<*, *>) {
            onRequest = {
                checkCreationOnShelf(bean.contentId)
            }
        }
        data.observeState(ActivityStack.getTopActivity() as BaseVbActivity<*, *>) {
            // data tells whether the content is already on the shelf. It picks the shelf action
            // below and what the ADD_SHELF branch does.
            onSuccess = { data ->
                try {
                    // 初始化选项数据
                    val options = arrayListOf(
                        ShareOptionData(
                            "好友",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.FRIEND,
                        ), ShareOptionData(
                            "保存图片",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.SAVE_IMG,
                        ), ShareOptionData(
                            "私信",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.PRIVATE_MESSAGE,
                        ), ShareOptionData(
                            "超话",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.TOPIC,
                        ), ShareOptionData(
                            "活力币",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.ACTIVA_COIN,
                        ), ShareOptionData(
                            "微博",
                            R.drawable.share_platform_wb,
                            type = ShareOptionData.Type.WB,
                            enabled = false
                        )
                    )

                    // 初始化行为选项数据
                    val action = arrayListOf(
                        ShareOptionData(
                            "发通知",
                            R.mipmap.ico_cycle,
                            type = ShareOptionData.Type.NOTIFICATION,
                        ),
                        if (data) {
                            // Already on the shelf: the list shows the ADDED_SHELF item, whose
                            // click branch below is empty.
                            ShareOptionData(
                                desc = "已上架",
                                v = R.mipmap.ico_enable,
                                type = ShareOptionData.Type.ADDED_SHELF
                            )
                        } else {
                            // Not on the shelf: the list shows ADD_SHELF, so a click on this item
                            // reaches the ADD_SHELF branch with data false and calls onShelf.
                            ShareOptionData(
                                desc = "加入书架",
                                v = R.mipmap.ico_add_rack,
                                type = ShareOptionData.Type.ADD_SHELF
                            )
                        },
                        ShareOptionData(
                            desc = "投诉",
                            v = R.mipmap.ico_complaint,
                            type = ShareOptionData.Type.COMPLAINT
                        )
                    )

                    // context!! throws if the fragment has detached by the time the check answers;
                    // the catch below logs that.
                    val sharePop = SharePop(
                        context!!, bean, options, action
                    )
                    sharePop.shareCallback = object : SharePop.ShareCallback {
                        override fun onShareSuccess(
                            shareType: ShareOptionData.Type,
                        ) {
                            // Reports the share through ShareManager, observed with this fragment
                            // as owner; the loading, error and success callbacks are empty, so the
                            // result changes nothing on screen.
                            ShareManager.reportShare(
                                bean, from_user_id = bean.memberId, shareType = shareType
                            ).observe(this@BaseFragment, object : LiveDataObserver<Any?>() {
                                override fun onLoading() {

                                }

                                override fun onError(
                                    code: Int,
                                    message: String?,
                                ) {

                                }

                                override fun onSuccess(data: Any?) {

                                }


                            })

                        }

                        // Only shows an info toast, one text when shared is true and another when
                        // it is false.
                        override fun onShelf(shared: Boolean) {
                            if (shared) {
                                Toasty.info(context!!, "已上架").show()
                            } else {
                                Toasty.info(context!!, "未上架").show()
                            }
                        }


                    }
                    // NOTIFICATION logs, FRIEND opens ArticleShareActivity, ADD_SHELF and
                    // COMPLAINT toast; these and SAVE_IMG and WB then close the panel, while the
                    // empty branches leave it open.
                    sharePop.onClickListener = { item ->
                        // 处理分享项点击事件
                        when (item.type) {
                            ShareOptionData.Type.NOTIFICATION -> {
                                // 处理发通知逻辑
                                Logger.d("点击了发通知: ${item.desc}")
                                sharePop.dismissWithEndAction()
                            }

                            // data is the value captured from the shelf check, so it reflects the
                            // state when the panel opened.
                            ShareOptionData.Type.ADD_SHELF -> {
                                if (data) {
                                    unOnShelf(bean)
                                } else {
                                    onShelf(bean)
                                }
                                Toasty.info(context!!, "加入书架").show()
                                sharePop.dismissWithEndAction()
                            }

                            ShareOptionData.Type.COMPLAINT -> {
                                Toasty.error(context!!, "投诉").show()
                                sharePop.dismissWithEndAction()
                            }

                            ShareOptionData.Type.FRIEND -> {
                                Toasty.normal(context!!, "点击了好友").show()
                                // The bean travels as the extra "share_bean", so ShareBean must be
                                // one of the types putExtra accepts, such as Parcelable or
                                // Serializable.
                                startActivity(Intent(context!!, ArticleShareActivity::class.java).apply {
                                    putExtra("share_bean", bean)
                                })

                                sharePop.dismissWithEndAction()
                            }

                            ShareOptionData.Type.SAVE_IMG -> {
                                sharePop.dismissWithEndAction()
                            }

                            // This and the other empty branches never call dismissWithEndAction,
                            // so clicking these items leaves the panel open.
                            ShareOptionData.Type.PRIVATE_MESSAGE -> {
                            }

                            ShareOptionData.Type.TOPIC -> {
                            }

                            ShareOptionData.Type.ACTIVA_COIN -> {
                            }

                            ShareOptionData.Type.WB -> {
                                sharePop.dismissWithEndAction()
                            }

                            ShareOptionData.Type.ADDED_SHELF -> {
                            }

                            // QR_CODE and the types after it appear in neither list built above;
                            // their branches are empty.
                            ShareOptionData.Type.QR_CODE -> {
                            }

                            ShareOptionData.Type.REWARD_ACTIVA_COIN -> {
                            }

                            ShareOptionData.Type.HELP_ACTIVA_COIN -> {
                            }

                            ShareOptionData.Type.RECHARGE -> {
                            }

                            ShareOptionData.Type.MESSAGE -> {
                            }

                            ShareOptionData.Type.VARIANT -> {
                            }

                            ShareOptionData.Type.RESTRICTION -> {
                            }

                            ShareOptionData.Type.DELETE -> {
                            }

                            ShareOptionData.Type.CLAIM -> {
                            }

                            ShareOptionData.Type.STICK_TOP -> {
                            }

                            ShareOptionData.Type.STRONG_PUSH -> {
                            }

                            ShareOptionData.Type.SCHEDULED_PUSH -> {
                            }

                            ShareOptionData.Type.CONVERSATION_FORWARD -> {
                            }
                        }
                    }
                    // Shown only after the callback and click listener are set, so the first click
                    // already has them.
                    sharePop.showPopupWindow()

                } catch (e: Exception) {
                    Logger.e(e)
                }

            }
            // A failed shelf check shows no panel and no message.
            onError = { _, _ ->
            }
        }


    }

}
