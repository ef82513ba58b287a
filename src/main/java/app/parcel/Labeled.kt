package app.parcel

/**
 * Source-only marker for classes and properties; may be repeated.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class Labeled
