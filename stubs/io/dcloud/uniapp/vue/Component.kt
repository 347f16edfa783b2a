// Stand-in for the host framework's components (io.dcloud.uniapp.vue): registration and options,
// the base class with its page hooks, view nodes, and styles merged with the app's.
package io.dcloud.uniapp.vue

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.setTimeout

class ComponentInternalInstance

class VueComponentOptions(
    val name: String,
    val inheritAttrs: Boolean,
    val __file: String,
    val inject: Map<String, Map<String, Any?>>,
    val props: Map<String, Any?>,
    val propsNeedCastKeys: UTSArray<String>,
    val emits: Map<String, Any?>,
    val components: Map<String, CreateVueComponent<*>>,
    val styles: Map<String, Map<String, Map<String, Any>>>,
)

/** A registered component: its class, its static options, and how one instance is built. */
class CreateVueComponent<T : VueComponent>(
    val type: Class<T>,
    val options: () -> VueComponentOptions,
    val create: (instance: ComponentInternalInstance, renderer: String?) -> T,
)

abstract class VueComponent(val instance: ComponentInternalInstance) {
    /** The elements of the view nodes that carry a "ref", filled when the host mounts the view. */
    val refs = Map<String, Any?>()

    open fun onLoad(query: UTSJSONObject) {}
    open fun onReady() {}
    /** The back key; true when the page handled it. */
    open fun onBackPress(): Boolean = false
    abstract fun render(): VNode
}

class VNode(val type: String, val props: kotlin.collections.Map<String, Any?>, val children: List<Any>)

/** A view node; a child may be a node, a text, a list of them, or null for nothing. */
fun h(type: String, props: kotlin.collections.Map<String, Any?>, vararg children: Any?): VNode {
    return VNode(type, props, children.flatMap { if (it is List<*>) it else listOf(it) }.filterNotNull())
}

/** Runs the callback after the current change has been rendered. */
fun nextTick(callback: () -> Unit) {
    setTimeout(callback, 0)
}

fun normalizeCssStyles(
    styles: UTSArray<Map<String, Map<String, Map<String, Any>>>>,
    appStyles: UTSArray<Map<String, Map<String, Map<String, Any>>>>,
): Map<String, Map<String, Map<String, Any>>> {
    val result = Map<String, Map<String, Map<String, Any>>>()
    for (sheet in appStyles + styles) {
        for ((name, rules) in sheet) {
            val merged = result.getOrPut(name) { Map() }
            for ((condition, declarations) in rules) merged.getOrPut(condition) { Map() }.putAll(declarations)
        }
    }
    return result
}
