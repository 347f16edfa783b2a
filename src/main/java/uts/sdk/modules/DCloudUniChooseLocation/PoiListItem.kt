/*
 * Turns one raw POI JSON entry into a Poi, taking title, address, distance and the lat/lng inside
 * its location object.
 */
package uts.sdk.modules.DCloudUniChooseLocation

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals

/**
 * 格式化POI数据
 */
internal class PoiListItem(private val uniChooseLocation: UniChooseLocation) : (
    UTSJSONObject,
    Number
) -> Poi {
    override fun invoke(item: UTSJSONObject, index: Number): Poi {
        // These casts throw if a key is missing or holds another type.
        val location = item.get("location") as UTSJSONObject
        val distance = item.get("distance") as Number
        var latitude = location.get("lat") as Number
        var longitude = location.get("lng") as Number
        // With distance 0, the entry's own coordinates are dropped for the chooser's stored
        // latitude and longitude; any other distance keeps lat/lng as given.
        if (numberEquals(distance, 0)) {
            latitude = uniChooseLocation.latitude
            longitude = uniChooseLocation.longitude
        }

        // distance keeps the raw value; distanceStr is its text from distanceHandle.
        return Poi(title = item.get("title") as String, address = item.get("address") as String, distance = distance, distanceStr = uniChooseLocation.distanceHandle(distance), location = PoiLocation(latitude = latitude, longitude = longitude))
    }
}
