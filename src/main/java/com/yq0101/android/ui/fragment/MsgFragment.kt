/*
 * Shows a message list with pull-to-refresh. initData styles the toolbar and prepares the recycler
 * view and refresh layout. observeMessages asks the view model for a List<MessageItem> and, on
 * success, puts it into the list and ends the refresh. Reloads, pull-to-refresh and every resume
 * all lead to observeMessages.
 */
package com.yq0101.android.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import bar.fitStatusBar
import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.MsgViewModel
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.model.entity.MessageItem
import com.drake.brv.utils.models
import app.ui.callbacks.RecyclerSetup
import com.yq0101.android.databinding.FragmentMessageBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import global.appContext
import list.setupLayoutManager
import app.ui.observe.CallbackHolder

class MsgFragment: BaseFragment<MsgViewModel, FragmentMessageBinding>() {
    override fun onReload() {
        observeMessages()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tbTitle.fitStatusBar()
        // The menu drawable is loaded from the application context rather than the fragment's own
        // context.
        binding.tbTitle.navigationIcon = ContextCompat.getDrawable(
            appContext(),
            R.drawable.ic_menu
        )
        binding.tbTitle.setNavigationOnClickListener { }
        val messageList = binding.rvMessageList
        messageList.setupLayoutManager()
        e.h0(messageList, RecyclerSetup(this, 3))
        // Pull to refresh goes through onReload, the same path the base class uses to reload.
        binding.refresh.onRefresh = {
            this@MsgFragment.onReload()
        }
    }

    fun observeMessages() {
        val messageData = viewModel.requestInViewModel<List<MessageItem>>(RequestDispatcher(2))
        val callback = CallbackHolder<List<MessageItem>>()
        // On success the loaded items replace the list's models, and the refresh indicator is
        // finished in the same step.
        callback.onSuccess = {
            binding.rvMessageList.models = it
            binding.refresh.finish()
        }
        messageData.observe(this) { callback.dispatch(it) }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, the first one included, loads the messages again after the base class's
        // resume work has run.
        observeMessages()
    }

    override fun onFirstResume() {
    }
}
