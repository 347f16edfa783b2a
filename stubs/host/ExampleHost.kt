// Stand-in for the app that hosts the module: the example host, the start. It opens the chooser as
// a dialog page from UniChooseLocationClass with a query from its arguments (key=value: latitude,
// longitude, keyword, payload) and the caller's callbacks, then reads one user action a line, hands
// it to the handler in the page's view tree, runs the host's loop and prints the screen as text.
package host

import io.dcloud.uniapp.extapi.dialogPages
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniChooseLocation.UniChooseLocationClass
import uts.sdk.modules.DCloudUniMapTencent.MapContextMoveToLocationOptions
import uts.sdk.modules.DCloudUniMapTencent.UniMapRegionChangeEvent
import uts.sdk.modules.DCloudUniMapTencent.createMapContext

@Suppress("UNCHECKED_CAST")
class ExampleHost(args: Array<String>) {
    /** What the caller got. */
    var result = ""
    val page = UniChooseLocationClass.create(ComponentInternalInstance(), null)
    val open get() = this.page in dialogPages

    init {
        val query = UTSJSONObject()
        for ((key, value) in args.map { it.split("=", limit = 2) }) {
            query.set(key, if (key == "latitude" || key == "longitude") value.toDouble() else value)
        }
        query.set("success", fun(res: UTSJSONObject) { this.result = "success: " + JSON.stringify(res) })
        query.set("fail", fun(err: UTSJSONObject) { this.result = "fail: " + JSON.stringify(err) })
        dialogPages.push(this.page)
        this.page.onLoad(query)
        this.mount()
        this.page.onReady()
        EventLoop.run()
    }

    /** Renders the page and gives each node with a "ref" its element. */
    private fun mount(): List<VNode> {
        val nodes = nodes(this.page.render())
        nodes.mapNotNull { it.props["ref"] as String? }.forEach { this.page.refs.getOrPut(it) { UniElement() } }
        return nodes
    }

    private fun nodes(node: VNode): List<VNode> = listOf(node) + node.children.filterIsInstance<VNode>().flatMap { nodes(it) }

    fun act(line: String) {
        val (action, arg) = (line.trim() + " ").split(" ", limit = 2).map { it.trim() }
        val nodes = this.mount()
        fun on(id: String, event: String = "onClick"): Any? = nodes.find { it.props["id"] == id }?.props?.get(event)
        val onInput = on("search", "onInput") as (UniInputEvent) -> Unit
        val onRegionchange = on("map", "onRegionchange") as (UniMapRegionChangeEvent) -> Unit
        when (action) {
            "tap" -> {
                val rows = nodes.find { it.props["id"] == "list" }!!.children.filter { it is VNode && it.props["onClick"] != null }
                ((rows[arg.toInt() - 1] as VNode).props["onClick"] as () -> Unit)()
            }
            "drag" -> {
                val (latitude, longitude) = arg.split(",").map { it.toDouble() }
                onRegionchange(UniMapRegionChangeEvent("begin", "drag"))
                createMapContext("map", this.page)!!.moveToLocation(MapContextMoveToLocationOptions(latitude, longitude))
                onRegionchange(UniMapRegionChangeEvent("end", "drag"))
            }
            // One key at a time, 100 ms apart.
            "type" -> for (length in (if (arg.isEmpty()) 0 else 1)..arg.length) {
                onInput(UniInputEvent(UniInputEventDetail(arg.substring(0, length))))
                EventLoop.run(100)
            }
            "focus" -> (on("search", "onFocus") as () -> Unit)()
            "cancel" -> (on("search-cancel") as () -> Unit)()
            "scroll" -> (on("list", "onScroll") as (Number) -> Unit)(arg.toDouble())
            "end" -> (on("list", "onScrolltolower") as () -> Unit)()
            "reset", "ok", "back" -> (on(action) as () -> Unit)()
            "backkey" -> this.page.onBackPress()
            else -> println("unknown action: $action")
        }
        EventLoop.run()
    }

    /** The screen as text: a node a line, with its id, classes, values and texts. */
    fun screen(): String {
        if (!this.open) return "page closed; the caller got " + this.result
        val root = this.mount()[0]
        val styles = UniChooseLocationClass.options().styles
        val out = StringBuilder("styles:")
        (root.props["class"] as String).split(" ").forEach { out.append(" $it${styles[it]?.get("") ?: ""}") }
        this.print(root, 0, out)
        return out.toString()
    }

    private fun print(node: VNode, depth: Int, out: StringBuilder) {
        out.append("\n").append("  ".repeat(depth)).append(node.type)
        for ((key, value) in node.props.filterKeys { !it.startsWith("on") && it != "src" && it != "ref" }) {
            val text = if (value is Number) value.toString(10) else value.toString().replace("uni-choose-location-", "")
            out.append(if (key == "id") "#$text" else if (text != "") " $key=$text" else "")
        }
        // A child without an id that holds only texts is shown on its parent's line.
        val (inline, nested) = node.children.partition { it is String || (it is VNode && it.props["id"] == null && it.children.all { text -> text is String }) }
        inline.flatMap { if (it is VNode) it.children else listOf(it) }.forEach { out.append(" \"$it\"") }
        nested.forEach { this.print(it as VNode, depth + 1, out) }
    }
}

fun main(args: Array<String>) {
    val host = ExampleHost(args)
    println(host.screen())
    while (host.open) {
        val line = readLine() ?: break
        if (line.isBlank()) continue
        println("> $line")
        host.act(line)
        println(host.screen())
    }
}
