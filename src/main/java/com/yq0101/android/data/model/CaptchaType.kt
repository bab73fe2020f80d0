package com.yq0101.android.data.model

/**
 * 验证码类型常量
 */
object CaptchaType {
    /** 滑动拼图 */
    const val BLOCK_PUZZLE = "blockPuzzle"

    /** 文字点选 */
    const val CLICK_WORD = "clickWord"
}
