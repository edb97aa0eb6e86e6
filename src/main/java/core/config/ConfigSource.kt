package core.config

/** A source of the start config, held by `app.welteren.start.Holder`. */
interface ConfigSource
