package androidx.compose.runtime.snapshots

/**
 * Put on the boxing value accessors of the primitive states; [preferredPropertyName] names the
 * unboxed property (for example "intValue") that callers should read instead.
 */
@MustBeDocumented
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
public annotation class AutoboxingStateValueProperty(val preferredPropertyName: String)
