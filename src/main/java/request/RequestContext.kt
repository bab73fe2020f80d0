package request

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import setting.DialogSetting

/**
 * A ViewModel's UI events for requests: show / dismiss the loading dialog and page-state changes
 * (a LoadingEntity or a failed LoadStatusEntity). The base activity and fragment observe them.
 * They are one-shot events, so a new observer (e.g. after rotation) does not get old ones.
 */
class RequestContext {
    val showDialogEvent = UnPeekLiveData<DialogSetting>()
    val dismissDialogEvent = UnPeekLiveData<DialogSetting>()
    /**
     * This is typed Any because it carries both LoadingEntity and failed LoadStatusEntity values.
     */
    val stateEvent = UnPeekLiveData<Any>()
}
