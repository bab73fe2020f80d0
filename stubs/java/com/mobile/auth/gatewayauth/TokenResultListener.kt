// Stands in for the Aliyun one-key login SDK's TokenResultListener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

/**
 * Receives the helper's results as JSON text: `{"code": "...", "msg": "...", "token": "..."}`.
 * Code "600024" means the environment supports one-key login, "600000" carries the token.
 */
interface TokenResultListener {
    fun onTokenSuccess(rawData: String?)
    fun onTokenFailed(rawData: String?)
}
