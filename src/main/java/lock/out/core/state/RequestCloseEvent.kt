package lock.out.core.state

/** Posted on the event bus to close the lock page. */
class RequestCloseEvent
