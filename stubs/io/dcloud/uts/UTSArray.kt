// Stand-in for the host's runtime library (io.dcloud.uts): its array, with the members the module calls.
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E>() {
    val length: Number
        get() = this.size

    operator fun get(index: Number): E = this[index.toInt()]

    fun push(vararg items: E): Number {
        this.addAll(items.asList())
        return this.size
    }

    /**
     * Items are written by Kotlin's toString, so null gives "null" and 1.0 gives "1.0".
     * JavaScript's join gives "" and "1".
     */
    fun join(separator: String): String = this.joinToString(separator)

    fun concat(other: UTSArray<E>): UTSArray<E> {
        val out = UTSArray<E>()
        out.addAll(this)
        out.addAll(other)
        return out
    }

    fun <R> map(callback: (item: E, index: Number) -> R): UTSArray<R> {
        val out = UTSArray<R>()
        this.forEachIndexed { index, item -> out.add(callback(item, index)) }
        return out
    }
}

fun <E> utsArrayOf(vararg items: E): UTSArray<E> {
    val out = UTSArray<E>()
    out.addAll(items.asList())
    return out
}
