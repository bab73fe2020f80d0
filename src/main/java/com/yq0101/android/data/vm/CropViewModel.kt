package com.yq0101.android.data.vm

import com.yq0101.yqmvvm.base.vm.BaseViewModel

/**
 * View model of the image crop screen; cropping is done by the uCrop fragment itself, so it
 * holds no requests.
 */
class CropViewModel : BaseViewModel()
