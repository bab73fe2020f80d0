package scheduling

/** Provides the [EventUploader] (returned from [get]). */
fun interface UploaderSupplier {
    fun get(): Any?
}
