// Stand-in for the host framework's reactivity (io.dcloud.uniapp.vue), plain: data hands out the
// reactive views of its objects (from their __v_create), reads and writes pass through to the raw
// object, and the host renders again after each action instead of tracking changes.
package io.dcloud.uniapp.vue

import io.dcloud.uts.UTSArray
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class UTSReactiveObject {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

interface IUTSReactive<T> {
    var __v_raw: T
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = true
}

/** The reactive view of a value: objects get theirs, arrays get their items', others stay. */
@Suppress("UNCHECKED_CAST")
fun <T> toReactive(value: T): T {
    if (value is UTSArray<*>) {
        val items = value as UTSArray<Any?>
        for (index in items.indices) items[index] = toReactive(items[index])
    }
    if (value is UTSReactiveObject && value !is IUTSReactive<*>) {
        return value.__v_create(false, false, false) as T
    }
    return value
}

fun trackReactiveGet(target: Any, key: String, value: Any?, isReadonly: Boolean, isShallow: Boolean): Any? {
    return if (isShallow) value else toReactive(value)
}

fun triggerReactiveSet(target: Any, key: String, oldValue: Any?, value: Any?) {}

/** A component's data property. */
class ReactiveData<T>(private var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = toReactive(this.value)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
