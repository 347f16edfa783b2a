// Stand-in for the host's runtime library (io.dcloud.uts): numbers as doubles (toString(10) of 100.0
// is "100"), string search, Math and console.
package io.dcloud.uts

import java.util.Locale

operator fun Number.plus(other: Number): Number = this.toDouble() + other.toDouble()
operator fun Number.minus(other: Number): Number = this.toDouble() - other.toDouble()
operator fun Number.times(other: Number): Number = this.toDouble() * other.toDouble()
operator fun Number.div(other: Number): Number = this.toDouble() / other.toDouble()
operator fun Number.rem(other: Number): Number = this.toDouble() % other.toDouble()
operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())

fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

fun Number.toString(radix: Int): String {
    val value = this.toDouble()
    // A non-integer ignores the radix and gives Kotlin's double text (0.5 with radix 2 gives
    // "0.5"). JavaScript's toString would give "0.1".
    return if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e15) java.lang.Long.toString(value.toLong(), radix) else value.toString()
}

fun Number.toFixed(digits: Number): String = String.format(Locale.ROOT, "%.${digits.toInt()}f", this.toDouble())

fun String.indexOf(searchString: String): Number = this.indexOf(searchString, 0, false)

object Math {
    val PI: Number = kotlin.math.PI
    fun sin(x: Number): Number = kotlin.math.sin(x.toDouble())
    fun cos(x: Number): Number = kotlin.math.cos(x.toDouble())
    fun atan2(y: Number, x: Number): Number = kotlin.math.atan2(y.toDouble(), x.toDouble())
    fun round(x: Number): Number = kotlin.math.floor(x.toDouble() + 0.5)
    fun ceil(x: Number): Number = kotlin.math.ceil(x.toDouble())
}

object console {
    private fun text(args: Array<out Any?>): String = args.joinToString(" ") { if (it is String) it else JSON.stringify(it) }
    fun log(vararg args: Any?) = println(text(args))
    fun error(vararg args: Any?) = System.err.println(text(args))
}
