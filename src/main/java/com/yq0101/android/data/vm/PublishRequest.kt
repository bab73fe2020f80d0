/*
 * Sets up either a publish call (tag 0) or an IP list load by series id through an IpViewModel
 * (tag 1). type holds the list or the view model, depending on the constructor.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class PublishRequest : (ViewStateHolder) -> Unit {
    private val tag: Int
    private var type: Any? = null
    private var group: String? = null

    constructor(viewModel: IpViewModel, group: String?) {
        tag = 1
        type = viewModel
        this.group = group
    }

    constructor(group: String?, type: ArrayList<*>?) {
        tag = 0
        this.group = group
        this.type = type
    }

    override operator fun invoke(p1: ViewStateHolder): Unit {
        when (tag) {
            0 -> {
                // A null list is replaced by an empty ArrayList before publishing.
                p1.action = { publish(group, (type as ArrayList<String>?) ?: ArrayList()) }
                p1.state = 1
                return Unit
            }

            else -> {
                val viewModel = type as IpViewModel
                // pageIndex is reset to 1 at invoke time, before the action itself executes.
                viewModel.pageIndex = 1
                p1.action = { viewModel.getIpListBySeriesId(group) }
                return Unit
            }
        }
    }
}
