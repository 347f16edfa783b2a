// Stand-in for the host framework's runtime (io.dcloud.uniapp.runtime): elements with a style, and
// the input event of an input box.
package io.dcloud.uniapp.runtime

class CSSStyleDeclaration {
    private val properties = LinkedHashMap<String, String>()

    fun setProperty(name: String, value: Any?) {
        this.properties[name] = value.toString()
    }
}

class UniElement {
    val style = CSSStyleDeclaration()
}

class UniInputEventDetail(val value: String)

class UniInputEvent(val detail: UniInputEventDetail)
