// Stand-in for the host's runtime library (io.dcloud.uts): JSON objects, Map and JSON.stringify. A
// key is found among an object's entries, then its class's fields ("zh-Hans" finds zh_Hans).
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.Modifier

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class JsonNotNull

open class Map<K, V>() : LinkedHashMap<K, V>() {
    @Suppress("UNCHECKED_CAST")
    constructor(entries: UTSArray<out UTSArray<*>>) : this() {
        for (entry in entries) {
            this.put(entry[0] as K, entry[1] as V)
        }
    }
}

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    val map = Map<K, V>()
    map.putAll(pairs)
    return map
}

open class UTSJSONObject() {
    private val entries = LinkedHashMap<String, Any?>()

    constructor(map: kotlin.collections.Map<String, Any?>) : this() {
        this.entries.putAll(map)
    }

    private fun fields(): List<Field> {
        val fields = ArrayList<Field>()
        var type: Class<*> = this.javaClass
        while (type != UTSJSONObject::class.java) {
            fields.addAll(0, type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic })
            type = type.superclass
        }
        fields.forEach { it.isAccessible = true }
        return fields
    }

    private fun field(key: String): Field? = this.fields().find { it.name == key.replace('-', '_') }

    open operator fun get(key: String): Any? {
        return if (this.entries.containsKey(key)) this.entries[key] else this.field(key)?.get(this)
    }

    open operator fun set(key: String, value: Any?) {
        val field = this.field(key)
        if (field != null) field.set(this, value) else this.entries[key] = value
    }

    fun toMap(): kotlin.collections.Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        this.fields().forEach { map[it.name] = it.get(this) }
        map.putAll(this.entries)
        return map
    }
}

object JSON {
    /**
     * A list or array falls to the last branch and comes out as one quoted string of its toString
     * text, and NaN comes out as NaN. JavaScript's JSON.stringify writes an array and null.
     */
    fun stringify(value: Any?): String = when (value) {
        null -> "null"
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        is Number -> value.toString(10)
        is Boolean -> value.toString()
        is UTSJSONObject -> stringify(value.toMap())
        is kotlin.collections.Map<*, *> -> value.entries.joinToString(",", "{", "}") { stringify(it.key.toString()) + ":" + stringify(it.value) }
        else -> stringify(value.toString())
    }
}
