/*
 * Posts a code to the tab configuration endpoint and returns the tab entries as a list of
 * TagResponse.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.TagResponse
import java.util.ArrayList

suspend fun ReqBaseViewModel.getTabMenus(code: String?) = RxHttp
    .postRequest("config/tabs")
    .add("code", code)
    .asResponse<ArrayList<TagResponse>>()
    .await()
