/*
 * Collects a report about a piece of content. It reads contentId, contentType and reportedMemberId
 * from the launch intent and requests the report options through the view model. The user then
 * picks one option and can type a reason of up to 200 characters. updateSubmitState combines the
 * loaded options, the chosen option and reasonText to enable the submit button, and
 * updateCharCount mirrors reasonText's length. The options request's success and error, the submit
 * button and the window insets each go to a handler object built from this activity and an index.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.compose.runtime.snapshots.g
import androidx.core.view.ViewCompat
import app.ui.callbacks.ActivityCallbackHandler
import app.ui.callbacks.EditTextWatcher
import app.ui.callbacks.MultiTouchListener
import app.ui.callbacks.ReportActivityHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.ReportOptionResponse
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.databinding.ActivityReportBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class ReportActivity :
    BaseActivity<ReqBaseViewModel, ActivityReportBinding>() {
    var selectedOption: ReportOptionResponse? = null

    var options = mutableListOf<ReportOptionResponse>()
    /**
     * This is the shared reason text read by updateCharCount and updateSubmitState, so it must be
     * updated before either is called.
     */
    internal var reasonText: String = ""

    // 被举报用户ID
    var reportedMemberId=""

    val lazyDelegate by lazy(g(this, 17))

    /** The report options adapter (made on first use by [lazyDelegate]). */
    val adapter: com.yq0101.android.ui.adapter.ReportOptionAdapter
        get() = lazyDelegate as com.yq0101.android.ui.adapter.ReportOptionAdapter

    override val toolbarTitle: String = com.bumptech.glide.g.z(R.string.share_report)

    var contentId=""

    var contentType=""


    /**
     * For example, a 37-character reason shows "37/200". The 200 matches the LengthFilter set in
     * initData.
     */
    fun updateCharCount() {
        val len = reasonText.length
        binding.tvCharCount.text = "$len/200"
    }

    fun updateSubmitState() {
        // 选中最后一项时必须填写原因
        val ok = selectedOption != null && ((selectedOption?.code != options[options.size - 1].code)
            || (reasonText.trim().isNotEmpty()))
        // Example with options A, B and C: when C is selected, the button stays disabled while the
        // reason is empty or only whitespace. When A or B is selected, any reason is accepted,
        // even an empty one. With no selection the button is always disabled.
        binding.btnSubmit.isEnabled = ok
    }

    override fun onDestroy() {
        super.onDestroy()
        reasonText = ""
    }

    override fun initData(savedInstanceState: Bundle?) {
        contentId=
            intent.getStringExtra("contentId") ?: ""
        contentType =
            intent.getStringExtra("contentType") ?: ""
        reportedMemberId =
            intent.getStringExtra("reportedMemberId") ?: ""
        setCenterTitle(toolbarTitle)
        // The returned LiveData carries the option list. Its result goes to ReportActivityHandler
        // 3 on success and to handler 4 on error.
        val data = requestInViewModel(viewModel, RequestDispatcher(3))
        val callbacks = CallbackHolder<ArrayList<ReportOptionResponse>>()
        callbacks.onSuccess = ReportActivityHandler(this, 3)
        callbacks.onError = ReportActivityHandler(this, 4)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
        // LengthFilter cuts both typed and pasted text at 200 characters, which is the same limit
        // the counter shows.
        binding.etDesc.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        binding.etDesc.addTextChangedListener(EditTextWatcher(this, 1))

        binding.etDesc.setOnTouchListener(MultiTouchListener(this, 0))
        // Called once here so the counter reads "0/200" before any typing, because reasonText
        // starts empty.
        updateCharCount()
        saveTextView.visibility=View.GONE

        // Stays disabled until updateSubmitState finds a valid selection and reason.
        binding.btnSubmit.isEnabled = false

        f_2.e(binding.btnSubmit, ReportActivityHandler(this, 0))

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, ActivityCallbackHandler(this, 2))
    }
}
