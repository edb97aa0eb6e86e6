package lock.out.core.page.news

import lock.out.core.base.config.model.OutModel
import java.util.concurrent.atomic.AtomicReference

/** The item the lock page picked last; its pages read it. */
object OutItemHolder {
    @JvmField
    val current = AtomicReference<OutModel.Item?>(null)
}
