package scheduling

/**
 * Uploads the stored events of one transport context (attempt counts from 1) and runs [onDone]
 * when finished, successful or not.
 */
fun interface EventUploader {
    fun upload(transportContext: Any?, attempt: Int, onDone: Runnable)
}
