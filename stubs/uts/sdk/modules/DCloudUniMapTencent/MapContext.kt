// Stand-in for the host's map component (uts.sdk.modules.DCloudUniMapTencent): no map is drawn; a
// map is its centre, which MapContext moves and reads. The host's drag moves it the same way and
// sends the region-change events to the map's handler.
package uts.sdk.modules.DCloudUniMapTencent

class UniMapRegionChangeEvent(val type: String, val causedBy: String)

class MapContextMoveToLocationOptions(val latitude: Number, val longitude: Number)

class MapContextGetCenterLocationResult(val latitude: Number, val longitude: Number)

class MapContextGetCenterLocationOptions(val success: (res: MapContextGetCenterLocationResult) -> Unit)

class MapContext {
    private var latitude: Number = 0
    private var longitude: Number = 0

    fun moveToLocation(options: MapContextMoveToLocationOptions) {
        this.latitude = options.latitude
        this.longitude = options.longitude
    }

    fun getCenterLocation(options: MapContextGetCenterLocationOptions) {
        options.success(MapContextGetCenterLocationResult(this.latitude, this.longitude))
    }
}

private val maps = HashMap<Pair<Any?, String>, MapContext>()

/** The context of the map with this id on the component's page. */
fun createMapContext(mapId: String, component: Any?): MapContext? = maps.getOrPut(Pair(component, mapId)) { MapContext() }
