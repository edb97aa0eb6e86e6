package lock.out.core.event

/** Posted on the event bus when the lock page's content should reload. */
class RefreshEvent
