/*
 * Holds a phone number and a WeChat-bound flag as observable LiveData. The bind and unbind calls
 * only flip that flag in memory and persist nothing.
 */
package com.yq0101.android.data.vm

import androidx.lifecycle.MutableLiveData

import com.yq0101.yqmvvm.base.vm.BaseViewModel

class AccountSecurityViewModel : BaseViewModel() {

    val phoneNumber = MutableLiveData<String>()
    val wechatBound = MutableLiveData(false)

    fun initUserData() {
        phoneNumber.value = "+86 10000000000"
        wechatBound.value = false
    }

    fun bindWechatAccount() {
        wechatBound.value = true
    }

    fun unbindWechatAccount() {
        wechatBound.value = false
    }
}
