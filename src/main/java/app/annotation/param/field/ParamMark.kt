package app.annotation.param.field

/** Marks a field of a cloud API request or response that is sent or read. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ParamMark
