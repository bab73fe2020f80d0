package androidx.compose.runtime

/**
 * Marks a type whose public members give the same results for the same inputs and whose changes
 * are observable; it only documents the type here.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
public annotation class Stable
