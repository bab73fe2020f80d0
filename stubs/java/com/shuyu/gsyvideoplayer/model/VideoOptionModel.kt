// Stands in for GSYVideoPlayer's VideoOptionModel (com.shuyu.gsyvideoplayer.model): one ijkplayer option.
package com.shuyu.gsyvideoplayer.model

/**
 * One player option: [category] is ijkplayer's option category (1 format, 2 codec, 3 sws,
 * 4 player), [name] the option name, and the value is either [valueInt] or [valueString]
 * ([valueType] says which: 0 int, 1 string).
 */
class VideoOptionModel private constructor(
    val category: Int,
    val name: String,
    val valueInt: Int,
    val valueString: String?,
    val valueType: Int,
) {
    constructor(category: Int, name: String, value: Int) : this(category, name, value, null, 0)

    constructor(category: Int, name: String, value: String) : this(category, name, 0, value, 1)
}
