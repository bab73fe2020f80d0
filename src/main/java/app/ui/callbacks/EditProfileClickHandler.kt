/*
 * Dispatches the edit-profile screen's events on the action code fixed at construction, so one
 * class serves many listeners. Codes 0 and 2 show the ImgPrePop popup, 1 sends a picked image file
 * as a BatchRequest, 3 to 7 launch editor screens, and 8 or any other code re-renders the profile.
 * Each branch casts p1 to the type its source delivers, and every call returns Unit.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.BatchRequest
import com.yq0101.android.databinding.ActivityEditProfileBinding
import com.yq0101.android.ui.activity.CommonEditActivity
import com.yq0101.android.ui.activity.EditBirthdayActivity
import com.yq0101.android.ui.activity.EditGenderActivity
import com.yq0101.android.ui.activity.EditProfileActivity
import com.yq0101.android.ui.popup.ImgPrePop
import com.yq0101.yqmvvm.core.data.requestInViewModel
import java.io.File

/** Handles the actions of the edit profile screen. */
class EditProfileClickHandler(private val activity: EditProfileActivity, private val action: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (action) {
            // The shown popup is kept on the activity in imagePreviewPopup; code 2 below does the
            // same.
            0 -> { val view = p1 as View
                activity.imagePreviewPopup = ImgPrePop(
                    activity, androidx.compose.runtime.snapshots.g(activity, 16)
                ).show()
            }

            // A null path or a path to a missing file ends the branch silently, with no request
            // sent.
            1 -> { val path = p1 as String?
                if (path != null) {
                    val file = File(path)
                    if (file.exists()) {
                        // The result arrives as LiveData observed with the activity as lifecycle
                        // owner, so delivery stops once the activity is destroyed.
                        val liveData = activity.viewModel.requestInViewModel(
                            BatchRequest(file, 3)
                        )
                        // Only onSuccess is assigned here; the holder is then wrapped and handed
                        // to a LiveDataObserver.
                        val callbacks = CallbackHolder()
                        callbacks.onSuccess = androidx.compose.runtime.composer.gapbuffer.changelist.b(activity, path, 11)
                        val observerCallback = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
                        liveData.observe(activity, LiveDataObserver(0, observerCallback))
                    }
                }
            }

            2 -> { val view = p1 as View
                activity.imagePreviewPopup = ImgPrePop(
                    activity, androidx.compose.runtime.snapshots.g(activity, 16)
                ).show()
            }

            // Codes 3, 4 and 5 share CommonEditActivity and differ by field: nickname goes with
            // edit_type 1, bio with 2 and tvYuanqiNumber with 3, while current_value carries the
            // text now on screen.
            3 -> { val view = p1 as View
                val body = (activity.binding as ActivityEditProfileBinding).tvNickname.text.toString()
                val intent = Intent(activity, CommonEditActivity::class.java)
                com.bumptech.glide.g.K(
                    intent,
                    Pair("current_value", body),
                    Pair("edit_type", 1)
                )
                activity.startActivity(intent)
            }

            4 -> { val view = p1 as View
                val s = (activity.binding as ActivityEditProfileBinding).tvYuanqiNumber.text.toString()
                val intent = Intent(activity, CommonEditActivity::class.java)
                com.bumptech.glide.g.K(
                    intent,
                    Pair("current_value", s),
                    Pair("edit_type", 3)
                )
                activity.startActivity(intent)
            }

            5 -> { val view = p1 as View
                val body2 = (activity.binding as ActivityEditProfileBinding).tvBio.text.toString()
                val intent = Intent(activity, CommonEditActivity::class.java)
                com.bumptech.glide.g.K(
                    intent,
                    Pair("current_value", body2),
                    Pair("edit_type", 2)
                )
                activity.startActivity(intent)
            }

            // Gender and birthday screens get no extras from here.
            6 -> { val view = p1 as View
                val intent = Intent(activity, EditGenderActivity::class.java)
                com.bumptech.glide.g.K(intent)
                activity.startActivity(intent)
            }

            7 -> { val view = p1 as View
                val intent = Intent(activity, EditBirthdayActivity::class.java)
                com.bumptech.glide.g.K(intent)
                activity.startActivity(intent)
            }

            // Code 8 and every unmatched code both re-render through activity.bindProfile(); a p1
            // that is neither a UserInfo nor null throws ClassCastException.
            8 -> { val userInfo = p1 as UserInfo?
                activity.bindProfile()
            }

            else -> { val userInfo = p1 as UserInfo?
                activity.bindProfile()
                }
        }
        return Unit
    }
}
