package app.annotation.param.field

/** The name under which a cloud API request field is sent (ParamRequest.fillParams). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ParamKey(val value: String)
