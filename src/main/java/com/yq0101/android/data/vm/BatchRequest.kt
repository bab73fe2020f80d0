/*
 * Turns a Serializable payload into one of four ViewStateHolder actions, picked by mode:
 * audit-record clearing, delete pre-check, sort-merge or file upload.
 */
package com.yq0101.android.data.vm

import com.bumptech.glide.g
import com.yq0101.android.R
import app.ui.observe.ViewStateHolder
import java.io.File
import java.io.Serializable
import java.util.ArrayList

class BatchRequest(
    private val data: Serializable,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Modes 0 to 2 need data to be an ArrayList<String>, and the element type is not checked
        // at the cast because of erasure. Any other mode needs a File.
        when (mode) {
            1 -> {
                (target as ViewStateHolder).apply {
                    action = delPreCheckBlock(data as ArrayList<String>)
                    state = 1
                }
            }

            2 -> {
                (target as ViewStateHolder).run {
                    action = sortMergeBlock(data as ArrayList<String>)
                    state = 0
                    title = g.z(R.string.loading_submit)
                }
            }

            0 -> {
                (target as ViewStateHolder).apply {
                    action = clearAuditRecordByIdsBlock(data as ArrayList<String>)
                    state = 0
                }
            }

            else -> {
                (target as ViewStateHolder).apply {
                    // Upload sets a title, as mode 2 does. Modes 0 and 1 leave the title as it
                    // was.
                    action = uploadFileBlock(data as File)
                    state = 1
                    title = g.z(R.string.upload_in)
                }
            }
        }
    }
}
