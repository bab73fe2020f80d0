package com.yq0101.android.ui.popup

import androidx.annotation.DrawableRes

/**
 * One entry of the share panel ([SharePop]): its label [desc], icon [v] and what it does
 * ([type]). A disabled entry is shown dimmed and can't be clicked.
 */
data class ShareOptionData(
    val desc: String,
    @DrawableRes val v: Int,
    val type: Type,
    val enabled: Boolean = true,
) {
    /** What an entry of the share panel does. */
    enum class Type {
        FRIEND,
        SAVE_IMG,
        PRIVATE_MESSAGE,
        TOPIC,
        ACTIVA_COIN,
        WB,
        NOTIFICATION,
        ADDED_SHELF,
        ADD_SHELF,
        COMPLAINT,
        QR_CODE,
        REWARD_ACTIVA_COIN,
        HELP_ACTIVA_COIN,
        RECHARGE,
        MESSAGE,
        VARIANT,
        RESTRICTION,
        DELETE,
        CLAIM,
        STICK_TOP,
        STRONG_PUSH,
        SCHEDULED_PUSH,
        CONVERSATION_FORWARD,
    }
}
