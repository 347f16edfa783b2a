// Stand-in for the cloud object "uni-map-co": a small working replacement. chooseLocation takes
// { action, data, payload }, logs the call, and answers "nearby" (PoiRequest) and "search"
// (PoiSearchOptions) with { pois: [{ title, address, location { lat, lng }, distance }] }: the places
// it holds within the radius of the point (for a search, holding the keyword), nearest first, with
// their distance in metres, cut into pages. What it can't answer rejects with a UniCloudError.
package uts.sdk.modules.DCloudUniCloudClient

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.utsMapOf
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal object UniMapCo {
    private class Place(val title: String, val address: String, val lat: Double, val lng: Double)

    private val places = listOf(
        Place("天安门", "北京市东城区东长安街", 39.908722, 116.397499),
        Place("天安门广场", "北京市东城区东长安街", 39.905489, 116.397632),
        Place("故宫博物院", "北京市东城区景山前街4号", 39.916345, 116.397155),
        Place("人民大会堂", "北京市西城区西长安街", 39.903182, 116.387688),
        Place("中国国家博物馆", "北京市东城区东长安街16号", 39.905053, 116.401253),
        Place("毛主席纪念堂", "北京市东城区前门东大街", 39.900869, 116.397727),
        Place("正阳门", "北京市东城区前门大街", 39.899141, 116.397736),
        Place("中山公园", "北京市东城区中华路4号", 39.910873, 116.392178),
        Place("劳动人民文化宫", "北京市东城区东长安街", 39.910631, 116.401585),
        Place("景山公园", "北京市西城区景山西街44号", 39.925368, 116.396675),
        Place("王府井步行街", "北京市东城区王府井大街", 39.913823, 116.410247),
        Place("外滩", "上海市黄浦区中山东一路", 31.240018, 121.490317),
    )

    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        val rad = Math.PI / 180
        val h = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        return (2 * 6371000 * asin(sqrt(h))).roundToInt()
    }

    fun call(method: String, params: List<Any?>): UTSJSONObject {
        if (method != "chooseLocation") throw UniCloudError("METHOD_NOT_FOUND", "uni-map-co 没有方法 $method")
        val request = params[0] as UTSJSONObject
        val action = request.get("action")
        val data = request.get("data") as UTSJSONObject
        console.log("uni-map-co: chooseLocation $action payload=${JSON.stringify(request.get("payload"))}")
        val keyword: String?
        val point: List<Double>
        val options: UTSJSONObject
        when (action) {
            "nearby" -> {
                keyword = null
                point = (data.get("location") as String).split(",").map { it.toDouble() }
                options = data.get("poi_options") as UTSJSONObject
            }
            "search" -> {
                keyword = data.get("keyword") as String
                val location = data.get("location") as UTSJSONObject
                point = listOf((location.get("lat") as Number).toDouble(), (location.get("lng") as Number).toDouble())
                options = data
            }
            else -> throw UniCloudError("INVALID_ACTION", "uni-map-co 不支持 $action")
        }
        if (point[0] !in -90.0..90.0 || point[1] !in -180.0..180.0) {
            throw UniCloudError("INVALID_LOCATION", "位置 ${point[0]},${point[1]} 不合法")
        }
        val radius = (options.get("radius") as Number).toDouble()
        val pageIndex = (options.get("page_index") as Number).toInt()
        val pageSize = (options.get("page_size") as Number).toInt()
        val found = this.places
            .map { Pair(it, this.distance(point[0], point[1], it.lat, it.lng)) }
            .filter { (place, distance) -> distance <= radius && (keyword == null || keyword in place.title || keyword in place.address) }
            .sortedBy { it.second }
        val pois = UTSArray<UTSJSONObject>()
        for ((place, distance) in found.drop((pageIndex - 1) * pageSize).take(pageSize)) {
            pois.push(UTSJSONObject(utsMapOf(
                "title" to place.title,
                "address" to place.address,
                "location" to UTSJSONObject(utsMapOf("lat" to place.lat, "lng" to place.lng)),
                "distance" to distance,
            )))
        }
        return UTSJSONObject(utsMapOf("pois" to pois))
    }
}
