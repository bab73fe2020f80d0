package toast

import android.util.Log
import androidx.lifecycle.MutableLiveData

/**
 * Short-hand toast calls used across the app; every call goes through [ToastCenter].
 */
object ToastUtils {
    private const val TAG = "ToastUtils"

    /**
     * The id of the chapter that last got a new comment; pages showing that chapter's comment
     * count observe it to refresh.
     */
    @JvmField
    val commentPostedChapter = MutableLiveData<String>()

    @JvmStatic
    fun show(text: CharSequence?) {
        ToastCenter.show(text)
    }

    /** Shows the text form of any value (e.g. a view tag); null shows nothing. */
    @JvmStatic
    fun show(value: Any?) {
        ToastCenter.show(value?.toString())
    }

    @JvmStatic
    fun showToast(text: CharSequence?) {
        ToastCenter.show(text)
    }

    @JvmStatic
    fun showMessage(text: CharSequence?) {
        ToastCenter.show(text)
    }

    /** Shows an error message and logs it. */
    @JvmStatic
    fun showErrorToast(text: CharSequence?) {
        // Logged only when non-null; null or empty text shows no toast either.
        if (text != null) Log.e(TAG, text.toString())
        ToastCenter.show(text)
    }

    /** Shows the text only in debug builds ([ToastCenter.debugMode]); it is always logged. */
    @JvmStatic
    fun showDebugToast(text: CharSequence?) {
        // Null text is logged as the string "null".
        Log.d(TAG, text.toString())
        if (ToastCenter.debugMode) ToastCenter.show(text)
    }

    /** Announces that a comment was posted on [chapterId] to observers of [commentPostedChapter]. */
    @JvmStatic
    fun onCommentPosted(chapterId: String) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread, and of several quick posts only the last.
        commentPostedChapter.postValue(chapterId)
    }
}
