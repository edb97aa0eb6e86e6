package app.ads.config

/** The short key of a config field in the server's JSON; [AnnotatedFieldNamer] turns it into the field's name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class CleanItem(val value: String)
