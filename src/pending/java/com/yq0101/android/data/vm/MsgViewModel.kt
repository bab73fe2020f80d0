package com.yq0101.android.data.vm

/**
 * Declared open so other message screens can subclass it, and adds nothing to ReqBaseViewModel
 * itself.
 */
open class MsgViewModel : ReqBaseViewModel()
