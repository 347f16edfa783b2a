// Stand-in for the host's runtime library (io.dcloud.uts): timers and promises, on the host's own
// loop and clock (no wall-clock waits); the host runs the loop after each user action.
package io.dcloud.uts

object EventLoop {
    private class Task(val id: Number, val at: Long, val seq: Long, val every: Long?, val callback: () -> Unit)

    private val tasks = ArrayList<Task>()
    private var now = 0L
    private var seq = 0L

    internal fun add(callback: () -> Unit, delay: Number, every: Long?, id: Number = ++this.seq): Number {
        this.tasks.add(Task(id, this.now + delay.toLong(), ++this.seq, every, callback))
        return id
    }

    internal fun remove(id: Number?) {
        this.tasks.removeAll { id != null && numberEquals(it.id, id) }
    }

    /** Runs the tasks that fall due within the next [ms] milliseconds, or all of them. */
    fun run(ms: Long = Long.MAX_VALUE) {
        val end = if (ms == Long.MAX_VALUE) ms else this.now + ms
        while (true) {
            val task = this.tasks.filter { it.at <= end }.minWithOrNull(compareBy({ it.at }, { it.seq })) ?: break
            this.tasks.remove(task)
            this.now = task.at
            if (task.every != null) this.add(task.callback, task.every, task.every, task.id)
            task.callback()
        }
        if (end != Long.MAX_VALUE) this.now = end
    }
}

fun setTimeout(callback: () -> Unit, delay: Number): Number = EventLoop.add(callback, delay, null)
fun setInterval(callback: () -> Unit, delay: Number): Number = EventLoop.add(callback, delay, delay.toLong())
fun clearTimeout(id: Number?) = EventLoop.remove(id)
fun clearInterval(id: Number?) = EventLoop.remove(id)

class UTSPromise<T>(executor: (resolve: (value: T) -> Unit, reject: (err: Any?) -> Unit) -> Unit) {
    private var state = 0
    private var value: Any? = null
    private val handlers = ArrayList<() -> Unit>()

    init {
        try {
            executor({ this.settle(1, it) }, { this.settle(2, it) })
        } catch (e: Throwable) {
            this.settle(2, e)
        }
    }

    // A value that is itself a UTSPromise is stored as it is. In JavaScript, resolving with a
    // promise waits for that promise and takes its result.
    private fun settle(state: Int, value: Any?) {
        if (this.state != 0) return
        this.state = state
        this.value = value
        // Reactions go onto the timer loop, behind any timer already due now. JavaScript promise
        // reactions run as microtasks, before the next timer.
        this.handlers.forEach { setTimeout(it, 0) }
        this.handlers.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: (value: T) -> R, onRejected: ((err: Any?) -> R)? = null): UTSPromise<R> {
        return UTSPromise { resolve, reject ->
            val handler = fun() {
                try {
                    if (this.state == 1) resolve(onFulfilled(this.value as T))
                    else if (onRejected != null) resolve(onRejected(this.value))
                    else reject(this.value)
                } catch (e: Throwable) {
                    reject(e)
                }
            }
            if (this.state == 0) this.handlers.add(handler) else setTimeout(handler, 0)
        }
    }

    fun `catch`(onRejected: (err: Any?) -> Unit): UTSPromise<Any?> = this.then({ it }, { onRejected(it) })
}
