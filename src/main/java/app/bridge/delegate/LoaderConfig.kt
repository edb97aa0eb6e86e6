package app.bridge.delegate

import java.util.concurrent.Callable

/** The start-up settings a [app.delegate.BaseSdkInitializer] gives ([SdkHolder.bridge]): the debug switch and its tag. */
class LoaderConfig(
    @JvmField val enabled: Boolean,
    @JvmField val fallback: Callable<String> = DecodedStringCallable
)
