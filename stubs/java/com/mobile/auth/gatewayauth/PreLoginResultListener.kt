// Stands in for the Aliyun one-key login SDK's PreLoginResultListener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

/** Result of warming up the login page ([PhoneNumberAuthHelper.accelerateLoginPage]). */
interface PreLoginResultListener {
    fun onTokenSuccess(vendor: String?)
    fun onTokenFailed(vendor: String?, error: String?)
}
