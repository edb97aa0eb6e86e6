package app.taskqueue

import app.crypto.xor.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class Task(
    val name: String,
    val priority: Int
) {
    /**
     * Ids come from one shared counter starting at 1, so each instance gets a distinct id.
     */
    val id = nextId.getAndIncrement()

    var state = 1
    lateinit var action: Runnable

    override fun toString(): String {
        return StringBuilder().append('{').append(name).append(":").append(priority).append(StringDecoder.decode(byteArrayOf(), 140)).append(id)
            .append(":").append(hashCode()).append('}').toString()
    }


    companion object {
        val nextId = AtomicInteger(1)
    }




     /**
      * Equality and hashCode use name and priority only, so two tasks with different ids but the
      * same name and priority are equal. For priority 2, hashCode is name.hashCode() * 31 + 2.
      */
     override fun equals(other: Any?): Boolean {
        return this === other || other is Task && this.name == other.name && this.priority == other.priority
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = (result * 31 + priority)
        return result
    }
}
