/*
 * Receives WeChat SDK callbacks for this app and hands their results to the callbacks held on
 * WeChatShare. Both onCreate and onNewIntent pass the incoming intent to WeChatShare.api, which
 * calls back into onReq or onResp on this activity. Login results go to loginCallback as (code,
 * null) or (null, message), and share results go to pendingCallback as (true, null) or (false,
 * message). Each callback is cleared right after it is invoked, so it fires at most once. Every
 * request or response ends by finishing the activity.
 */
package com.yq0101.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.yq0101.android.R
import util.ToastUtils
import app.account.WeChatShare

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            WeChatShare.api?.handleIntent(intent, this)
        } catch (e: Exception) {
            // If handling throws, the activity finishes here, because onReq and onResp, which
            // would normally finish it, may never run.
            ToastUtils.debug(getString(R.string.wechat_callback_exception, e.message ?: ""))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced so that getIntent() later returns this newest intent rather than
        // the one the activity was created with.
        this.intent = intent
        WeChatShare.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        ToastUtils.debug(getString(R.string.wechat_request, req?.type.toString()))
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // When resp is null, the error code prints as 0 and the type as "null", and the when below
        // takes its last branch.
        ToastUtils.debug(getString(R.string.wechat_response, resp?.type.toString(), resp?.errCode ?: 0))
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        val code = (resp as? SendAuth.Resp)?.code
                        ToastUtils.debug(getString(R.string.wechat_auth_success, code ?: ""))
                        // A successful auth passes the SendAuth code with a null error; the code
                        // itself is null if the response isn't a SendAuth.Resp.
                        WeChatShare.loginCallback?.invoke(code, null)
                        WeChatShare.loginCallback = null
                    }

                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        val msg = getString(R.string.wechat_auth_denied)
                        ToastUtils.show(msg)
                        WeChatShare.loginCallback?.invoke(null, msg)
                        WeChatShare.loginCallback = null
                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        val msg = getString(R.string.wechat_auth_cancel)
                        ToastUtils.show(msg)
                        WeChatShare.loginCallback?.invoke(null, msg)
                        WeChatShare.loginCallback = null
                    }

                    else -> {
                        val msg = getString(R.string.wechat_auth_failed_with_msg, resp.errStr ?: "")
                        ToastUtils.show(msg)
                        // Unlike the toast, the callback gets the raw errStr, which may be null.
                        WeChatShare.loginCallback?.invoke(null, resp.errStr)
                        WeChatShare.loginCallback = null
                    }
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        ToastUtils.show(getString(R.string.share_success))
                        WeChatShare.pendingCallback?.invoke(true, null)
                        WeChatShare.pendingCallback = null
                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        val msg = getString(R.string.share_cancel)
                        ToastUtils.show(msg)
                        WeChatShare.pendingCallback?.invoke(false, msg)
                        WeChatShare.pendingCallback = null
                    }

                    else -> {
                        // Any share result other than OK or cancel lands here, including auth
                        // denied.
                        val msg = getString(R.string.share_failed_with_msg, resp.errStr ?: "")
                        ToastUtils.show(msg)
                        WeChatShare.pendingCallback?.invoke(false, resp.errStr)
                        WeChatShare.pendingCallback = null
                    }
                }
            }

            else -> ToastUtils.debug(getString(R.string.wechat_unknown_callback_type, resp?.type.toString()))
        }
        finish()
    }
}
