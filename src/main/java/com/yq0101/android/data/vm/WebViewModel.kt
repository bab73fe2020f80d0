/*
 * View model that extends BaseViewModel and declares no members of its own.
 */
package com.yq0101.android.data.vm

import com.yq0101.yqmvvm.base.vm.BaseViewModel

class WebViewModel : BaseViewModel() {

}
